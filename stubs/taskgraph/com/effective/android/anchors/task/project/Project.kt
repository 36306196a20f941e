// Stand-in for the startup-task library Anchors (com.effective.android.anchors): of its Project only
// the TaskFactory, the task cache that asks its creator once per task name.
package com.effective.android.anchors.task.project

import app.task.pair.PairTask
import app.task.pair.core.cache.base.TaskCacheContract
import com.effective.android.anchors.task.TaskCreator

class Project private constructor() {

    open class TaskFactory(taskCreator: TaskCreator) : PairTask.TaskCache(taskCreator), TaskCacheContract.TaskCache
}
