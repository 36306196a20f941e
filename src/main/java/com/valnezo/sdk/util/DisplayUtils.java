package com.valnezo.sdk.util;

/**
 * Same conversions as DpUtil.
 */
public class DisplayUtils extends DpUtil {
}
