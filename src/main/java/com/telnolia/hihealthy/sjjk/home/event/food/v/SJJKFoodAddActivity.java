/*
 * Records one meal entry: a date and time, a meal slot, one or more food rows with gram amounts,
 * and up to four photos, then submits it. Food rows live in the view model's data list, which the
 * RecyclerView adapter shows directly. Tapping a row's title opens the food search screen, and the
 * row position travels in the request code so onActivityResult can fill that row. Photos go from
 * the permission check to the camera or the PhotoUtil chooser, then through onActivityResult to
 * the decode, rotate and display helpers, and end in upLoadSavePath. Save checks the input, drops
 * unnamed rows, stamps the shared fields on the rest, uploads the photos and posts; a value on the
 * post-result LiveData closes the screen.
 */
package com.telnolia.hihealthy.sjjk.home.event.food.v;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjkfoodAddBinding;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.event.m.SJJKEventModel;
import com.telnolia.hihealthy.sjjk.home.event.m.SJJKFSMModel;
import com.telnolia.hihealthy.sjjk.home.event.v.SJJKFSMActivity;
import com.telnolia.hihealthy.sjjk.home.event.vm.SJJKEventViewModel;
import com.telnolia.hihealthy.sjjk.tools.TipDialogManager;
import com.telnolia.hihealthy.tools.GetPathFromUri4kitkat;
import com.telnolia.hihealthy.tools.LWJCustomPicker;
import com.telnolia.hihealthy.tools.LWJDatePicker;
import com.telnolia.hihealthy.tools.PhotoUtil;
import com.telnolia.hihealthy.tools.Tools;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class SJJKFoodAddActivity extends BaseActivity {

    /**
     * Milliseconds. uploadImage ignores a tap that comes within 500 ms of the last accepted one,
     * so a double tap does not start two permission requests or chooser dialogs.
     */
    private static final long MIN_CLICK_INTERVAL = 500;
    /**
     * A byte limit of 200 × 1024 = 204800. uploadNext passes it to Tools.compressFileUnder for
     * each photo before upload.
     */
    private static final long MAX_FILE_SIZE = 200 * 1024;
    /**
     * Request code of row 0's food picker; row n uses ROW_REQUEST + n, clear of the photo codes 16 to 19.
     */
    private static final int ROW_REQUEST = 100;

    ActivitySjjkfoodAddBinding _binding;
    /**
     * Owns the list of food rows that the adapter, the save button, the add and reduce buttons and
     * the result handlers all read and change. Rows are changed in place, so each change needs a
     * matching adapter notify call.
     */
    SJJKEventViewModel _eventViewModel;
    CommonAdapter<SJJKEventModel> _adapter;
    /**
     * The meal-slot labels in display order. Save stores the position plus one as the duration
     * code, so breakfast is 1, lunch 2, dinner 3 and snack 4.
     */
    List<String> _durationList;
    /**
     * The private "data" preferences file. The upload token is read from it each time uploadNext
     * runs.
     */
    SharedPreferences sharedPreferences;

    /**
     * Binding must be set up before init, because init reads views from it. _durationList is also
     * built before init so the slot picker and the save handler can use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_sjjkfood_add);
        _eventViewModel  = ViewModelProviders.of(this).get(SJJKEventViewModel.class);
        _binding.setPresenter(new FoodAddPrensenter());
        _durationList = Arrays.asList(
                new String[]{mContext.getString(R.string.breakfast),
                        mContext.getString(R.string.lunch),
                        mContext.getString(R.string.dinner),
                        mContext.getString(R.string.snack)
                }
        );
        sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        init();
    }

    @Override
    public void init(){
        // Index i in these two arrays and in upLoadSavePath refers to the same photo slot. The
        // layout tags those slots as "1" to "4".
        uploadImages = new ImageView[] {_binding.upload1,_binding.upload2,_binding.upload3,_binding.upload4};
        uploadCons = new View[] {_binding.uploadCon1,_binding.uploadCon2,_binding.uploadCon3,_binding.uploadCon4};
        _binding.nav.textTitle.setText(mContext.getString(R.string.add_diet));

        _binding.nav.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    finish();
            }
        });

        _binding.nav.btnSave.setVisibility(View.VISIBLE);
        _binding.nav.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The meal slot is required. Its text is empty until the slot picker sets it.
                if (_binding.textDuration.getText().length() ==0) {
                    TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.select_meal_time_prompt), WaitDialog.TYPE.ERROR);
                    return;
                }
                // Only the first row must have a food name; later rows without one are dropped
                // below instead of rejected. get(0) needs at least one row in the list.
                if (_eventViewModel.getData().get(0).getFsmName() == null) {
                    TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.select_food_prompt), WaitDialog.TYPE.ERROR);
                    return;
                }
                // An explicit iterator is used because removing rows inside a for-each loop over
                // the same list throws ConcurrentModificationException.
                Iterator<SJJKEventModel> iterator = _eventViewModel.getData().iterator();
                while (iterator.hasNext()){
                    SJJKEventModel model = iterator.next();
                    if (model.getFsmName() == null) {
                        iterator.remove();
                        continue;
                    }
                        // Every kept row gets the same timestamp, slot, user, type 1 and gram
                        // unit. For example, "Lunch" has index 1, so its duration is 2. The date
                        // is parsed with the same pattern used to write it.
                        model.setExecTime(Tools.date2TimeStamp(_binding.textDate.getText().toString(),"yyyy-MM-dd HH:mm"));
                        model.setDuration(_durationList.indexOf(_binding.textDuration.getText().toString())+1);
                        model.setUserId(SJJKConfig.getInstance().getUserId());
                        model.setType(1);
                        model.setFsmUnit(mContext.getString(R.string.gram_unit));
                }
                // Tells the adapter about the removed rows before the submit starts.
                _adapter.notifyDataSetChanged();
                // The network post happens only after the photo upload finishes, or at once when
                // there are no photos.
                uploadAllImages();
            }
        });

        // Any value emitted on the post result closes the screen; the observer does not look at
        // the value.
        _eventViewModel.getNetPostResult().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                SJJKFoodAddActivity.this.finish();
            }
        });

        // Starts at the current minute, in the same pattern the save handler parses.
        _binding.textDate.setText(Tools.getDateStr(new Date(),"yyyy-MM-dd HH:mm"));
        _binding.btnDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LWJDatePicker.showDatePicker(mContext,_binding.textDate.getText().toString(), "yyyy-MM-dd HH:mm", new LWJDatePicker.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int year, int month, int day, int hour, int minute) {
                        // Builds the text in the same yyyy-MM-dd HH:mm pattern used everywhere
                        // else; month, day, hour and minute are zero-padded to two digits.
                        String dateStr = String.format(Locale.CHINA, "%d-%02d-%02d %02d:%02d", year, month, day,hour,minute);
                        int cmpRet = Tools.timeCompare(Tools.getDateStr(new Date(),"yyyy-MM-dd HH:mm"),dateStr,"yyyy-MM-dd HH:mm");
                        // A compare result of 3 shows the future-date warning and keeps the old
                        // date. Any other result accepts the picked time.
                        if (cmpRet == 3) {
                            Toast.makeText(mContext, mContext.getString(R.string.future_date_warning), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        _binding.textDate.setText(dateStr);
                    }
                },true);
            }
        });

        _binding.btnSlot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LWJCustomPicker.showContentPicker(mContext, _durationList, new LWJCustomPicker.OnContentSelectedListener() {
                    @Override
                    public void onContentSelected(String content) {
                        // The text shown here is later matched against _durationList with indexOf,
                        // so it must be one of the list's exact labels.
                        _binding.textDuration.setText(content);
                    }
                });
            }
        });

        // The adapter wraps the view model's own list, not a copy. So add, remove and the result
        // handlers change what it shows, and each change is followed by a notify call.
        _adapter = new CommonAdapter<SJJKEventModel>(mContext, R.layout.adapter_sjjk_event_food_list, _eventViewModel.getData()) {
            @Override
            protected void convert(ViewHolder holder, SJJKEventModel model, int position) {
                holder.getView(R.id.text_title).setVisibility(View.VISIBLE);
                holder.getView(R.id.image_next).setVisibility(View.VISIBLE);
                holder.getView(R.id.btn_title).setVisibility(View.VISIBLE);
                holder.getView(R.id.text_quantity).setVisibility(View.VISIBLE);
                // The title is set only when the row has a name; otherwise the view keeps whatever
                // text it already had.
                if (model.getFsmName() != null) {
                    holder.setText(R.id.text_title, model.getFsmName());
                }
                // Shows the stored amount string, which is null until a picker or dialog sets it.
                holder.setText(R.id.text_quantity,model.getExecAmount());
                holder.setOnClickListener(R.id.btn_title, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {//菜名输入
                        Intent intent = new Intent(mContext, SJJKFSMActivity.class);
                        intent.putExtra("type", SJJKFSMActivity.FOOD);
                        // The request code carries the row position, and the default branch of
                        // onActivityResult reads it back as the index of the row to fill.
                        startActivityForResult(intent, ROW_REQUEST + position);
                    }
                });
            }
        };
        // Rows stack vertically. addClick later caps the list's height so it scrolls inside the
        // screen.
        _binding.tb.setLayoutManager(new LinearLayoutManager(mContext));
        _binding.tb.setAdapter(_adapter);
        _binding.layoutPhoto.setVisibility(View.VISIBLE);

    }

    /**
     * Clears focus from whichever view holds it and hides the soft keyboard using the window's
     * decor view token.
     */
    private void clearAllEditTextFocus() {
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            currentFocus.clearFocus();
        }
        // 隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Writes every keystroke into the name of the row at position. The position is fixed when the
     * watcher is added, so it always targets that index even if rows are later removed.
     */
    private void setEditText(EditText editText,int position) {
        editText.setFilters(new InputFilter[]{new EmojiFilter()});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                SJJKEventModel model = _eventViewModel.getData().get(position);
                model.setFsmName(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Limits the amount to at most four integer digits and one decimal digit. Each edit made
     * inside afterTextChanged triggers the watcher again, which is why each branch returns right
     * after editing: the nested pass checks and stores the result.
     */
    private void setEditQuantity(EditText editText,int position) {
        editText.setFilters(new InputFilter[]{new EmojiFilter()});
        editText.addTextChangedListener(new TextWatcher() {
            // The last accepted text, used to undo an input whose integer part grows past four
            // digits.
            private String mPreviousText = ""; // 用于保存上一次的输入文本

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mPreviousText = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // Examples: ".5" becomes "5". "3.14" is cut to "3.1". "12345" goes back to "1234".
            // "1.2.3" loses its second dot and becomes "1.23", and the nested pass then cuts it to
            // "1.2".
            @Override
            public void afterTextChanged(Editable editable) {
                String inputText = editable.toString();
                if (inputText.isEmpty()) {
                    return;
                }
                // 检测开头是否是 "."，如果是则删除
                if (inputText.startsWith(".")) {
                    editable.replace(0, 1, ""); // 删除开头的 "."
                    return;
                }
                int dotIndex = inputText.indexOf(".");
                if (dotIndex != -1) {
                    // 检测是否有多个点
                    int lastDotIndex = inputText.lastIndexOf(".");
                    if (lastDotIndex != dotIndex) {
                        editable.delete(lastDotIndex, lastDotIndex + 1); // 删除多余的点
                        return;
                    }
                    // 检测小数部分的长度
                    String decimalPart = inputText.substring(dotIndex + 1);
                    if (decimalPart.length() > 1) {
                        editable.delete(dotIndex + 2, editable.length()); // 删除小数点后的多余字符
                        return;
                    }
                    // 检测整数部分的长度
                    String integerPart = inputText.substring(0, dotIndex);
                    if (integerPart.length() > 4) {
                        editable.replace(0, editable.length(), mPreviousText); // 恢复为上一次的输入文本
                        return;
                    }
                } else {
                    // 检测整数部分的长度
                    if (inputText.length() > 4) {
                        editable.replace(0, editable.length(), mPreviousText); // 恢复为上一次的输入文本
                        return;
                    }
                }
                // 限制总长度为6位
                if (inputText.length() > 6) {
                    // Four integer digits, a dot and one decimal add up to 6 characters, so this
                    // cap matches the checks above.
                    editable.delete(6, editable.length()); // 删除超过6位的字符
                }

                // 保存当前文本为下一次的对比基准
                mPreviousText = editable.toString();

                // The row gets the amount only after the text has passed every check.
                SJJKEventModel model = _eventViewModel.getData().get(position);
                model.setExecAmount(mPreviousText);
            }
        });
    }


    /**
     * Four photo slots; null means empty. cancelClick keeps the filled slots packed at the front.
     */
    File[] upLoadSavePath = new File[4];
    /**
     * Gathers the filled slots in slot order. With no photos, the first row gets an empty array
     * and the post runs at once. Photo URLs are attached only to the first row.
     */
    public void uploadAllImages() {
        WaitDialog.show(getString(R.string.submitting));
        List<File> files = new ArrayList<>();
        for (File file : upLoadSavePath) {
            if (file != null) {
                files.add(file);
            }
        }
        File[] fileArray = files.toArray(new File[files.size()]);
        String[] imageUrls = new String[files.size()];
        if (files.isEmpty()) {
            _eventViewModel.getData().get(0).setImages(imageUrls);
            WaitDialog.dismiss();
            _eventViewModel.netPost();// 触发实际网络请求
        } else {
            uploadNext(fileArray, imageUrls, 0);
        }
    }

    /**
     * Calls Tools.compressFileUnder on each file with the 200 KB limit, then uploads all files in
     * one call with the saved token, or an empty string if none is saved. On failure the dialog
     * closes and the screen stays open, so the user can press save again.
     */
    private void uploadNext(File[] files, String[] imageUrls, int index) {
        for (int i=0;i<files.length;i++) {
            Tools.compressFileUnder(files[i],MAX_FILE_SIZE);
        }
        _eventViewModel.uploadImages(files, sharedPreferences.getString("token", ""), new SJJKEventViewModel.UploadCallback() {
            @Override
            public void onSuccess(String imageUrls[]) {
                // Like the no-photo path, the URLs go only on the first row before the post.
                _eventViewModel.getData().get(0).setImages(imageUrls);
                WaitDialog.dismiss();
                _eventViewModel.netPost();// 触发实际网络请求
            }

            @Override
            public void onFailure(String errorMessage) {
                WaitDialog.dismiss();
                Toast.makeText(mContext, getString(R.string.image_upload_failed), Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Disables the reduce button and shows its grey icon and text when only one row remains, so
     * reducing from the enabled button never empties the list.
     */
    private void btnStausCheck() {
        //判断减少按钮状态
        _binding.btnReduce.setEnabled(_eventViewModel.getData().size() != 1);
        _binding.iconReduce.setImageResource(_eventViewModel.getData().size() != 1 ? R.mipmap.icon_sjjk_event_reduce : R.mipmap.icon_sjjk_event_reduce_no);
        _binding.textReduce.setTextColor(_eventViewModel.getData().size() != 1 ? this.getResources().getColor(R.color.textblack3) : getResources().getColor(R.color.textgray4));

    }


    /**
     * Click handlers given to the layout through setPresenter. Each takes the clicked View, and
     * the photo handlers read the slot number from its tag.
     */
    public class FoodAddPrensenter {
        //减少
        public void reduceClick(View view) {
            // Removes the last row. After removal, the new size equals the removed row's index,
            // which is the position passed to notifyItemRemoved.
            _eventViewModel.getData().remove(_eventViewModel.getData().size()-1);
            _adapter.notifyItemRemoved(_eventViewModel.getData().size());
            btnStausCheck();
        }

        //添加
        public void addClick(View view) {
            // A new row is allowed only after the last one has both a food name and an amount.
            if (_eventViewModel.getData().get(_eventViewModel.getData().size()-1).getFsmName()==null || _eventViewModel.getData().get(_eventViewModel.getData().size()-1).getExecAmount()==null) {
                TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.complete_last_food_info), WaitDialog.TYPE.ERROR);
                return;
            }
            _eventViewModel.getData().add(new SJJKEventModel());
            _adapter.notifyItemInserted(_eventViewModel.getData().size()-1);
            btnStausCheck();
            // 使用 Handler 延迟执行滚动操作
            new Handler().post(new Runnable() {
                // Runs after the current click has been handled, so the list's height can reflect
                // the new row. The height cap is the main view's height minus 297 dp; for example,
                // 1800 px minus 891 px (297 dp at 3x density) gives 909 px.
                @Override
                public void run() {
                    // 判断内容是否超出限制高度
                    int main_scroll_con_height = _binding.main.getHeight() - Tools.dpToPx(SJJKFoodAddActivity.this,297);
                    ViewGroup.LayoutParams rootViewLayoutParams = _binding.tb.getLayoutParams();
                    if (_binding.tb.getHeight() >= main_scroll_con_height) {
                        // Once the list reaches the cap, it keeps that fixed height and scrolls
                        // its rows inside itself.
                        rootViewLayoutParams.height = main_scroll_con_height;
                        _binding.tb.setLayoutParams(rootViewLayoutParams);
                    }
                    // The scroll is posted again so it runs after the new layout params have been
                    // applied.
                    _binding.tb.post(new Runnable() {
                        @Override
                        public void run() {
                            _binding.tb.scrollToPosition(_adapter.getItemCount() - 1);
                        }
                    });
                }
            });
        }

        public void cancelClick(View view) {
            // Tags "1" to "4" map to slots 0 to 3.
            int _index = Integer.parseInt(view.getTag().toString());
            // 删除当前点击的图片
            int index = _index-1;
            upLoadSavePath[index] = null;
            // 移动后续图片位置
            for (int i = index; i < upLoadSavePath.length - 1; i++) {
                // Each later slot moves down one place and its image is decoded again from the
                // file. For example, with [A,B,C,empty], removing tag 2 leaves [A,C,empty,empty].
                upLoadSavePath[i] = upLoadSavePath[i + 1];
                    if (upLoadSavePath[i] != null) {
                        Bitmap bitmap = BitmapFactory.decodeFile(upLoadSavePath[i].getAbsolutePath());
                        uploadImages[i].setImageBitmap(bitmap);
                        uploadCons[i].setVisibility(View.VISIBLE);
                    } else {
                        uploadImages[i].setImageDrawable(null);
                        uploadCons[i].setVisibility(View.GONE);
                    }
                }
                // 最后一张图片位置设置为null
            upLoadSavePath[upLoadSavePath.length - 1] = null;
            // After the shift, the last slot is always empty and hidden.
            uploadImages[uploadImages.length - 1].setImageDrawable(null);
            uploadCons[uploadCons.length - 1].setVisibility(View.GONE);

            // 清除所有添加按钮,然后重新根据删除情况设置添加按钮
            resetAddButtons();
        }

        /**
         * Hides all add buttons, then finds the first empty slot i and shows add buttons 1 to i+1.
         * For example, if slot 2 is the first empty one, buttons 1 to 3 show. If no slot is empty,
         * all stay hidden.
         */
        private void resetAddButtons() {
            _binding.uploadPictureCon1.setVisibility(View.GONE);
            _binding.uploadPictureCon2.setVisibility(View.GONE);
            _binding.uploadPictureCon3.setVisibility(View.GONE);
            _binding.uploadPictureCon4.setVisibility(View.GONE);

            for (int i = 0; i < upLoadSavePath.length; i++) {
                if (upLoadSavePath[i] == null) {
                    if (i == 0) {
                        _binding.uploadPictureCon1.setVisibility(View.VISIBLE);
                    } else if (i == 1) {
                        _binding.uploadPictureCon1.setVisibility(View.VISIBLE);
                        _binding.uploadPictureCon2.setVisibility(View.VISIBLE);
                    } else if (i == 2) {
                        _binding.uploadPictureCon1.setVisibility(View.VISIBLE);
                        _binding.uploadPictureCon2.setVisibility(View.VISIBLE);
                        _binding.uploadPictureCon3.setVisibility(View.VISIBLE);
                    } else if (i == 3) {
                        _binding.uploadPictureCon1.setVisibility(View.VISIBLE);
                        _binding.uploadPictureCon2.setVisibility(View.VISIBLE);
                        _binding.uploadPictureCon3.setVisibility(View.VISIBLE);
                        _binding.uploadPictureCon4.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            }
        }
        //上传
        public void uploadImage(View view) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime < MIN_CLICK_INTERVAL) {
                // 点击事件被过滤
                return;
            }
            lastClickTime = currentTime;
            String index = (String) view.getTag();
            // The tapped slot. showImage uses it only when all four slots are full. A tap on a
            // filled slot does nothing.
            currentIndex = Integer.parseInt(index)-1;
            if (upLoadSavePath[currentIndex] != null) {
                return;
            }
            // Runtime permissions apply from API 23. Up to API 29, storage read access is also
            // needed. Both branches use request code 1, which onRequestPermissionsResult handles.
            if (Build.VERSION.SDK_INT >= 23) {
                int checkCamera = ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.CAMERA
                );
                if (Build.VERSION.SDK_INT <= 29) {
                    int checkRead = ContextCompat.checkSelfPermission(mContext,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    );
                    if (checkCamera == PackageManager.PERMISSION_GRANTED && checkRead == PackageManager.PERMISSION_GRANTED) {
                        openCameraOrGallery();
                    } else {
                        ActivityCompat.requestPermissions((Activity) mContext, new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        }, 1);
                    }
                } else {
                    if (checkCamera == PackageManager.PERMISSION_GRANTED) {
                        openCameraOrGallery();
                    } else {
                        ActivityCompat.requestPermissions((Activity) mContext, new String[]{
                                Manifest.permission.CAMERA
                        }, 1);
                    }
                }
            } else {
                openCameraOrGallery();
            }
        }
    }

    /**
     * The camera output file returned by openCamera after the permission is granted.
     */
    File mCameraSavePath;
    /**
     * Kept so the REQUEST_CANCEL result can call cancelFilePathCallback on the same instance.
     */
    PhotoUtil mPhotoUtil;
    /**
     * A new PhotoUtil is created on each call. The static callback is set to a no-op, since the
     * result handlers only act when it is non-null.
     */
    private void openCameraOrGallery() {
        mPhotoUtil = new PhotoUtil(this);
        mPhotoUtil.showPhotoDialog();
        PhotoUtil.mFilePathCallback = new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] uris) {
            }
        };
    }

    /**
     * Only the first grant result is read, and camera is first in both request arrays. When it is
     * granted, the camera opens straight away instead of the chooser.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
            case 1:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The callback makes takePhotoResult show and store the photo.
                    PhotoUtil.mFilePathCallback = uris -> { };
                    // openCamera also stores the path in PhotoUtil.photoPath, which
                    // takePhotoResult reads.
                    mCameraSavePath = openCamera((Activity) mContext);
                } else {
                    Toast.makeText(Config.applicationContext, mContext.getString(R.string.camera_permission_disabled), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private int currentIndex = -1;
    private ImageView[] uploadImages;
    private View[] uploadCons;
    private long lastClickTime = 0;
    /**
     * Any result other than RESULT_OK, including a cancelled food search, returns before the
     * switch, so the helpers below only ever get RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) return;
        switch (requestCode){
            case PhotoUtil.REQUEST_CAMERA: //拍照返回
                takePhotoResult(resultCode);
                break;
            case PhotoUtil.REQUEST_PICK:
                pickPhotoResult(resultCode, data);
                break;
            case PhotoUtil.REQUEST_PICK_DOCUMENT:
                pickPhotoResult(resultCode, data);
                break;
            case PhotoUtil.REQUEST_CANCEL:
                mPhotoUtil.cancelFilePathCallback(PhotoUtil.photoPath);
                break;
            default:
                // Undoes the ROW_REQUEST offset; for example, request code 102 means row 2.
                int row = requestCode - ROW_REQUEST;
                // Either a chosen food model or the flag "1" for a custom food; if neither is
                // present, nothing changes.
                SJJKFSMModel model = data.getParcelableExtra("model");
                String customize = data.getStringExtra("customize");
                if (model!=null) {
                    // The gram amount picked from this sheet becomes the row's amount, and the
                    // model's title becomes its name.
                    SJJKFoodAddBottomView.showContentPicker(mContext, mContext.getString(R.string.gram_unit), model, new LWJCustomPicker.OnContentSelectedListener() {
                        @Override
                        public void onContentSelected(String content) {
                            // row is the adapter position passed with startActivityForResult,
                            // so this updates the row whose title was tapped.
                            SJJKEventModel _model = _eventViewModel.getData().get(row);
                            _model.setFsmName(model.getTitle());
                            _model.setExecAmount(content);
                            _adapter.notifyItemChanged(row);
                        }
                    });
                } else if ("1".equals(customize)){
                    // The custom dialog supplies both a free-text name and a weight for the same
                    // row.
                    CustomFoodDialog customFoodDialog = new CustomFoodDialog();
                    customFoodDialog.setOnSaveClickListener(new CustomFoodDialog.OnSaveClickListener() {
                       @Override
                       public void onSave(String foodName, String weight) {
                           Log.d("CustomFoodDialog", "食物名称: " + foodName + ", 克数: " + weight);
                           SJJKEventModel _model = _eventViewModel.getData().get(row);
                           _model.setFsmName(foodName);
                           _model.setExecAmount(weight);
                           _adapter.notifyItemChanged(row);
                       }
                   });
                    customFoodDialog.show(getSupportFragmentManager(), "CustomFoodDialog");
                }
                break;
        }
    }

    /**
     * Builds a file URI from the static photoPath, decodes a down-sampled bitmap, rotates it by
     * its EXIF angle, shows it in a slot and stores it as Base64 in Config.registerModel.icon. Any
     * exception is swallowed, which leaves the slot empty.
     */
    private void takePhotoResult(int resultCode) {
        if (PhotoUtil.mFilePathCallback != null) {
            if (resultCode == RESULT_OK) {
                String path = PhotoUtil.photoPath;
                File file = new File(path);
                Uri uri = Uri.fromFile(file);
                PhotoUtil.mFilePathCallback.onReceiveValue(new Uri[]{uri});
                try {
                    Bitmap bitmap = bitmapFactory(uri);
                    int degree = readPictureDegree(uri);
                    Bitmap rotated = rotateBitmap(degree, bitmap);
                    showImage(rotated,file);
                    Config.registerModel.icon = Tools.bitmapToBase64(rotated);
                } catch (Exception e) {

                }
            } else {
                PhotoUtil.mFilePathCallback.onReceiveValue(null);
                PhotoUtil.mFilePathCallback = null;
            }
        } else if (PhotoUtil.mFilePathCallback4 != null) {
            // In the mFilePathCallback4 branch, the URI is only passed on; nothing is shown or
            // stored in a slot.
            if (resultCode == RESULT_OK) {
                String path = PhotoUtil.photoPath;
                Uri uri = Uri.fromFile(new File(path));
                PhotoUtil.mFilePathCallback4.onReceiveValue(uri);
            } else {
                PhotoUtil.mFilePathCallback4.onReceiveValue(null);
                PhotoUtil.mFilePathCallback4 = null;
            }
        }
    }

    private void showImage(Bitmap rotated,File file) {
        // Uses the first slot whose ImageView has no drawable. Only when all four are full does it
        // replace the tapped slot, currentIndex.
        int index = -1;
        for (int i = 0; i < uploadImages.length; i++) {
            if (uploadImages[i].getDrawable() == null) {
                index = i;
                break;
            }
        }
        // 如果所有位置都已有图片,则替换当前点击位置的图片
        if (index == -1) {
            index = currentIndex;
        }
        uploadImages[index].setImageBitmap(rotated);
        uploadCons[index].setVisibility(View.VISIBLE);
        // The file recorded here is what uploadAllImages sends.
        upLoadSavePath[index] = file;
        // 更新添加按钮位置
        if (index == 0) {
            _binding.uploadPictureCon2.setVisibility(View.VISIBLE);
        } else if (index == 1) {
            _binding.uploadPictureCon3.setVisibility(View.VISIBLE);
        } else if (index == 2) {
            _binding.uploadPictureCon4.setVisibility(View.VISIBLE);
        }
    }

    private void pickPhotoResult(int resultCode, Intent data) {
        // Resolves the picked URI to a file path for the callback and photoPath. The image shown
        // comes from the URI itself.
        if (PhotoUtil.mFilePathCallback != null) {
            Uri uri = null;
            if (data != null && resultCode == RESULT_OK) {
                uri = data.getData();
            }

            if (uri != null) {//图库选择了图片
                String path = GetPathFromUri4kitkat.getPath(this,uri);
                Uri fileUri = Uri.fromFile(new File(path));
                PhotoUtil.mFilePathCallback.onReceiveValue(new Uri[]{fileUri});
                PhotoUtil.photoPath = path;
                try (InputStream input = getContentResolver().openInputStream(uri)) {
                    // Copies the picked content into a new cache file named upload_ followed by
                    // the current milliseconds; this copy, not the source, is what gets uploaded.
                    File outputFile = new File(getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
                    try (OutputStream output = new FileOutputStream(outputFile)) {
                        byte[] buffer = new byte[4096];
                        int read;
                        // read returns -1 at the end of the stream, so the loop stops there. Each
                        // pass writes only the read bytes.
                        while ((read = input.read(buffer)) > 0) {
                            output.write(buffer, 0, read);
                        }
                        // The bitmap is decoded from the original URI; the cache copy is used only
                        // for upload.
                        Bitmap bitmap = bitmapFactory(uri);
                        int degree = readPictureDegree(uri);
                        Bitmap rotated = rotateBitmap(degree, bitmap);
                        showImage(rotated,outputFile);
                        Config.registerModel.icon = Tools.bitmapToBase64(rotated);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                PhotoUtil.mFilePathCallback.onReceiveValue(null);
                PhotoUtil.mFilePathCallback = null;
            }
        } else if (PhotoUtil.mFilePathCallback4 != null) {
            Uri uri = null;
            if (data != null && resultCode == RESULT_OK) {
                uri = data.getData();
            }

            if (uri != null) {//图库选择了图片
                String path = GetPathFromUri4kitkat.getPath(this,uri);
                uri = Uri.fromFile(new File(path));
                PhotoUtil.mFilePathCallback4.onReceiveValue(uri);
            } else {
                PhotoUtil.mFilePathCallback4.onReceiveValue(null);
                PhotoUtil.mFilePathCallback4 = null;
            }
        }
    }
    /**
     * 获取图片旋转角度
     *
     * @param uri 原始路径
     * @return 角度
     */
    public int readPictureDegree(Uri uri) {
        // Only the three plain rotation values map to an angle. Mirrored, unknown or unreadable
        // orientation gives 0.
        int degree = 0;
        try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
            ExifInterface exifInterface = new ExifInterface(inputStream);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                case ExifInterface.ORIENTATION_NORMAL:
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * 旋转矩阵
     *
     * @param angle  角度
     * @param bitmap bit图
     * @return bitmap
     */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        // Rotates around the origin; createBitmap then fits the output to the rotated bounds, so
        // 90 and 270 swap width and height. A null bitmap from a failed decode throws here, and
        // the callers' catch blocks absorb it.
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 修改图片大小
     *
     * @param uri uri
     * @return bitmap
     */
    public Bitmap bitmapFactory(Uri uri) {
        // Decodes in two passes: first only the bounds, then the pixels at the computed sample
        // size. The stream is opened again for the second pass because the first one has been read
        // through.
        Bitmap resultBitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream boundsStream = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(boundsStream, null, options);
            }
            int samplesize = caculateSampleSize(options, 1000, 1000);
            options.inSampleSize = samplesize;
            options.inJustDecodeBounds = false;
            try (InputStream decodeStream = getContentResolver().openInputStream(uri)) {
                resultBitmap = BitmapFactory.decodeStream(decodeStream, null, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultBitmap;
    }

    /**
     * Returns a power of two that halves the image until half of it fits within the wanted size.
     * For example, 4000×3000 gives halves of 2000×1500; 2000/1 exceeds 1000, so 2 is tried, and
     * 1000/2 and 750/2 pass, so the result is 2. 1200×800 gives 1, because its halves already fit.
     */
    private int caculateSampleSize(BitmapFactory.Options options, int wantwidth, int wantheight) {
        //实际图片的宽度和高度
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;

        int inSampleSize = 1;
        //判断如果实际宽度大于期望宽度或者实际高度大于期望高度，才做压缩操作
        if (outWidth > wantwidth || outHeight > wantheight) {
            int halfWidth = outWidth / 2;
            int halfHeight = outHeight / 2;
            // 按2的倍数增大采样率，直到一半尺寸不再超过期望尺寸
            while (halfWidth / inSampleSize > wantwidth || halfHeight / inSampleSize > wantheight) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Creates a timestamped JPEG in the app's external pictures folder. From API 24, a
     * FileProvider content URI with read permission is passed to the camera; before that, a plain
     * file URI is used. photoPath is set before launch so takePhotoResult can find the image.
     */
    public static File openCamera(Activity activity) {
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "photo_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= 24) {
            //如果是7.0及以上的系统使用FileProvider的方式创建一个Uri
            imageUri = FileProvider.getUriForFile(activity, activity.getPackageName()
                    + ".fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            //7.0以下使用原来的方式创建一个Uri
            imageUri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        PhotoUtil.photoPath = file.getAbsolutePath();
        activity.startActivityForResult(intent, PhotoUtil.REQUEST_CAMERA);
        return file;
    }
}
