package com.beltetix.quyouchat.util3;

import java.io.Serializable;

/**
 * A row of a sweet-circle list: a post, or the cover / likes / empty row around the posts. A plain
 * item is a spacer row.
 */
public class SweetCircleItem implements Serializable {
}
