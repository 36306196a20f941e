/*
 * Callback that receives an int array through its single onResult method.
 */
package com.valnezo.core.callback;

public interface ArrayCallback {
    void onResult(int[] state);

}
