// Stand-in for the startup-task library Anchors (com.effective.android.anchors): its TaskCreator,
// the factory that makes the task for a task name (`createTask(taskName)`).
package com.effective.android.anchors.task

interface TaskCreator : app.task.TaskCreator {
    fun createTask(taskName: String): Task

    override fun create(type: String): app.task.Task = createTask(type)
}
