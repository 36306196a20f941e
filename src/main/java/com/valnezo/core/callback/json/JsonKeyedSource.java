/*
 * Combines Keyed, used as a raw type, and JsonSource into one interface.
 */
package com.valnezo.core.callback.json;

import com.valnezo.core.callback.JsonSource;
import com.valnezo.core.callback.Keyed;

public interface JsonKeyedSource extends Keyed, JsonSource {
}
