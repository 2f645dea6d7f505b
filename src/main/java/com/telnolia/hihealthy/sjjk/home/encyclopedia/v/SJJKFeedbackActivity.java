package com.telnolia.hihealthy.sjjk.home.encyclopedia.v;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjkfeedbackBinding;
import com.telnolia.hihealthy.sjjk.home.encyclopedia.m.SJJKFeedBackNetApi;
import com.telnolia.hihealthy.sjjk.home.encyclopedia.vm.SJJKFeedbackViewModel;
import com.telnolia.hihealthy.sjjk.tools.TipDialogManager;
import com.telnolia.hihealthy.tools.PhotoUtil;
import com.telnolia.hihealthy.tools.Tools;
import com.kongzue.dialogx.dialogs.WaitDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Feedback form: a text of up to 200 characters, one optional photo and an optional contact (phone
 * in Chinese, e-mail in English). The photo is uploaded as soon as it is chosen and shown once the
 * server has returned its ossId; submitting sends the text, the contact and that ossId.
 */
public class SJJKFeedbackActivity extends BaseActivity {

    private static final int MAX_LENGTH = 200;
    private static final long MAX_FILE_SIZE = 200 * 1024;

    ActivitySjjkfeedbackBinding _binding;
    SJJKFeedbackViewModel _viewModel;
    SharedPreferences sharedPreferences;
    PhotoUtil mPhotoUtil;
    /** The file being uploaded; shown in the preview when its ossId arrives. */
    private File uploadingFile;
    /** ossId of the photo shown, null when there is none. */
    private String ossId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_sjjkfeedback);
        _binding.setPresenter(new Presenter());
        _binding.btnBack.setOnClickListener(v -> finish());
        _viewModel = ViewModelProviders.of(this).get(SJJKFeedbackViewModel.class);
        // The upload token is read from these preferences; it is an empty string when absent.
        sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        init();
    }

    @Override
    public void init() {
        super.init();
        _binding.editPhone.setVisibility(Tools.isEn() ? View.GONE : View.VISIBLE);
        _binding.editEmail.setVisibility(Tools.isEn() ? View.VISIBLE : View.GONE);

        _binding.input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        _binding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                _binding.count.setText(s.length() + "/" + MAX_LENGTH);
            }
        });

        // Both getters run before any request, since the view model's callbacks write to these
        // LiveData directly.
        _viewModel.getDataResult().observe(this, id -> {
            // An empty id marks a failed upload; the view model has already told the user.
            if (id == null || id.isEmpty() || uploadingFile == null) {
                uploadingFile = null;
                return;
            }
            ossId = id;
            _binding.upload.setImageBitmap(BitmapFactory.decodeFile(uploadingFile.getAbsolutePath()));
            _binding.uploadCon.setVisibility(View.VISIBLE);
            _binding.uploadPictureCon.setVisibility(View.GONE);
            uploadingFile = null;
        });
        _viewModel.getFeedBackResult().observe(this, result -> {
            TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.upload_success), WaitDialog.TYPE.SUCCESS);
            // The delay lets the success tip show before the screen closes.
            new Handler().postDelayed(this::finish, 1500);
        });
    }

    public class Presenter {
        /**
         * Removes the photo, so the feedback is sent without one.
         */
        public void cancelClick(View view) {
            ossId = null;
            _binding.upload.setImageDrawable(null);
            _binding.uploadCon.setVisibility(View.GONE);
            _binding.uploadPictureCon.setVisibility(View.VISIBLE);
        }

        public void submitClick(View view) {
            String content = _binding.input.getText().toString().trim();
            if (content.isEmpty()) {
                TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.please_input), WaitDialog.TYPE.WARNING);
                return;
            }
            String phone = "";
            String email = "";
            if (Tools.isEn()) {
                email = _binding.editEmail.getText().toString().trim();
            } else {
                // The phone field shows spaces between digit groups; they are not part of the
                // number.
                phone = _binding.editPhone.getText().toString().replace(" ", "");
                if (!phone.isEmpty() && !Tools.isPhoneNumber(phone)) {
                    TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.enter_right_phone), WaitDialog.TYPE.WARNING);
                    return;
                }
            }
            _viewModel.netFeedBack(new SJJKFeedBackNetApi().sjjkFeedBackNetApi(content, phone, email, ossId));
        }

        public void uploadImage(View view) {
            // From API 23 to 29, camera and storage read are both required; above 29, only the
            // camera is checked.
            String[] permissions = Build.VERSION.SDK_INT <= 29
                    ? new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}
                    : new String[]{Manifest.permission.CAMERA};
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(SJJKFeedbackActivity.this, permissions, 1);
                    return;
                }
            }
            openCameraOrGallery();
        }
    }

    private void openCameraOrGallery() {
        mPhotoUtil = new PhotoUtil(this);
        mPhotoUtil.showPhotoDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 1) return;
        // CAMERA is first in the request, so grantResults[0] is the camera permission.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCameraOrGallery();
        } else {
            TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.camera_permission_disabled), WaitDialog.TYPE.WARNING);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PhotoUtil.REQUEST_CANCEL && mPhotoUtil != null) {
            mPhotoUtil.cancelFilePathCallback(PhotoUtil.photoPath);
            return;
        }
        if (resultCode != RESULT_OK) return;
        Uri uri = null;
        if (requestCode == PhotoUtil.REQUEST_CAMERA) {
            uri = Uri.fromFile(new File(PhotoUtil.photoPath));
        } else if ((requestCode == PhotoUtil.REQUEST_PICK || requestCode == PhotoUtil.REQUEST_PICK_DOCUMENT) && data != null) {
            uri = data.getData();
        }
        if (uri == null) return;
        File file = copyToCache(uri);
        if (file == null) {
            TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.image_read_failed), WaitDialog.TYPE.WARNING);
            return;
        }
        Tools.compressFileUnder(file, MAX_FILE_SIZE);
        uploadingFile = file;
        _viewModel.uploadImage(file, sharedPreferences.getString("token", ""));
    }

    /**
     * Copies the chosen image into the cache directory under a timestamped name; that copy is what
     * gets compressed and uploaded. Returns null when the image cannot be read.
     */
    private File copyToCache(Uri uri) {
        File outputFile = new File(getCacheDir(), "feedback_" + System.currentTimeMillis() + ".jpg");
        try (InputStream input = getContentResolver().openInputStream(uri);
             OutputStream output = new FileOutputStream(outputFile)) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = input.read(buffer)) > 0) {
                output.write(buffer, 0, read);
            }
            return outputFile;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
