package app.task.pair.core.cache.base

import app.task.Task

/**
 * What a task graph needs from its task source.
 */
interface TaskCacheContract {

    /**
     * Hands out the task for a name, the same instance for the same name.
     */
    interface TaskCache {
        operator fun get(type: String?): Task
    }
}
