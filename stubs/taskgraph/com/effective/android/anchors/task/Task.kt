// Stand-in for the startup-task library Anchors (com.effective.android.anchors, DSAppTeam/Anchors):
// its Task, a named task of a startup task graph: ctor(id, runs on a worker thread), work `run(name)`,
// level `priority`.
package com.effective.android.anchors.task

abstract class Task(id: String, isAsyncTask: Boolean) : app.task.Task(id, isAsyncTask) {

    /** The work of the task. */
    protected abstract fun run(name: String)

    override fun onFinish(name: String) {
        run(name)
    }
}
