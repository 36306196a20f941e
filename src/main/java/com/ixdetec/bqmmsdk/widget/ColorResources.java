package com.ixdetec.bqmmsdk.widget;

import com.ixdetec.bqmmsdk.util.ResourceHelper;

/**
 * Colors and sizes the app may override by resource name (see ResourceHelper).
 */
public class ColorResources extends ResourceHelper {
}
