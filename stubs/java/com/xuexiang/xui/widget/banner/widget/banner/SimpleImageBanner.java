/*
 * Stand-in for XUI's SimpleImageBanner (com.xuexiang.xui, not served by any registry): a banner of
 * BannerItem images, each loaded from its url with Glide into one ImageView.
 */
package com.xuexiang.xui.widget.banner.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.xuexiang.xui.widget.banner.widget.banner.base.BaseBanner;

public class SimpleImageBanner extends BaseBanner<BannerItem, SimpleImageBanner> {

    private final ImageView mImageView;

    public SimpleImageBanner(Context context) {
        this(context, null);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onShowItem(BannerItem item, int position) {
        try {
            Glide.with(this).load(item.getImgUrl()).into(mImageView);
        } catch (RuntimeException e) {
            // Glide refuses a view whose activity is already destroyed; the image is then skipped.
            Log.w("SimpleImageBanner", "image not loaded: " + e);
        }
    }
}
