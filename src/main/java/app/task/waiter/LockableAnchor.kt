package app.task.waiter

import java.util.concurrent.TimeUnit

/**
 * A latch held while a task is awaited: [lock] holds it for the named task, [release] lets every
 * [await] caller go on.
 */
class LockableAnchor {
    private val lock = Object()
    private var holder: String? = null
    private var locked = false

    fun lock(name: String?) {
        synchronized(lock) {
            holder = name
            locked = true
        }
    }

    fun release() {
        synchronized(lock) {
            locked = false
            holder = null
            lock.notifyAll()
        }
    }

    fun isLocked(): Boolean = synchronized(lock) { locked }

    /** The name of the task the anchor waits for, or null when released. */
    fun holder(): String? = synchronized(lock) { holder }

    /** Blocks until released or until [timeoutMs] passes; true when released. */
    fun await(timeoutMs: Long): Boolean {
        val end = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(timeoutMs)
        synchronized(lock) {
            while (locked) {
                val left = TimeUnit.NANOSECONDS.toMillis(end - System.nanoTime())
                if (left <= 0) return false
                lock.wait(left)
            }
            return true
        }
    }
}
