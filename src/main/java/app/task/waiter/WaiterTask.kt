/*
 * Locks an anchor with the waited task's name on creation and releases it when finished.
 */
package app.task.waiter

import app.task.Task

class WaiterTask(wait: Task, private val anchor: LockableAnchor) : Task(wait.name + "_waiter", true) {

    init {
        anchor.lock(wait.name)
    }

    override fun onFinish(name: String) {
        anchor.release()
    }

    fun isHeld(): Boolean {
        return anchor.isLocked()
    }
}
