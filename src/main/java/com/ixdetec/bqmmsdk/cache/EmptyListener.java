/*
 * Implements SdkListener without declaring any members of its own.
 */
package com.ixdetec.bqmmsdk.cache;

import com.ixdetec.bqmmsdk.core.SdkListener;

public class EmptyListener implements SdkListener {
}
