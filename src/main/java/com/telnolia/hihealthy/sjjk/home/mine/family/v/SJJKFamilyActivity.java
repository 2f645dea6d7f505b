/*
 * Shows the family members sharing data with the user, lets a row be swiped left to reveal its
 * delete strip, and marks pending share requests with a red dot. The view model keeps two lists:
 * getData feeds the adapter and getDataResult signals its refresh, while getDataList is only
 * scanned for pending records when getDataResultList fires. Each left or right swipe records an
 * open or closed flag per adapter position in swipeStateMap; convert reads these flags on rebind
 * and every refresh clears them. onRestart reloads both lists, and a successful return from the
 * add screen, started with request code 1001, shows a delayed success tip.
 */
package com.telnolia.hihealthy.sjjk.home.mine.family.v;

import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjkfamilyBinding;
import com.telnolia.hihealthy.sjjk.home.mine.family.m.SJJKFamilyModel;
import com.telnolia.hihealthy.sjjk.home.mine.family.vm.SJJKFamilyViewModel;
import com.telnolia.hihealthy.sjjk.tools.TipDialogManager;
import com.telnolia.hihealthy.tools.Tools;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.squareup.picasso.Picasso;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.HashMap;
import java.util.Map;

public class SJJKFamilyActivity extends BaseActivity {


    ActivitySjjkfamilyBinding _binding;

    SJJKFamilyViewModel _viewModel;

    /**
     * Raw-typed adapter bound to the view model's list; it is assigned after the observers below
     * are registered.
     */
    CommonAdapter _adapter;

    // 添加swipeStateMap来跟踪每个项的滑动状态
    private final Map<Integer, Boolean> swipeStateMap = new HashMap<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_sjjkfamily);
        // The presenter receives addClick and applyClick from the layout's bindings.
        _binding.setPresenter(new SJJKFamilyActivity.FamilyPresenter());
        init();
    }

    @Override
    public void init() {
        super.init();
        _binding.btnBack.setOnClickListener(v -> {finish();});
        _viewModel = ViewModelProviders.of(this).get(SJJKFamilyViewModel.class);
        // The observer reads _adapter, which is set only later in this method; this holds because
        // LiveData delivers only once the activity is started, after onCreate returns.
        _viewModel.getDataResult().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Positions may now refer to other records, so old swipe flags are dropped before
                // every row is rebound, and the empty placeholder is then matched to the new list.
                swipeStateMap.clear();
                _adapter.notifyDataSetChanged();
                checkEmptyImage();
            }
        });

        _viewModel.getDataResultList().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // This second list only drives the red dot; it never reaches the adapter.
                checkRedDot();
            }
        });

        // The adapter holds the view model's list itself, so changes to it show only after a
        // notify call such as the one in the refresh observer.
        _adapter = new CommonAdapter<SJJKFamilyModel>(mContext, R.layout.adapter_sjjk_fmily_event_all, _viewModel.getData()) {
            @Override
            protected void convert(ViewHolder holder, final SJJKFamilyModel model, int position) {

                holder.setText(R.id.family_name,model.getNickName());

                // The phone number is preferred; when it is null the email is shown instead, which
                // may be null too.
                if (model.getSharerUserPhone()!=null){
                        holder.setText(R.id.family_phone,model.getSharerUserPhone()) ;
                } else {
                    holder.setText(R.id.family_phone,model.getShareUserEmail()) ;
                }
                // Without an avatar the default head icon is set explicitly, replacing any image a
                // recycled row still shows.
                if (model.getAvatar() != null && !model.getAvatar().isEmpty()){
                    ImageView imageView = holder.itemView.findViewById(R.id.head);
                    Picasso.with(mContext).load(model.getAvatar()).into(imageView);
                }else {
                    holder.setImageResource(R.id.head,R.mipmap.icon_sjjk_accountswitch_head);
                }

                // Listeners are attached on each bind so they act on the model now shown in this
                // row.
                holder.getView(R.id.delete_bg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                                .content(mContext.getString(R.string.confirm_delete))
                                .positiveText(mContext.getString(R.string.confirm))
                                .positiveColorRes(R.color.textred)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Deletion goes through the view model with the record's
                                        // text id.
                                        _viewModel.netDelete(model.getId());
                                    }
                                })
                                .negativeText(mContext.getString(R.string.cancel))
                                .negativeColorRes(R.color.textgreen)
                                .show();
                        // Keeps both button labels in their own letter case instead of all
                        // capitals.
                        dialog.getActionButton(DialogAction.POSITIVE).setAllCaps(false);
                        dialog.getActionButton(DialogAction.NEGATIVE).setAllCaps(false);

                    }
                });

                holder.getView(R.id.phone_con).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent detailIntent = new Intent(SJJKFamilyActivity.this,SJJKFamilyDetailsActivity.class);
                        // The details screen gets the sharer's int id, phone, email and avatar,
                        // with the nick name under the "remark" key.
                        detailIntent.putExtra("sharerUserId",model.getSharerUserId());
                        detailIntent.putExtra("phone",model.getSharerUserPhone());
                        detailIntent.putExtra("email",model.getShareUserEmail());
                        detailIntent.putExtra("remark",model.getNickName());
                        detailIntent.putExtra("avatar",model.getAvatar());
                        startActivity(detailIntent);
                    }
                });

                // 在调用 getView(R.id.phone_con) 之前，确保在有效范围内调用它
                int adapterPosition = holder.getAdapterPosition();
                // With no adapter position the swipe state cannot be looked up, so the row is left
                // without it; text, image and listeners are already bound above.
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return; // 处理无效位置
                }

                // 根据 swipeStateMap 中的状态来设置初始状态
                View phoneCon = holder.getView(R.id.phone_con);
                // Example: after a left swipe on position 2 the map holds 2 as true, so on rebind
                // phone_con is shifted 48dp left to show the strip behind it.
                if (Boolean.TRUE.equals(swipeStateMap.get(adapterPosition))) {
                    phoneCon.setTranslationX(-Tools.dpToPx(mContext, 48)); // 如果曾经左滑过，则设置为左滑状态
                } else {
                    // Rows are recycled, so an offset left by another row has to be cleared here.
                    phoneCon.setTranslationX(0); // 如果没有左滑过，则设置为初始状态
                }

            }
        };
        _binding.tb.setLayoutManager(new LinearLayoutManager(mContext));
        _binding.tb.setAdapter(_adapter);

        // 创建一个ItemTouchHelper.Callback实例来处理左滑显示删除按钮
        ItemTouchHelper.SimpleCallback itemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            // Same 48dp as convert uses; the two must match, or a restored row would sit at a
            // different offset than the swiped one.
            private final float MAX_SWIPE_DISTANCE = Tools.dpToPx(mContext, 48); // 限制为48dp的最大滑动距离
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                int position = viewHolder.getAdapterPosition();
                // Rebinding the swiped row makes convert reapply its offset from swipeStateMap.
                _adapter.notifyItemChanged(position);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false; // 禁止拖动
            }

            // These flags replace the (0, LEFT) given to the constructor, so right swipes also
            // reach onChildDraw to close a row. Drags can start, but they never reorder because
            // onMove returns false.
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // 拖动方向为上下，滑动方向为左右
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
            }

            // Without a call to super, ItemTouchHelper's own translation of the whole row is
            // skipped; only phone_con moves, snapping to -48dp or 0 instead of following the
            // finger.
            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                // 左滑显示删除按钮，右滑重置到初始状态
                View phoneCon = viewHolder.itemView.findViewById(R.id.phone_con);
                if (phoneCon != null) {
                    // Only finger-driven frames change the row; frames drawn after release leave
                    // it where it snapped.
                    if (isCurrentlyActive) {
                        // 左滑
                        if (dX < 0) {
                            // 设置左滑的最大距离
                            phoneCon.setTranslationX(-MAX_SWIPE_DISTANCE);

                            // 记录该项已经左滑过
                            int adapterPosition = viewHolder.getAdapterPosition();
                            // Keyed by adapter position, e.g. a left swipe on position 3 stores 3
                            // as true so later rebinds keep it open.
                            swipeStateMap.put(adapterPosition, true);
                        }
                        // 右滑
                        else if (dX > 0) {
                            phoneCon.setTranslationX(0); // 重置到初始状态

                            // 记录该项没有左滑过
                            int adapterPosition = viewHolder.getAdapterPosition();
                            // Stores false so a rebind returns this row to 0.
                            swipeStateMap.put(adapterPosition, false);
                        }
                    }
                }
            }

            @Override
            public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
                // The threshold is a fraction of the RecyclerView width, so 2.0 on a 1080px list
                // means 2160px, more than a drag can cover; only a fast fling can complete a
                // swipe.
                return 2.0f;
            }
        };
        // 创建ItemTouchHelper并将其附加到RecyclerView
        new ItemTouchHelper(itemTouchCallback).attachToRecyclerView(_binding.tb);
    }
    /**
     * Shows the dot if any record has shareStatus 0 (pending). On an empty list the dot is hidden.
     */
    public void checkRedDot(){
        if (!_viewModel.getDataList().isEmpty()){
            for (SJJKFamilyModel model : _viewModel.getDataList()){
                if (model.getShareStatus()==0){
                    _binding.redDot.setVisibility(View.VISIBLE);
                    return;
                }
            }
            _binding.redDot.setVisibility(View.GONE);
        } else {
            _binding.redDot.setVisibility(View.GONE);
        }
    }

    public void checkEmptyImage(){
        // The image and title are shown or hidden together, based on the adapter's list rather
        // than the one checked for the red dot.
        if (_viewModel.getData().isEmpty()){
            _binding.emptyImage.setVisibility(View.VISIBLE);
            _binding.emptyTitle.setVisibility(View.VISIBLE);
        }else {
            _binding.emptyImage.setVisibility(View.GONE);
            _binding.emptyTitle.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs only when returning to this already created screen, e.g. from the
        // details, apply or add screens, so the first load is not started here.
        _viewModel.netGet();
        _viewModel.nerGetList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the code addClick uses, and the add screen sets RESULT_OK once its view model
        // reports a result.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // 延迟一段时间后显示申请成功提示
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.apply_success_pending), WaitDialog.TYPE.SUCCESS);
                }
            }, 500);
        }
    }

    public class FamilyPresenter {
        public void addClick(View v) {
            Intent intent = new Intent(SJJKFamilyActivity.this, SJJKFamilyAddActivity.class);
            // Started for a result so onActivityResult can show the success tip.
            startActivityForResult(intent, 1001);
        }

        public void applyClick(View v){
            Intent intent = new Intent(SJJKFamilyActivity.this,SJJKFamilyApplyActivity.class);
            // The apply screen is started without a request code, so only onRestart's reload
            // follows its return.
            startActivity(intent);
        }

    }
}
