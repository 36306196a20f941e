package com.beltetix.quyouchat.upload.base

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Every wrapper shares one pending flag, so only the first observer to clear it gets each
        // value.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }
        // Each value set is delivered only once
        super.observe(owner, Observer { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    override fun setValue(value: T?) {
        // Set before super.setValue so the wrappers, dispatched during that call, find the flag
        // raised.
        pending.set(true)
        super.setValue(value)
    }

    /**
     * Posts a value from any thread; observers get it on the main thread, once.
     */
    fun postEvent(value: T?) {
        postValue(value)
    }

    /**
     * The value last set, without consuming it.
     */
    fun peekValue(): T? = value

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
