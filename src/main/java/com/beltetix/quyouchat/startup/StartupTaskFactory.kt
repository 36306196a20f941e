package com.beltetix.quyouchat.startup

object StartupTaskFactory : g.m.a.a.g.c {
    override fun a(taskName: String): g.m.a.a.g.b {
        return when (taskName) {
            "task_coreInit" -> AppInitializer.CoreInitTask().apply {
                // Core tasks get s(1), while the splash and home tasks below get s(2).
                s(1)
            }
            "task_coreInit_thread" -> AppInitializer.CoreInitThreadTask().apply {
                s(1)
            }
            "task_splash_init" -> AppInitializer.SplashInitTask().apply {
                s(2)
            }
            "task_splash_init_thread" -> AppInitializer.SplashInitThreadTask().apply {
                s(2)
            }
            "task_home_init" -> AppInitializer.HomeInitTask().apply {
                s(2)
            }
            "task_home_init_thread" -> AppInitializer.HomeInitThreadTask().apply {
                s(2)
            }
            else -> AppInitializer.EmptyTask()
        }
    }
}
