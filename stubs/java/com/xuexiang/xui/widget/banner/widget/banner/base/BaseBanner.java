/*
 * Stand-in for XUI's BaseBanner (com.xuexiang.xui, not served by any registry): a view that shows
 * one item of its source at a time. After startScroll() it moves to the next item every few
 * seconds while attached to a window; a click reports the current item to the listener.
 */
package com.xuexiang.xui.widget.banner.widget.banner.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends FrameLayout {

    public interface OnItemClickListener<E> {
        void onItemClick(View view, E item, int position);
    }

    private static final long SCROLL_PERIOD_MS = 5000;

    protected final List<E> mDatas = new ArrayList<>();
    protected int mCurrentPosition;
    private OnItemClickListener<E> mOnItemClickListener;
    private boolean mAutoScroll;

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            if (mDatas.size() > 1) {
                mCurrentPosition = (mCurrentPosition + 1) % mDatas.size();
                onShowItem(mDatas.get(mCurrentPosition), mCurrentPosition);
            }
            postDelayed(this, SCROLL_PERIOD_MS);
        }
    };

    public BaseBanner(Context context) {
        this(context, null);
    }

    public BaseBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(v -> {
            if (mOnItemClickListener != null && !mDatas.isEmpty()) {
                mOnItemClickListener.onItemClick(v, mDatas.get(mCurrentPosition), mCurrentPosition);
            }
        });
    }

    /**
     * Shows the item at position.
     */
    protected abstract void onShowItem(E item, int position);

    @SuppressWarnings("unchecked")
    public T setSource(List<E> list) {
        mDatas.clear();
        if (list != null) {
            mDatas.addAll(list);
        }
        mCurrentPosition = 0;
        if (!mDatas.isEmpty()) {
            onShowItem(mDatas.get(0), 0);
        }
        return (T) this;
    }

    public void startScroll() {
        mAutoScroll = true;
        removeCallbacks(mScrollTask);
        if (isAttachedToWindow()) {
            postDelayed(mScrollTask, SCROLL_PERIOD_MS);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<E> listener) {
        mOnItemClickListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoScroll) {
            removeCallbacks(mScrollTask);
            postDelayed(mScrollTask, SCROLL_PERIOD_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mScrollTask);
        super.onDetachedFromWindow();
    }
}
