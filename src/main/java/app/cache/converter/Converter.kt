package app.cache.converter

import java.io.InputStream
import java.io.OutputStream

/**
 * Turns a cached value into bytes and back.
 */
interface Converter {
    fun <T> write(sink: OutputStream, value: T): Boolean

    fun <T> read(source: InputStream, type: Class<T>): T?
}
