package com.ixdetec.bqmmsdk.theme;

import com.ixdetec.bqmmsdk.util.ResourceHelper;

/**
 * Colors and sizes the app may override by resource name (see ResourceHelper).
 */
public class ThemeConfig extends ResourceHelper {
}
