package com.beltetix.quyouchat.videoshow.adapter;

import com.beltetix.quyouchat.bean.VideoShowInfo;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;

import java.util.List;

/**
 * The grid of video shows (discover page, topic page). Every item, typed (live, link) or not, is
 * drawn by VideoShowItemProvider, which tells the kinds apart itself.
 */
public class VideoShowListAdapter extends MultipleItemRvAdapter<VideoShowInfo, BaseViewHolder> {

    public VideoShowListAdapter(List<VideoShowInfo> data) {
        super(data);
        finishInitialize();
    }

    @Override
    protected int getViewType(VideoShowInfo item) {
        return new VideoShowItemProvider().viewType();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new VideoShowItemProvider());
    }
}
