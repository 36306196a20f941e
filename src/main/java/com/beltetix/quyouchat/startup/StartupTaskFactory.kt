/*
 * Maps each startup task name to a new instance of the matching AppInitializer task class and sets
 * its priority. Each call builds a fresh task, and names are matched exactly.
 */
package com.beltetix.quyouchat.startup

object StartupTaskFactory : com.effective.android.anchors.task.TaskCreator {
    override fun createTask(taskName: String): com.effective.android.anchors.task.Task {
        return when (taskName) {
            "task_coreInit" -> AppInitializer.CoreInitTask().apply {
                // Core tasks get priority 1, while the splash and home tasks below get priority 2.
                priority = 1
            }
            "task_coreInit_thread" -> AppInitializer.CoreInitThreadTask().apply {
                priority = 1
            }
            "task_splash_init" -> AppInitializer.SplashInitTask().apply {
                priority = 2
            }
            "task_splash_init_thread" -> AppInitializer.SplashInitThreadTask().apply {
                priority = 2
            }
            "task_home_init" -> AppInitializer.HomeInitTask().apply {
                priority = 2
            }
            "task_home_init_thread" -> AppInitializer.HomeInitThreadTask().apply {
                priority = 2
            }
            else -> AppInitializer.EmptyTask()
        }
    }
}
