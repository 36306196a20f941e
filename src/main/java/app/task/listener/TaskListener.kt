/*
 * Callbacks a task uses to report start, end, failure and cancellation.
 */
package app.task.listener

import app.task.Task

interface TaskListener {
    fun onEnd(task: Task)
    fun onFail(task: Task)
    fun onCancel(task: Task)
    fun onStart(task: Task)
}
