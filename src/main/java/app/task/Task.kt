package app.task

import app.task.listener.TaskListener

/**
 * One unit of startup work. [name] identifies it in a task cache, [isAsync] says whether it runs
 * on a worker thread (true) or on the main thread (false). The work itself is [onFinish], which
 * runs once per [start] until [reset].
 */
abstract class Task(val name: String?, val isAsync: Boolean) {

    /** Tasks started together run in ascending order of this level (1 = core, 2 = splash/home). */
    var priority: Int = 0

    @Volatile
    var state: Int = STATE_IDLE
        private set

    private val listeners = ArrayList<TaskListener>()

    fun addListener(listener: TaskListener) {
        synchronized(listeners) { listeners.add(listener) }
    }

    fun removeListener(listener: TaskListener) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    private fun snapshot(): List<TaskListener> = synchronized(listeners) { ArrayList(listeners) }

    /** Called with the task that starts. */
    open fun onStart(task: Task) {}

    /** Called with the task that ended. */
    open fun onEnd(task: Task) {}

    /** The work of this task; [name] is the task's name. */
    protected abstract fun onFinish(name: String)

    fun isFinished(): Boolean = state == STATE_FINISHED

    fun isRunning(): Boolean = state == STATE_RUNNING

    /**
     * Runs the work on the calling thread. A task that has started (and not been reset) or was
     * stopped does not run again.
     */
    fun start() {
        synchronized(this) {
            if (state != STATE_IDLE) return
            state = STATE_RUNNING
        }
        onStart(this)
        snapshot().forEach { it.onStart(this) }
        try {
            onFinish(name ?: "")
        } catch (e: Throwable) {
            state = STATE_FAILED
            snapshot().forEach { it.onFail(this) }
            throw e
        }
        state = STATE_FINISHED
        onEnd(this)
        snapshot().forEach { it.onEnd(this) }
    }

    /** A task that has not started yet will not run; a running one finishes its work. */
    open fun stop() {
        synchronized(this) {
            if (state == STATE_IDLE) {
                state = STATE_STOPPED
                snapshot().forEach { it.onCancel(this) }
            }
        }
    }

    /** Makes the task runnable again. */
    open fun reset() {
        state = STATE_IDLE
    }

    override fun toString(): String = "Task(" + name + ", async=" + isAsync + ", state=" + state + ")"

    companion object {
        const val STATE_IDLE = 0
        const val STATE_RUNNING = 1
        const val STATE_FINISHED = 2
        const val STATE_FAILED = 3
        const val STATE_STOPPED = 4
    }
}
