package app.cache.converter

import java.io.InputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.OutputStream
import java.io.Serializable

/**
 * Java serialization: a value must be Serializable (strings, numbers, beans that implement it).
 */
class DefaultConverter : Converter {
    override fun <T> write(sink: OutputStream, value: T): Boolean {
        if (value !is Serializable) return false
        ObjectOutputStream(sink).use { it.writeObject(value) }
        return true
    }

    override fun <T> read(source: InputStream, type: Class<T>): T? =
        ObjectInputStream(source).use { type.cast(it.readObject()) }
}
