/*
 * Shows blood sugar records grouped by day for the tab chosen in a row of title buttons, and
 * clears the unread tip counts that belong to each tab. The view model loads the groups, and its
 * observed list replaces the contents of the outer adapter. Each group is a pair whose key holds a
 * date and a 0/1 expand flag separated by a space, and whose value holds the readings shown in a
 * nested list. Tapping a title button moves a slider under it and switches the view model's data
 * by the button's numeric tag. Tip counts live in the shared notice-tip model, and calTipNum
 * recomputes their sum and stores it off the main thread.
 */
package com.telnolia.hihealthy.sjjk.home.v;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjklocalNoticeBinding;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.m.LocalNoticeTipMessage;
import com.telnolia.hihealthy.sjjk.home.m.LocalNoticeTipModel;
import com.telnolia.hihealthy.sjjk.home.m.SJJKGluModel;
import com.telnolia.hihealthy.sjjk.home.vm.SJJKLocalViewModel;
import com.telnolia.hihealthy.tools.LWJBaseBtn;
import com.telnolia.hihealthy.tools.Tools;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SJJKLocalNoticeActivity extends BaseActivity {
    /**
     * Data binding for the layout; its presenter is set in onCreate and fetched back in init for
     * the first tab click.
     */
    ActivitySjjklocalNoticeBinding _binding;
    SJJKLocalViewModel _viewModel;
    /**
     * Outer adapter whose backing list is edited in place, both by the observer and by header
     * clicks that flip a group's expand flag.
     */
    CommonAdapter<Pair<String, List<SJJKGluModel>>> _adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_sjjklocal_notice);
        _viewModel = ViewModelProviders.of(this).get(SJJKLocalViewModel.class);
        _binding.setPresenter(new Presenter());
        init();
    }

    @Override
    public void init() {
        _binding.nav.textTitle.setText(mContext.getString(R.string.blood_sugar_records));
        _binding.nav.btnBack.setOnClickListener(v -> {
            finish();
        });

        // Posted so it runs after layout: calculateTargetX reads on-screen positions and widths,
        // which are zero before the first measure. Selecting the first button this way also loads
        // its data and clears its tip.
        _binding.layoutTitle.post(() -> {
            if (_binding.layoutTitle.getChildCount() > 0) {
                View firstChild = _binding.layoutTitle.getChildAt(0);
                if (firstChild instanceof LWJBaseBtn) {
                    _binding.getPresenter().titleClick(firstChild);
                }
            }
        });

        // Tip dots are shown only while the overall home count is positive; each count then
        // decides its own dot.
        LocalNoticeTipModel tip = SJJKConfig.getInstance().getNoticeTip();
        if (tip != null && tip.getHomeNum() > 0) {
            // The tbr2 dot is shown briefly and its count is reset at once, without a tap, then
            // the dot is hidden after 2000 ms. The other two dots stay until their tab is tapped.
            if (tip.getTbr2Num() > 0){
                _binding.viewTipTbr2.setVisibility(View.VISIBLE);
                tip.setTbr2Num(0);
                calTipNum();
                new Handler().postDelayed(() -> _binding.viewTipTbr2.setVisibility(View.INVISIBLE), 2000);
            }

            if (tip.getTbrNum() > 0){
                _binding.viewTipTbr.setVisibility(View.VISIBLE);
            }

            if (tip.getTarNum() > 0){
                _binding.viewTipTar.setVisibility(View.VISIBLE);
            }
        }

        // Starts from the view model's current list value; the observer below later clears and
        // refills the adapter's list instead of swapping the list.
        _adapter = new CommonAdapter<Pair<String, List<SJJKGluModel>>>(mContext,
                R.layout.adapter_sjjklocal_head,
                _viewModel.getDataList().getValue()) {

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // One nested adapter is built per outer view holder and kept in the item view's
                // tag, so convert reuses it on rebinds instead of creating a new one.
                ViewHolder holder = super.onCreateViewHolder(parent, viewType);

                RecyclerView subRecyclerView = holder.getConvertView().findViewById(R.id.tb);
                subRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

                CommonAdapter<SJJKGluModel> subAdapter = new CommonAdapter<SJJKGluModel>(mContext,
                        R.layout.adapter_sjjklocal_list, new ArrayList<>()) {
                    @Override
                    protected void convert(ViewHolder subHolder, SJJKGluModel model, int position) {
                        // The divider shows only above the first reading of a group.
                        subHolder.setVisible(R.id.line, position == 0);
                        // Values are clamped to the range 2 to 30 times the unit ratio, and the
                        // clamped value is written back into the model. With a ratio of 1, a
                        // reading of 33.4 is stored and shown as 30, and 1.5 as 2.
                        if (model.getGluValue() > 30 * SJJKConfig.getInstance().getUnitRatio()){
                            model.setGluValue(30 * SJJKConfig.getInstance().getUnitRatio());
                        }

                        if (model.getGluValue() < 2 * SJJKConfig.getInstance().getUnitRatio()){
                            model.setGluValue(2 * SJJKConfig.getInstance().getUnitRatio());
                        }

                        subHolder.setText(R.id.text_glu, mContext.getString(R.string.blood_sugar_value,
                                model.getGluValue(), SJJKConfig.getInstance().getUnit()));
                        // Keeps the second space-separated part of the formatted timestamp and
                        // cuts it to five characters, so a time part of 08:15:42 shows as 08:15. A
                        // result with no space would throw here.
                        subHolder.setText(R.id.text_time, Tools.timeStamp2Date(model.getIndexTime(), null).split(" ")[1].substring(0, 5));
                    }
                };

                subRecyclerView.setAdapter(subAdapter);

                holder.itemView.setTag(R.id.tag_sub_adapter, subAdapter);

                return holder;
            }

            @Override
            protected void convert(ViewHolder holder, Pair<String, List<SJJKGluModel>> data, int position) {
                try {
                    // The key is split into date and expand flag; a key without a space is skipped
                    // and the holder is not rebound.
                    String[] infos = data.first.split(" ");
                    if (infos.length < 2) {
                        return;
                    }

                    String date = infos[0];
                    // A non-numeric flag throws NumberFormatException, which the catch below logs.
                    // Flag 0 means collapsed, and any other value gets the expanded colour and
                    // arrow.
                    int state = Integer.parseInt(infos[1]);

                    TextView textDate = holder.getView(R.id.text_date);
                    textDate.setText(date);
                    textDate.setTextColor(state == 0 ? getColor(R.color.textblack2) : getColor(R.color.textblue));

                    TextView textTotal = holder.getView(R.id.text_total);
                    textTotal.setText(mContext.getString(R.string.total_records_count, data.second.size()));

                    ImageView imageView = holder.getView(R.id.img_status);
                    imageView.setImageResource(state == 0
                            ? R.mipmap.sjjk_icon_localnotice_down
                            : R.mipmap.sjjk_icon_localnotice_up);

                    RecyclerView subRecyclerView = holder.getConvertView().findViewById(R.id.tb);
                    // The nested list is visible only for flag 1, but it is refilled for every
                    // group so it is current when the group expands.
                    subRecyclerView.setVisibility(state == 1 ? View.VISIBLE : View.GONE);

                    CommonAdapter<SJJKGluModel> subAdapter = (CommonAdapter<SJJKGluModel>)
                            holder.itemView.getTag(R.id.tag_sub_adapter);

                    subAdapter.getDatas().clear();
                    subAdapter.getDatas().addAll(data.second);
                    subAdapter.notifyDataSetChanged();

                    // A tap replaces the pair at this position with a new key whose flag is
                    // flipped, for example "d 0" becomes "d 1". Only this item is redrawn. The
                    // position is the one captured when the item was bound.
                    holder.getConvertView().setOnClickListener(v -> {
                        List<SJJKGluModel> arrayList = new ArrayList<>(data.second);
                        Pair<String, List<SJJKGluModel>> pair = new Pair<>(
                                date + (state == 0 ? " 1" : " 0"), arrayList);
                        _adapter.getDatas().set(position, pair);
                        notifyItemChanged(position);
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        _binding.tb.setAdapter(_adapter);
        _binding.tb.setLayoutManager(new LinearLayoutManager(mContext));
        // Shows the empty-state image and title when the first list is empty; the observer repeats
        // this check for each later list.
        _binding.emptyImage.setVisibility(_adapter.getDatas().isEmpty() ? View.VISIBLE : View.GONE);
        _binding.emptyTitle.setVisibility(_adapter.getDatas().isEmpty() ? View.VISIBLE : View.GONE);

        // Starts the load; results arrive through the LiveData observed next, which replaces all
        // adapter data and refreshes the empty state.
        _viewModel.dbGetData();

        _viewModel.getDataList().observe(this, aPairs -> {
            _adapter.getDatas().clear();
            _adapter.getDatas().addAll(aPairs);
            _binding.emptyImage.setVisibility(_adapter.getDatas().isEmpty() ? View.VISIBLE : View.GONE);
            _binding.emptyTitle.setVisibility(_adapter.getDatas().isEmpty() ? View.VISIBLE : View.GONE);
            _adapter.notifyDataSetChanged();
        });

    }

    /**
     * Click handler bound from the layout for the title buttons; each button's tag must parse as
     * an int.
     */
    public class Presenter {
        /**
         * Enabling every button and then disabling the tapped one marks it as the current tab and
         * blocks repeat taps on it. The slider then animates over 300 ms from wherever it is now.
         */
        public void titleClick(View view) {

            for (int i = 0; i < _binding.layoutTitle.getChildCount(); i++) {
                _binding.layoutTitle.getChildAt(i).setEnabled(true);
            }

            LWJBaseBtn baseBtn = (LWJBaseBtn) view;
            baseBtn.setEnabled(false);

            int targetTranslationX = calculateTargetX(baseBtn);
            ObjectAnimator animator = ObjectAnimator.ofFloat(_binding.slider, "translationX",
                    _binding.slider.getTranslationX(),
                    targetTranslationX);
            animator.setDuration(300);
            animator.start();

            int tag = Integer.parseInt(view.getTag().toString());
            _viewModel.updateCurrentData(tag);

            LocalNoticeTipModel tip = SJJKConfig.getInstance().getNoticeTip();
            // Tags 1, 2 and 3 clear the tbr2, tbr and tar counts and hide their dots; other tags
            // change no count. The sum is recomputed only when the overall count was positive.
            if (tip != null && tip.getHomeNum() > 0) {
                switch (tag) {
                    case 1:
                        if (tip.getTbr2Num() > 0) {
                            tip.setTbr2Num(0);
                            _binding.viewTipTbr2.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case 2:
                        if (tip.getTbrNum() > 0) {
                            tip.setTbrNum(0);
                            _binding.viewTipTbr.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case 3:
                        if (tip.getTarNum() > 0) {
                            tip.setTarNum(0);
                            _binding.viewTipTar.setVisibility(View.INVISIBLE);
                        }
                        break;
                }
                calTipNum();
            }
        }

        /**
         * Returns the slider translation that centres it under the button, measured from the left
         * content edge of the slider's parent. Example: button at window x 300 with width 100,
         * parent at x 20 with padding 16, slider width 40 gives 300 - 20 - 16 + 50 - 20 = 294.
         */
        private int calculateTargetX(LWJBaseBtn targetBtn) {
            int[] location = new int[2];
            targetBtn.getLocationInWindow(location);

            View parent = (View) _binding.slider.getParent();
            int[] parentLocation = new int[2];
            parent.getLocationInWindow(parentLocation);

            int parentPadding = parent.getPaddingLeft();

            return location[0] - parentLocation[0] - parentPadding
                    + (targetBtn.getWidth() / 2)
                    - (_binding.slider.getWidth() / 2);
        }
    }

    /**
     * The overall count becomes the sum of the three counts. When it reaches 0, a sticky false
     * message is posted so later subscribers still receive it. The model is saved on a new thread
     * to keep the DAO call off the main thread. Callers check that the tip model is not null
     * first.
     */
    private void calTipNum(){
        LocalNoticeTipModel tip = SJJKConfig.getInstance().getNoticeTip();
        tip.setHomeNum(tip.getTbr2Num() + tip.getTbrNum() + tip.getTarNum());
        if (tip.getHomeNum() == 0) {
            EventBus.getDefault().postSticky(new LocalNoticeTipMessage(false));
        }
        new Thread(() -> SJJKConfig.getInstance().getDb().localNoticeTipDao().updateTipModel(tip)).start();
    }
}
