/*
 * Shows the user's saved articles in a swipe-to-delete list. The adapter and CollectVM share one
 * list: the view model fills or trims it, and this activity redraws only when the view model's net
 * tag changes. Tapping a row opens FoundDetailActivity with the article id and status. Swiping a
 * row shows a delete action that calls the view model and removes the row locally. A FoundMessage
 * of any type other than 1 reloads the list from the network.
 */
package com.telnolia.hihealthy.found.v;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.base.NetModel;
import com.telnolia.hihealthy.databinding.ActivityCollectBinding;
import com.telnolia.hihealthy.found.m.CollectModel;
import com.telnolia.hihealthy.found.vm.CollectVM;
import com.telnolia.hihealthy.message.FoundMessage;
import com.telnolia.hihealthy.tools.Tools;
import com.squareup.picasso.Picasso;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectActivity extends BaseActivity {
    ActivityCollectBinding mBinding;
    CollectVM mVM;
    /**
     * Created in init after the observer is registered. This works because LiveData only calls
     * onChanged once the activity is started, which happens after onCreate returns.
     */
    CommonAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    @Override
    public void init() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_collect);
        // Scoped to this activity, so the same CollectVM and its list survive configuration
        // changes.
        mVM = ViewModelProviders.of(this).get(CollectVM.class);
        ((TextView) mBinding.nav.findViewById(R.id.title)).setText("我的收藏");
        mBinding.nav.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //监听网络请求
        mVM.getNetTag().observe(this, new Observer<NetModel>() {
            @Override
            public void onChanged(NetModel netModel) {
                if (netModel.error == null) {
                    // Both request types redraw the whole list. After either one, the empty
                    // placeholder shows exactly when the shared list has no items.
                    if (netModel.type == NetModel.NTYPE.GET) {
                        //数据请求刷新
                        mAdapter.notifyDataSetChanged();
                    } else {
                        //删除操作直接刷新
                        mAdapter.notifyDataSetChanged();
                    }
                    //无数据
                    mBinding.empty.setVisibility(mVM.getmData().size() == 0 ? View.VISIBLE : View.GONE);
                } else {
                    // On failure only the error hud appears; the list and the empty view keep
                    // their previous state.
                    Config.hud.showErrorWithStatus(netModel.error);
                }
            }
        });

        //初始化列表adapter
        mAdapter = new CommonAdapter<CollectModel>(mContext, R.layout.adapter_collect_list, mVM.getmData()) {
            @Override
            protected void convert(ViewHolder holder, final CollectModel model, int position) {
                // Rows are rebound on reuse, so the click listener is replaced each time with one
                // that captures this row's model.
                ImageView icon = holder.getConvertView().findViewById(R.id.icon);
                Picasso.with(mContext).load(model.getArticle_image()).into(icon);
                holder.setText(R.id.text_title, model.getArticle_title());
                holder.setText(R.id.text_time, model.getCreate_time());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Without a connection the detail page is not opened and only the error
                        // hud is shown.
                        if (!Tools.isNetworkConnected(mContext)) {
                            Config.hud.showErrorWithStatus("网络异常");
                            return;
                        }

                        Intent intent = new Intent(mContext, FoundDetailActivity.class);
                        // FoundDetailActivity reads both extras with a default of 1 and builds its
                        // page URL from them.
                        intent.putExtra("id", model.getArticle_id());
                        intent.putExtra("status", model.getArticle_status());
                        startActivity(intent);
                    }
                });
            }
        };

        //设置侧滑删除
        mBinding.tb.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.tb.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                // Each row gets this one right-side delete item, so a click on any row's menu
                // means delete.
                SwipeMenuItem item = new SwipeMenuItem(mContext);
                item.setBackgroundColor(Color.parseColor("#FF3D39"));
                item.setText("删除").setTextColor(Color.WHITE).setHeight(ViewGroup.LayoutParams.MATCH_PARENT).setWidth(170);
                rightMenu.addMenuItem(item);
            }
        });

        mBinding.tb.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int pos) {
                // The article id is read before the row is removed. Swapping the two lines would
                // delete the id of the following item, or throw on the last row. The adapter is
                // not notified here, so the row leaves the screen when the net tag next changes.
                menuBridge.closeMenu();
                mVM.netDelete(mVM.getmData().get(pos).getArticle_id());

                mVM.getmData().remove(pos);
            }
        });

        mBinding.tb.setAdapter(mAdapter);
    }

    //接收消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageFound(FoundMessage model) {
        //点赞不改变数据，收藏改变，实时刷新
        if (model.type != 1) {
            // Changes to saved articles alter this list, so it is fetched again; type 1 messages
            // (likes) are ignored.
            mVM.netGet();
        }
    }
}
