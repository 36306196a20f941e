/*
 * Backs the image grid of the post editor. The grid holds maxCount real media, followed by one
 * blank LocalMedia drawn as an add tile whenever fewer than nine are picked. setNewData and remove
 * keep that trailing tile in place, and getData hides it from callers.
 */
package com.beltetix.quyouchat.sweetcircle.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.media.MediaPickHelper;
import com.beltetix.quyouchat.util2.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SweetCirclePublicAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    private int maxCount;

    public SweetCirclePublicAdapter() {
        super(LayoutRes.sweet_circle_public_img_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        ImageView imageView = helper.getView(ViewIds.sweet_circle_public_img_item_icon);
        View deleteView = helper.getView(ViewIds.sweet_circle_public_img_item_del);
        // The add tile sits at index maxCount. With nine media there is no index 9, so no row is
        // treated as the add tile.
        if (isAddItem(helper.getAdapterPosition())) {
            GlideImageLoader.loadRoundedResourceImage(imageView, DrawableResources.add, 8);
            deleteView.setVisibility(View.INVISIBLE);
            helper.setGone(ViewIds.sweet_circle_public_img_item_play, false);
        } else {
            String url = MediaPickHelper.getMediaPath(item);
            helper.addOnClickListener(ViewIds.sweet_circle_public_img_item_del);
            deleteView.setVisibility(View.VISIBLE);
            GlideImageLoader.loadImageSkipCache(imageView, url, false);
            helper.setGone(ViewIds.sweet_circle_public_img_item_play, PictureMimeType.isHasVideo(item.getMimeType()));
        }
    }

    public boolean isAddItem(int position) {
        return position == maxCount;
    }

    @Override
    public List<LocalMedia> getData() {
        // Returns a copy. When the list is longer than maxCount, the extra last entry is the add
        // tile and is dropped.
        List<LocalMedia> items = new ArrayList<>(super.getData());
        if (items.size() > maxCount) {
            items.remove(items.size() - 1);
        }
        return items;
    }

    @Override
    public void remove(int position) {
        if (maxCount > 0) {
            // A full grid has no add tile, so one is appended before shrinking. With nine media,
            // removing index 2 gives ten entries and maxCount 8, then nine entries whose last, at
            // index 8, is the add tile.
            if (maxCount == 9) {
                addData(new LocalMedia());
            }
            --maxCount;
        }
        super.remove(position);
    }

    @Override
    public void setNewData(List<LocalMedia> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        maxCount = list.size();
        if (maxCount < 9) {
            // The placeholder is appended to the caller's own list, so that list must be mutable.
            list.add(new LocalMedia());
        }
        super.setNewData(list);
    }
}
