/*
 * Starts four groups of startup tasks, each by building a PairTask from a condition, a TaskCache
 * supplier and task-name lists, then calling pair(). Every condition returns the companion's
 * initialized flag, and every supplier creates a new AppInitializer. The core and splash name
 * lists depend on QycApplication.hasAcceptedProtocol() and are empty until it returns true; the
 * home and core-plus-splash lists are fixed.
 */
package com.beltetix.quyouchat.startup

import app.task.pair.PairTask
import app.task.pair.core.cache.base.TaskCacheContract.TaskCache
import app.task.pair.core.condition
import app.task.pair.core.conditionTaskSupplier
import app.task.pair.core.once
import app.task.pair.core.pair
import app.task.pair.core.registerThreadTask
import app.task.pair.core.threadOnce
import com.beltetix.quyouchat.QycApplication

class StartupTasks {

    companion object {
        /**
         * Read by all four condition objects through isInitialized(); the shown code only reads
         * it.
         */
        private var initialized = false

        fun isInitialized(): Boolean {
            return initialized
        }
    }

    /**
     * Passes the core task name through once and the protocol-gated list through threadOnce.
     */
    fun initCore() {
        PairTask.create().apply {
            condition(CoreInitCondition)
            conditionTaskSupplier(CoreInitSupplier)
            once(CoreInitTaskNames)
            threadOnce(CoreInitConditionalTaskNames)
        }.pair()
    }

    fun initHome() {
        PairTask.create().apply {
            condition(HomeInitCondition)
            conditionTaskSupplier(HomeInitSupplier)
            threadOnce(HomeInitTaskNames)
        }.pair()
    }

    /**
     * Names the thread variants directly instead of registering them at call time.
     */
    fun initCoreAndSplash() {
        PairTask.create().apply {
            condition(CoreSplashInitCondition)
            conditionTaskSupplier(CoreSplashInitSupplier)
            threadOnce(CoreSplashTaskNames)
        }.pair()
    }


    fun initSplash() {
        PairTask.create().apply {
            condition(SplashInitCondition)
            conditionTaskSupplier(SplashInitSupplier)
            threadOnce(SplashInitTaskNames)
        }.pair()
    }

    /**
     * CoreInitCondition, HomeInitCondition, CoreSplashInitCondition and SplashInitCondition share
     * this same body.
     */
    private object CoreInitCondition : () -> Boolean {
        override fun invoke(): Boolean {
            return StartupTasks.isInitialized()
        }
    }

    /**
     * Returns a new AppInitializer on each call; the other three suppliers do the same.
     */
    private object CoreInitSupplier : () -> TaskCache {
        override fun invoke(): TaskCache {
            return AppInitializer()
        }
    }

    private object CoreInitTaskNames : () -> Array<String> {
        override fun invoke(): Array<String> {
            return arrayOf("task_coreInit")
        }
    }

    /**
     * The filter has a side effect: when the protocol has been accepted, each name is registered
     * with a thread partner before it is kept. For example, "task_coreInit" registers
     * "task_coreInit_thread" and is returned. Otherwise the result is an empty array.
     */
    private object CoreInitConditionalTaskNames : () -> Array<String> {
        override fun invoke(): Array<String> {
            return arrayOf("task_coreInit").filter {
                if (QycApplication.hasAcceptedProtocol()) {
                    registerThreadTask(it, it+"_thread")
                    true
                } else {
                    false
                }
            }.toTypedArray()
        }
    }

    private object HomeInitCondition : () -> Boolean {
        override fun invoke(): Boolean {
            return StartupTasks.isInitialized()
        }
    }

    private object HomeInitSupplier : () -> TaskCache {
        override fun invoke(): TaskCache {
            return AppInitializer()
        }
    }

    /**
     * A fixed list that does not depend on the protocol check.
     */
    private object HomeInitTaskNames : () -> Array<String> {
        override fun invoke(): Array<String> {
            return arrayOf("task_home_init", "task_home_init_thread")
        }
    }

    private object CoreSplashInitCondition : () -> Boolean {
        override fun invoke(): Boolean {
            return StartupTasks.isInitialized()
        }
    }

    private object CoreSplashInitSupplier : () -> TaskCache {
        override fun invoke(): TaskCache {
            return AppInitializer()
        }
    }

    private object CoreSplashTaskNames : () -> Array<String> {
        override fun invoke(): Array<String> {
            return arrayOf("task_coreInit", "task_coreInit_thread", "task_splash_init", "task_splash_init_thread")
        }
    }

    private object SplashInitCondition : () -> Boolean {
        override fun invoke(): Boolean {
            return StartupTasks.isInitialized()
        }
    }

    private object SplashInitSupplier : () -> TaskCache {
        override fun invoke(): TaskCache {
            return AppInitializer()
        }
    }

    /**
     * Returns an empty array until the protocol is accepted, so no splash tasks are named before
     * then.
     */
    private object SplashInitTaskNames : () -> Array<String> {
        override fun invoke(): Array<String> {
            return if (QycApplication.hasAcceptedProtocol()) {
                arrayOf("task_splash_init", "task_splash_init_thread")
            } else {
                arrayOf()
            }
        }
    }
}
