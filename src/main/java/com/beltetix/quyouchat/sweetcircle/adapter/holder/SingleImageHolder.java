/*
 * Shows one picture or video poster for a post, sized from the image's own width and height.
 * inflateBody, run from the base constructor, finds the image view and the play-icon view.
 * bindImage computes the thumbnail box, loads the poster or picture URL into it, and sends taps to
 * the listener as a one-item list.
 */
package com.beltetix.quyouchat.sweetcircle.adapter.holder;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.bean.sweetcircle.SweetCircleImg;
import com.beltetix.quyouchat.util2.ScreenMetrics;
import com.beltetix.quyouchat.util3.ImageClickListener;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.List;

public class SingleImageHolder extends SweetCircleItemHolder {

    private ImageView imageView;
    private ImageView playIcon;
    /**
     * These sizes start at 0 and are computed on the first bind. imageView and playIcon have no
     * initializers because inflateBody sets them during super().
     */
    private int thumbWidth = 0;
    private int maxWidth = 0;
    private int maxHeight = 0;

    public SingleImageHolder(View view, int layoutType) {
        super(view, layoutType);
    }

    @Override
    public void inflateBody(int layoutType, ViewStub stub) {
        if (stub == null) {
            throw new IllegalArgumentException("viewStub is null...");
        }
        stub.setLayoutResource(LayoutRes.sweet_circle_list_item_image_single);
        View realView = stub.inflate();
        ImageView img = realView.findViewById(ViewIds.sweet_circle_list_item_image_single_img);
        ImageView play = realView.findViewById(ViewIds.sweet_circle_list_item_image_single_play);
        if (img != null) {
            imageView = img;
        }
        if (play != null) {
            playIcon = play;
        }
    }

    public void bindImage(final SweetCircleImg image, final boolean isVideo, final ImageClickListener listener) {
        if (image == null) {
            imageView.setVisibility(View.GONE);
            playIcon.setVisibility(View.GONE);
        } else {
            // maxWidth 0 marks the sizes as not yet computed. With a 1080 px screen and 3 px per
            // dp: thumbWidth (1080 - 120) / 2 = 480, maxWidth 1080 - 90 = 990, and maxHeight 480 *
            // 224 / 168 = 640.
            if (maxWidth == 0) {
                thumbWidth = (int) ((ScreenMetrics.screenWidth - ScreenUtil.dip2px(40)) / 2.0f);
                maxWidth = (int) (ScreenMetrics.screenWidth - ScreenUtil.dip2px(30));
                maxHeight = thumbWidth * 224 / 168;
            }

            imageView.setVisibility(View.VISIBLE);
            playIcon.setVisibility(View.VISIBLE);

            int lwidth  = image.getWidth();
            int lheight = image.getHeight();
            int thWidth = 0;
            int thHeight = 0;

            // For a landscape 1600x900 image: height 450, width 450 * 1.78 = 800, which is under
            // the 990 cap. A zero height makes the ratio infinite, the int cast gives
            // Integer.MAX_VALUE, and the cap brings it down to maxWidth.
            if (lwidth > lheight) {
                thHeight = ScreenUtil.dip2px(150);
                thWidth = (int)(thHeight*(lwidth / (float)lheight));
                thWidth = thWidth >=maxWidth ? maxWidth:thWidth;
            } else if (lwidth < lheight) {
                thWidth = ScreenUtil.dip2px(150);
                thHeight = (int)(thWidth*(lheight / (float) lwidth));
                thHeight = thHeight >= maxHeight ? maxHeight : thHeight;
            } else {
                // Equal sizes, 0x0 included, get a thumbWidth square.
                thWidth  = thumbWidth;
                thHeight = thumbWidth;
            }

            // The cast requires the image's parent in the single-image layout to be a FrameLayout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.width  = thWidth;
            layoutParams.height = thHeight;
            imageView.setLayoutParams(layoutParams);

            String url;
            // Video posts load the poster and keep the play icon; pictures hide it.
            if (isVideo) {
                url = image.getPost();
                playIcon.setVisibility(View.VISIBLE);
            } else {
                url = image.getUrl();
                playIcon.setVisibility(View.GONE);
            }

            Glide.with(AppContext.getContext()).load(url)
                    .apply(new RequestOptions().error(DrawableResources.default_img_bg).diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .into(imageView);

            imageView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // The one image is wrapped in a new list, so the listener gets a list plus
                        // index 0 and the video flag.
                        List<SweetCircleImg> images = new ArrayList<>();
                        images.add(image);
                        listener.onImageClick(images, 0, isVideo);
                    }
                }
            }));
        }
    }
}
