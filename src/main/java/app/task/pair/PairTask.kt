/*
 * Combines two tasks into one, sending start events to startTask and end events to endTask, while
 * TaskCache hands out one task per type name.
 */
package app.task.pair

import app.task.Task
import app.task.TaskCreator

class PairTask protected constructor() : Task(null, false) {
    /**
     * Both must be assigned before any callback, stop or reset, or the access throws.
     */
    lateinit var startTask: Task
    lateinit var endTask: Task

    override fun onStart(task:Task) {
        startTask.onStart(task)
    }

    override fun onEnd(task:Task) {
        endTask.onEnd(task)
    }

    /**
     * Only startTask is stopped.
     */
    override fun stop() {
        synchronized(this) {
            startTask.stop()
        }
    }

    override fun reset() {
        super.reset()
        endTask.reset()
        startTask.reset()
    }

    public override fun onFinish(name: String) {
    }

    companion object {
        fun create(): PairTask = PairTask()
    }

    open class TaskCache(private val taskCreator: TaskCreator) {
        private val tasks = linkedMapOf<String, Task>()

        // Returns the cached task for the type, creating and caching it on first request.
        operator fun get(type: String?): Task {
            synchronized(this) {
                // A null type is never cached, so it always fails at the non-null assertion.
                return tasks[type] ?: taskCreator.create(type!!).also {
                    tasks[type] = it
                }
            }
        }
    }
}
