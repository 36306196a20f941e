package com.beltetix.quyouchat.bean.sweetcircle;

import com.beltetix.quyouchat.util3.SweetCircleItem;

/**
 * The row shown when a post list is empty.
 */
public class SweetCircleEmpty extends SweetCircleItem {
}
