/*
 * Shows a post with exactly two pictures side by side. inflateBody, run from the base constructor,
 * fills the stub with the two-image layout and keeps both views. bindImages loads both pictures
 * and wires each tap to the listener with its own index.
 */
package com.beltetix.quyouchat.sweetcircle.adapter.holder;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.bean.sweetcircle.SweetCircleImg;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.beltetix.quyouchat.util3.ImageClickListener;
import com.tendcloud.dot.DotOnclickListener;

import java.util.List;

public class TwoImageHolder extends SweetCircleItemHolder {

    /**
     * Set in inflateBody during super(), hence no initializers.
     */
    private ImageView firstImage;
    private ImageView secondImage;

    public TwoImageHolder(View view, int layoutType) {
        super(view, layoutType);
    }

    @Override
    public void inflateBody(int layoutType, ViewStub stub) {
        if (stub == null) {
            throw new IllegalArgumentException("viewStub is null...");
        }
        stub.setLayoutResource(LayoutRes.sweet_circle_list_item_image_two);
        View realView = stub.inflate();
        ImageView img1 = realView.findViewById(ViewIds.sweet_circle_list_item_image_two_img1);
        ImageView img2 = realView.findViewById(ViewIds.sweet_circle_list_item_image_two_img2);
        // An id missing from the layout leaves its field null.
        if (img1 != null) {
            firstImage = img1;
        }
        if (img2 != null) {
            secondImage = img2;
        }
    }

    public void bindImages(final List<SweetCircleImg> images, final ImageClickListener listener) {
        // Any list whose size is not two hides both views instead of loading.
        if (images == null || images.size() != 2) {
            firstImage.setVisibility(View.GONE);
            secondImage.setVisibility(View.GONE);
        } else {
            GlideImageLoader.loadImageWithoutPlaceholder(firstImage, images.get(0).getUrl());
            GlideImageLoader.loadImageWithoutPlaceholder(secondImage, images.get(1).getUrl());
            // Both taps pass the full list; the first sends index 0 and the second index 1, and
            // neither marks it as video.
            firstImage.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onImageClick(images, 0, false);
                    }
                }
            }));
            secondImage.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onImageClick(images, 1, false);
                    }
                }
            }));
        }
    }
}
