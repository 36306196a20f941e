package androidx.activity.result.d

import android.content.Context
import android.content.Intent

/**
 * Turns an input of type [I] into an [Intent] to launch and converts the
 * result of the launched activity into [O].
 */
abstract class a<I, O> {
    /**
     * Creates the intent to launch for [input].
     */
    abstract fun a(context: Context, input: I): Intent

    /**
     * Returns a result that is already known without launching anything, or null.
     */
    open fun b(context: Context, input: I): a_2<O>? = null

    /**
     * Converts the result code and data of the finished activity into [O].
     */
    abstract fun c(resultCode: Int, intent: Intent?): O

    /**
     * Holds a result that is available synchronously.
     */
    class a_2<T>(private val a: T) {
        /**
         * Returns exactly the value given to the constructor; the holder never replaces it, so
         * every call yields the same reference.
         */
        fun a(): T = a
    }
}
