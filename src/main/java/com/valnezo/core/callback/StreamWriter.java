/*
 * Writes its content to a supplied OutputStream through its single writeTo method.
 */
package com.valnezo.core.callback;

import java.io.OutputStream;

public interface StreamWriter {
    void writeTo(OutputStream outputStream);

}
