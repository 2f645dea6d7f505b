/*
 * submit rebuilds the adapter's own URL list and refreshes it all. The attach hook falls back to a
 * horizontal layout, and holders are 60 dp square ImageViews built in code. Each bind hands one
 * URL to Glide with cropping and 4 dp rounded corners, and recycling cancels that load so a reused
 * view does not show an old photo.
 */
package com.telnolia.hihealthy.sjjk.home.single.v;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.telnolia.hihealthy.tools.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * Thumbnails of an event's photos in the event rows of the single-day and family pages. The row
 * keeps its adapter and submits the current event's URLs on every bind; an empty array clears it.
 */
public class EventImageAdapter extends RecyclerView.Adapter<EventImageAdapter.ImageHolder> {

    /**
     * The list is final and owned here; submit copies entries into it instead of keeping the
     * caller's array.
     */
    private final List<String> urls = new ArrayList<>();

    public EventImageAdapter() {
    }

    /**
     * Replaces the shown images. Null or empty entries are skipped.
     */
    public void submit(String[] images) {
        urls.clear();
        if (images != null) {
            for (String url : images) {
                if (url != null && !url.isEmpty()) urls.add(url);
            }
        }
        // The old and new lists are not compared, so every row is redrawn; a row of ten photos
        // replaced by two redraws all of them.
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // 布局里未指定时用横向列表
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
        }
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The size and the 6 dp end margin are set in code because this view is not inflated from
        // a layout.
        ImageView imageView = new ImageView(parent.getContext());
        int size = Tools.dpToPx(parent.getContext(), 60);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMarginEnd(Tools.dpToPx(parent.getContext(), 6));
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        ImageView imageView = (ImageView) holder.itemView;
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped square
        // and not on the full photo.
        Glide.with(imageView)
                .load(urls.get(position))
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(Tools.dpToPx(imageView.getContext(), 4))))
                .into(imageView);
    }

    @Override
    public void onViewRecycled(@NonNull ImageHolder holder) {
        super.onViewRecycled(holder);
        // Clearing cancels any load still running for this view. A late result then cannot land in
        // a holder that is now bound to another URL.
        Glide.with(holder.itemView).clear(holder.itemView);
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        ImageHolder(@NonNull ImageView itemView) {
            super(itemView);
        }
    }
}
