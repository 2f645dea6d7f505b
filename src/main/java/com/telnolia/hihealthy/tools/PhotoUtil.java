package com.telnolia.hihealthy.tools;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.ValueCallback;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.telnolia.hihealthy.R;

import java.io.File;

/**
 * Lets the user take a photo or pick one from the gallery. The result comes back to the activity's
 * onActivityResult under REQUEST_CAMERA (16; the photo is at photoPath), REQUEST_PICK (17) or
 * REQUEST_PICK_DOCUMENT (18; the image Uri is the result data); REQUEST_CANCEL (19) makes the
 * caller hand photoPath back through cancelFilePathCallback. The static callbacks tell the caller
 * which result branch to take and are cleared when the choice is cancelled.
 */
public class PhotoUtil {
    public static final int REQUEST_CAMERA = 16;
    public static final int REQUEST_PICK = 17;
    public static final int REQUEST_PICK_DOCUMENT = 18;
    public static final int REQUEST_CANCEL = 19;

    /**
     * Path of the file the camera writes into, or of the last picked image.
     */
    public static String photoPath;
    public static ValueCallback<Uri[]> mFilePathCallback;
    public static ValueCallback<Uri> mFilePathCallback4;

    private final AppCompatActivity mActivity;
    /**
     * Asks the gallery for a square crop (avatar).
     */
    private boolean mCrop;

    public PhotoUtil(AppCompatActivity activity) {
        mActivity = activity;
    }

    /**
     * Camera or gallery.
     */
    public void showPhotoDialog() {
        mCrop = false;
        showDialog();
    }

    /**
     * Camera or gallery, asking the gallery for a square crop.
     */
    public void showPhotoDialogWithCrop() {
        mCrop = true;
        showDialog();
    }

    /**
     * The old profile screen's name for showPhotoDialog.
     */
    public void promptDialog() {
        showPhotoDialog();
    }

    private void showDialog() {
        String[] items = Tools.isEn()
                ? new String[]{"Take photo", "Choose from album"}
                : new String[]{"拍照", "从相册选择"};
        AlertDialog dialog = new AlertDialog.Builder(mActivity)
                .setItems(items, (d, which) -> {
                    if (which == 0) {
                        openCamera();
                    } else {
                        openGallery();
                    }
                })
                .setNegativeButton(mActivity.getString(R.string.cancel), (d, which) -> d.cancel())
                .create();
        dialog.setOnCancelListener(d -> cancelFilePathCallback(null));
        dialog.show();
    }

    /**
     * Starts the camera writing into a new file whose path becomes photoPath.
     */
    public void openCamera() {
        File dir = mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = mActivity.getCacheDir();
        if (!dir.exists()) dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        photoPath = file.getAbsolutePath();
        Uri uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileProvider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            mActivity.startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            cancelFilePathCallback(null);
        }
    }

    /**
     * Starts the gallery; a device without one gets the document picker instead.
     */
    public void openGallery() {
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        addCropExtras(pick);
        try {
            mActivity.startActivityForResult(pick, REQUEST_PICK);
            return;
        } catch (ActivityNotFoundException e) {
            // No gallery app: fall through to the document picker.
        }
        Intent content = new Intent(Intent.ACTION_GET_CONTENT);
        content.addCategory(Intent.CATEGORY_OPENABLE);
        content.setType("image/*");
        addCropExtras(content);
        try {
            mActivity.startActivityForResult(content, REQUEST_PICK_DOCUMENT);
        } catch (ActivityNotFoundException e) {
            cancelFilePathCallback(null);
        }
    }

    private void addCropExtras(Intent intent) {
        if (!mCrop) return;
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 400);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
    }

    /**
     * Hands the image at path (or nothing, when path is null or no image is there) to the
     * waiting callback, then clears both callbacks.
     */
    public void cancelFilePathCallback(String path) {
        Uri uri = null;
        if (path != null) {
            File file = new File(path);
            if (file.exists() && file.length() > 0) uri = Uri.fromFile(file);
        }
        if (mFilePathCallback4 != null) {
            mFilePathCallback4.onReceiveValue(uri);
        } else if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
        }
        mFilePathCallback4 = null;
        mFilePathCallback = null;
    }
}
