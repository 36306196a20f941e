package com.ixdetec.baseframe.storage;

import com.ixdetec.baseframe.utils.PreferenceUtils;

/**
 * The package manager's preference values; the same store as PreferenceUtils.
 */
public class PrefsHelper extends PreferenceUtils {
}
