/*
 * Binds Banner items into image pages for a youth Banner carousel and routes taps on them.
 * onCreateHolder inflates a bare ImageView for each page, and onBindView loads the banner's image
 * URL into it and installs a click handler. trackClick reports the click with the adapter's source
 * tag, then passes the banner and its type to LinkRouter.
 */
package com.beltetix.quyouchat.s.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.imageloader.ImageLoaderClient;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.bean.Banner;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.beltetix.quyouchat.analytics2.BannerEvents;
import com.tendcloud.dot.DotOnclickListener;
import com.youth.banner.adapter.BannerAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

public class BannerImageAdapter extends BannerAdapter<Banner, BannerImageAdapter.BannerImageHolder> {

    static class BannerImageHolder extends RecyclerView.ViewHolder {
        private ImageView image;

        public BannerImageHolder(View view) {
            super(view);
            image = view.findViewById(ViewIds.view_banner_normal_iv_layout);
        }
    }

    /**
     * Tag sent with click reports; it stays null when the one-argument constructor is used.
     */
    private String source;

    public BannerImageAdapter(List<Banner> datas) {
        super(datas);
    }

    public BannerImageAdapter(List<Banner> datas, String source) {
        super(datas);
        this.source = source;
    }

    private void trackClick(Banner data, BannerImageHolder holder, View v) {
        // The click report is sent first, before any routing.
        BannerEvents.reportBannerClick(source, data.getImgUrl());
        // The context comes from the page's own view and is passed wrapped in a WeakReference.
        LinkRouter.handleBannerClick(new WeakReference<>(holder.itemView.getContext()), data,
                data.getType());
    }

    @Override
    public void onBindView(BannerImageHolder holder, Banner data, int position, int size) {
        new ImageLoaderClient().loadUrlWithPlaceholder(
                holder.image,
                data.getImgUrl(),
                com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(5.0F)
        );
        GlideImageLoader.loadImageWithoutPlaceholder(holder.image, data.getImgUrl());
        // The listener is replaced on every bind, so a recycled page always routes to the data
        // bound last.
        holder.image.setOnClickListener(DotOnclickListener.getDotOnclickListener(view -> trackClick(data, holder, view)));
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = (ImageView) LayoutInflater.from(parent.getContext())
                .inflate(LayoutRes.banner_item_image_view_new, null);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerImageHolder(imageView);
    }
}
