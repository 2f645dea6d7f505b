package com.telnolia.hihealthy.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import butterknife.Unbinder;

/**
 * Base of the app's fragments. Subclasses inflate in onCreateView (keeping the root in
 * mRootLayout when they reuse it), may register mEventBus there, and do their setup in init().
 * Each time the view goes, the ButterKnife binding is released and mEventBus is unregistered,
 * so a recreated view can bind and register again.
 */
public class BaseFragment extends Fragment {
    public Context mContext;
    public View mRootLayout;
    public Unbinder unbinder;
    public EventBus mEventBus;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * 初始化数据
     */
    public void init() {}

    /**
     * 加载数据
     */
    public void loadData() {}

    @Override
    public void onDestroyView() {
        if (mEventBus != null && mEventBus.isRegistered(this)) {
            mEventBus.unregister(this);
        }
        if (unbinder != null) {
            try {
                unbinder.unbind();
            } catch (IllegalStateException e) {
                // Already unbound.
            }
            unbinder = null;
        }
        super.onDestroyView();
    }
}
