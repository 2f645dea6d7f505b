/*
 * Lists articles under title buttons, using one shared FoundVM list shown through a multi-type
 * adapter with a banner header row and plain list rows. Tab clicks, pull-to-refresh and the search
 * box all call into FoundVM. Its net model LiveData tells this fragment when to redraw and whether
 * to show the empty placeholder. Tapping a banner or a row opens FoundDetailActivity. FoundMessage
 * events from that page change like and collect counts locally, without a network call.
 */
package com.telnolia.hihealthy.found.v;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseFragment;
import com.telnolia.hihealthy.base.NetModel;
import com.telnolia.hihealthy.databinding.FragmentFoundBinding;
import com.telnolia.hihealthy.found.m.FoundModel;
import com.telnolia.hihealthy.found.vm.FoundVM;
import com.telnolia.hihealthy.message.FoundMessage;
import com.telnolia.hihealthy.tools.Tools;
import com.squareup.picasso.Picasso;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;
import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;
import com.xuexiang.xui.widget.banner.widget.banner.base.BaseBanner;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FoundFragment extends BaseFragment {
    FragmentFoundBinding mBinding;
    FoundVM mVM;
    MultiItemTypeAdapter mAdapter;

    /**
     * Order of the selected tab, taken from its button tag. Pull-to-refresh reuses it to reload
     * the same tab.
     */
    int mIndex = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_found, container, false);
        mVM = ViewModelProviders.of(this).get(FoundVM.class);

        mEventBus = EventBus.getDefault();
        // Registered here so messageFound receives the FoundMessage events posted by
        // FoundDetailActivity.
        mEventBus.register(this);

        View view = mBinding.getRoot();
        // init runs after mVM and mBinding are set, because every listener it installs reads them.
        init();

        return view;
    }

    @Override
    public void init() {
        mBinding.btnTitle1.setOnClickListener(btnTopClickListener);
        mBinding.btnTitle2.setOnClickListener(btnTopClickListener);
        mBinding.btnTitle3.setOnClickListener(btnTopClickListener);

        mBinding.btnCollect.setOnClickListener(collectClickListen);

        //监听首页和列表加载
        mVM.getmNetModel().observe(this, new Observer<NetModel>() {
            @Override
            public void onChanged(NetModel model) {

                //如果刷新控件存在则取消刷新样式
                if (mBinding.layoutRefresh != null) {
                    mBinding.layoutRefresh.setRefreshing(false);
                }
                //如果请求没有失败，则刷新数据
                if (model.error == null) {
                    if (model.type == NetModel.NTYPE.GET) {
                        //全局刷新
                        mAdapter.notifyDataSetChanged();
                    }
                }
                // Runs after success and failure alike. The placeholder hides when the top data
                // has more than two entries or the list has any item. For example, two top entries
                // and an empty list leave it visible.
                mBinding.empty.setVisibility(mVM.getmTopData().size() > 2 || mVM.getmData().size() > 0 ? View.GONE : View.VISIBLE);
            }
        });

        //搜索框
        mBinding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            // Fires on every edit, including the setText("") calls on refresh and tab switch, so
            // those also run onSerch with an empty query.
            @Override
            public void afterTextChanged(Editable editable) {
                //搜索列表内容
                mVM.onSerch(editable.toString());
            }
        });

        //添加列表组件到adapter
        mAdapter = new MultiItemTypeAdapter(mContext, mVM.getmData());
        // The two delegates split rows by FoundModel.isHead, so each item matches exactly one of
        // them.
        mAdapter.addItemViewDelegate(mHeadAdapter);
        mAdapter.addItemViewDelegate(mListAdapter);

        mBinding.tb.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.tb.setAdapter(mAdapter);

        //刷新控件进度颜色
        mBinding.layoutRefresh.setColorSchemeColors(0xFF03B795);
        mBinding.layoutRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mBinding.editSearch.setText("");
                mBinding.editSearch.clearFocus();
                // Clearing the text first also runs onSerch(""); then the current tab reloads. The
                // observer stops the spinner on the next net model change.
                mVM.netGet(mIndex);
            }
        });
    }

    //顶部标题切换按钮事件
    View.OnClickListener btnTopClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Resets every Button in the top bar to the unselected style before the clicked one is
            // styled; children that are not buttons are skipped.
            for (int i = 0; i < mBinding.layoutTop.getChildCount(); i++) {
                if (mBinding.layoutTop.getChildAt(i) instanceof Button) {
                    Button button = (Button) mBinding.layoutTop.getChildAt(i);
                    button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                    button.setTextColor(getResources().getColor(R.color.textblack));
                    button.getPaint().setFakeBoldText(false);
                }
            }

            Button btnSelect = (Button) view;
            btnSelect.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
            btnSelect.setTextColor(getResources().getColor(R.color.textgreen));
            btnSelect.getPaint().setFakeBoldText(true);

            //标签过度效果
            int order = Integer.valueOf(view.getTag().toString()) - 300;
            // The tag must parse as an integer; subtracting 300 gives the tab order. Tag "302"
            // gives order 2 and moves the slider (2 - 1) × 125 dp, that is 125 dp; order 1 leaves
            // it at 0.
            mBinding.slider.setTranslationX(Tools.dpToPx(mContext, (order - 1) * (25 + 100)));
            //清空搜索框搜索内容
            mBinding.editSearch.setText("");

            // Stored before the request so a later pull-to-refresh reloads this tab.
            mIndex = order;
            mVM.netGet(order);
        }
    };

    //点击进入收藏列表
    View.OnClickListener collectClickListen = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(mContext, CollectActivity.class);
            // SINGLE_TOP stops a second collect screen from being stacked if one is already on
            // top.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    };

    //轮播图adapter
    ItemViewDelegate mHeadAdapter = new ItemViewDelegate<FoundModel>() {
        @Override
        public boolean isForViewType(FoundModel foundModel, int position) {
            return foundModel.isHead;
        }

        @Override
        public void convert(ViewHolder viewHolder, final FoundModel foundModel, int position) {
            SimpleImageBanner banner = viewHolder.getConvertView().findViewById(R.id.banner);
            // Images come from getmBannerList, while clicks index getmTopData by bannerPosition.
            // The top data must therefore hold a matching entry, in the same order, at each banner
            // position.
            banner.setSource(mVM.getmBannerList()).startScroll();

            banner.setOnItemClickListener(new BaseBanner.OnItemClickListener<BannerItem>() {
                @Override
                public void onItemClick(View view, BannerItem bannerItem, int bannerPosition) {
                    if (!Tools.isNetworkConnected(mContext)) {
                        Config.hud.showErrorWithStatus("网络异常");
                        return;
                    }

                    Intent intent = new Intent(mContext, FoundDetailActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // No status extra is passed, so the detail page builds its URL with status 1.
                    intent.putExtra("id", mVM.getmTopData().get(bannerPosition).getId());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.adapter_found_head;
        }
    };

    //正常列表adapter
    ItemViewDelegate mListAdapter = new ItemViewDelegate<FoundModel>() {
        @Override
        public boolean isForViewType(FoundModel foundModel, int position) {
            return !foundModel.isHead;
        }

        @Override
        public void convert(ViewHolder viewHolder, final FoundModel foundModel, int position) {
            viewHolder.setText(R.id.text_title, foundModel.getTitle());

            ImageView image = viewHolder.getConvertView().findViewById(R.id.img);
            Picasso.with(mContext).load(foundModel.getImage()).into(image);

            // With collect_num 12 and like_num 3 this reads "12收藏| 3赞".
            viewHolder.setText(R.id.text_share, foundModel.getCollect_num() + "收藏| " + foundModel.getLike_num() + "赞");
            viewHolder.setText(R.id.text_time, foundModel.getOn_time());
            viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!Tools.isNetworkConnected(mContext)) {
                        Config.hud.showErrorWithStatus("网络异常");
                        return;
                    }

                    Intent intent = new Intent(mContext, FoundDetailActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("id", foundModel.getId());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.adapter_found_list;
        }
    };

    //接收消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageFound(FoundMessage model) {
        //查询需要的条目接受消息，收藏/点赞
        //仅本地消息传递响应就行，无需请求网络
        for (FoundModel item : mVM.getmData()) {
            // Every item with the matching id is adjusted. A value of 1 adds one and any other
            // value subtracts one, so like_num 5 becomes 6 on value 1 and 4 on value 0. Type 1
            // changes likes; any other type changes collects.
            if (item.getId() == model.id) {
                if (model.type == 1) {//点赞
                    item.setLike_num(item.getLike_num() + (model.value == 1 ? 1 : -1));
                } else {//收藏
                    item.setCollect_num(item.getCollect_num() + (model.value == 1 ? 1 : -1));
                }
                // Redraws the whole list after each matching item.
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        //离开时取消搜索框焦点
        mBinding.editSearch.clearFocus();
    }
}
