package app.task

/**
 * Makes the task for a task name; a task cache asks it once per name.
 */
interface TaskCreator {
    fun create(type: String): Task
}
