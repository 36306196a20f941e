package com.beltetix.quyouchat.util3;

import com.beltetix.quyouchat.bean.sweetcircle.SweetCircleImg;

import java.util.List;

/**
 * A picture (or the video cover) of a moment was tapped: the moment's pictures, the index tapped.
 */
public interface ImageClickListener {
    void onImageClick(List<SweetCircleImg> images, int position, boolean isVideo);
}
