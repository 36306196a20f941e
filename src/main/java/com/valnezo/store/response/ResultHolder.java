/*
 * Base for parsed replies. It reads error_code, defaulting to -1, and builds data with the given
 * Constructor; a failing construct prints the exception and leaves data null.
 */
package com.valnezo.store.response;

import com.valnezo.a.codec.JsonWrapper;
import com.valnezo.core.data.Constructor;

public class ResultHolder<D> {
    public final int errorCode;
    public final D data;

    ResultHolder(JsonWrapper wrapper, Constructor<D, JsonWrapper> ctor) {
        errorCode = wrapper.getInt("error_code", -1);
        // The local is needed because a final field cannot be assigned both in the try and again
        // after the catch.
        D data2 = null;
        try {
            data2 = ctor.construct(wrapper);
        } catch (Exception e) {
            e.printStackTrace();
        }
        data = data2;
    }
}
