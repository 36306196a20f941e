/*
 * Shows a post's pictures in a grid of up to three rows of three image views. inflateBody, run
 * from the base constructor, fills the ViewStub with the grid layout and caches the rows and cells
 * in arrays. bindImages then shows one cell per picture, row by row, and routes each tap to the
 * listener with the picture's index.
 */
package com.beltetix.quyouchat.sweetcircle.adapter.holder;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.bean.sweetcircle.SweetCircleImg;
import com.beltetix.quyouchat.util3.ImageClickListener;
import com.tendcloud.dot.DotOnclickListener;

import java.util.List;

public class MultiImageHolder extends SweetCircleItemHolder {

    /**
     * Left without initializers because inflateBody assigns them during super(). An initializer
     * here would run afterwards and overwrite them.
     */
    private LinearLayout[] rowLayouts;
    private ImageView[] imageViews;

    public MultiImageHolder(View view, int layoutType) {
        super(view, layoutType);
        view.getContext();
    }

    @Override
    public void inflateBody(int layoutType, ViewStub stub) {
        if (stub == null) {
            throw new IllegalArgumentException("viewStub is null...");
        }
        stub.setLayoutResource(LayoutRes.sweet_circle_list_item_image_multi);
        View realView = stub.inflate();

        // Indexes 0-2 are rows and 0-8 are cells; cell i lives in row i / 3.
        rowLayouts = new LinearLayout[3];
        imageViews = new ImageView[9];
        rowLayouts[0] = (LinearLayout) realView.findViewById(ViewIds.sweet_circle_list_item_image_row1);
        rowLayouts[1] = (LinearLayout) realView.findViewById(ViewIds.sweet_circle_list_item_image_row2);
        rowLayouts[2] = (LinearLayout) realView.findViewById(ViewIds.sweet_circle_list_item_image_row3);
        imageViews[0] = (ImageView) realView.findViewById(ViewIds.sweet_circle_list_item_image_img1);
        imageViews[1] = (ImageView) realView.findViewById(ViewIds.sweet_circle_list_item_image_img2);
        imageViews[2] = (ImageView) realView.findViewById(ViewIds.sweet_circle_list_item_image_img3);
        imageViews[3] = (ImageView) realView.findViewById(ViewIds.sweet_circle_list_item_image_img4);
        imageViews[4] = (ImageView) realView.findViewById(ViewIds.sweet_circle_list_item_image_img5);
        imageViews[5] = (ImageView) realView.findViewById(ViewIds.sweet_circle_list_item_image_img6);
        imageViews[6] = (ImageView) realView.findViewById(ViewIds.sweet_circle_list_item_image_img7);
        imageViews[7] = (ImageView) realView.findViewById(ViewIds.sweet_circle_list_item_image_img8);
        imageViews[8] = (ImageView) realView.findViewById(ViewIds.sweet_circle_list_item_image_img9);
    }

    public void bindImages(final List<SweetCircleImg> images, final ImageClickListener listener) {
        // All rows start hidden, so a null, empty or single-picture list leaves the whole grid
        // gone.
        for (LinearLayout layout : rowLayouts) {
            layout.setVisibility(View.GONE);
        }

        if (images != null && images.size() > 1) {
            for (int i = 0; i < imageViews.length; i++) {
                final int index = i;
                int r = index / 3;
                // With five pictures, rows 0 and 1 become visible and cells 0-4 load. Cell 5 turns
                // INVISIBLE, which keeps its space in row 1, and row 2 stays hidden.
                if (i < images.size()) {
                    if (rowLayouts[r].getVisibility() == View.GONE) {
                        rowLayouts[r].setVisibility(View.VISIBLE);
                    }
                    if (imageViews[i].getVisibility() == View.INVISIBLE) {
                        imageViews[i].setVisibility(View.VISIBLE);
                    }
                    imageViews[i].setId(images.get(i).getUrl().hashCode());
                    // Glide is bound to the application context, so the request follows the
                    // application's lifecycle rather than a screen's. A failed load shows
                    // default_img_bg, and only the decoded resource is disk-cached.
                    Glide.with(AppContext.getContext()).load(images.get(i).getUrl())
                            .apply(new RequestOptions().error(DrawableResources.default_img_bg).diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                            .into(imageViews[i]);
                    // The click passes the whole list, so a list of more than nine pictures still
                    // reaches the listener even though only nine cells show. index is a final
                    // per-iteration copy of i.
                    imageViews[i].setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.onImageClick(images, index, false);
                            }
                        }
                    }));
                } else {
                    // A row is hidden when its first cell has no picture, since then the whole row
                    // is empty.
                    if (i % 3 == 0 && rowLayouts[r].getVisibility() == View.VISIBLE) {
                        rowLayouts[r].setVisibility(View.GONE);
                    }
                    if (imageViews[i].getVisibility() == View.VISIBLE) {
                        imageViews[i].setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }
}
