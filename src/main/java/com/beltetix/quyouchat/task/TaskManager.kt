/*
 * Keeps the task list fetched from the server in one shared instance and turns each task's status
 * into boolean flags for callers. loadTasks replaces the list and recomputes the flags before
 * calling back, while updateTaskStatus edits entries locally, recomputes, and for two task ids
 * calls hide methods on the current activity when it is a QycEditUserAlbumActivity. Task ids come
 * from companion getters that pick between two sets by the configured age value on every access.
 * Until a load succeeds the list is null, and every lookup, update and report does nothing.
 */
package com.beltetix.quyouchat.task

import com.beltetix.quyouchat.ActivityStack
import com.beltetix.quyouchat.bean.NewTask
import com.beltetix.quyouchat.bean.TasksHttpResponse
import com.beltetix.quyouchat.my.activity.QycEditUserAlbumActivity
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.app2.AppConfig
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.util2.ChatUtils
import com.mt.http.net.HttpBaseResponse
import com.mt.http.net.JsonHttpResponseHandler

/**
 * 新手任务
 */
class TaskManager private constructor() {
    /**
     * Null until loadTasks succeeds.
     */
    private var taskList: List<NewTask>? = null

    @get:JvmName("isFirstTaskDone")
    var firstTaskDone = false

    @get:JvmName("isSecondTaskDone")
    var secondTaskDone = false

    @get:JvmName("isThirdTaskDone")
    var thirdTaskDone = false

    @get:JvmName("isFourthTaskDone")
    var fourthTaskDone = false

    @get:JvmName("isFifthTaskDone")
    var fifthTaskDone = false

    @get:JvmName("isSeventhTaskDone")
    var seventhTaskDone = false

    @get:JvmName("isEighthTaskDone")
    var eighthTaskDone = false

    @get:JvmName("isNinthTaskDone")
    var ninthTaskDone = false


    /**
     * True when the fifth or third flag is set.
     */
    @get:JvmName("isEitherTaskDone")
    val eitherTaskDone: Boolean
        get() = fifthTaskDone||thirdTaskDone

    /**
     * Set from task 10011's num: true while it is below 3.
     */
    var dailyLimitDone = false


    /**
     * Mirrors task 10011's num, and updateTaskStatus increments it.
     */
    var taskNum = 0

    @get:JvmName("isTenthTaskDone")
    var tenthTaskDone = false


    fun updateTaskStatus(id: Int, status: Int) {
        // Entry 10011 never takes a status here; any call with status 1, whatever its id, bumps
        // taskNum into that entry's num, so num 2 becomes 3 and the recompute below sets
        // dailyLimitDone to false.
        taskList?.forEach { task ->
            if(task.taskid == 10011) {
                if (status == 1) {
                    taskNum += 1
                    task.num = taskNum
                }
            }
            else if (task.taskid == id) {
                task.status = status
            }
        }

        applyTaskStates()

        // Only status 2 leads to the hide calls.
        if (id == fifthTaskId && status == 2) {
            val currentActivity = ActivityStack.getCurrentActivity()
            if (currentActivity is QycEditUserAlbumActivity) {
                currentActivity.hideEditRedBag()
            }
        }
        if (id == thirdTaskId && status == 2) {
            val currentActivity = ActivityStack.getCurrentActivity()
            if (currentActivity is QycEditUserAlbumActivity) {
                currentActivity.hideBasicRedBag()
            }
        }
    }

    fun findTask(id: Int): NewTask? {
        return taskList?.find { it.taskid == id }
    }

    /**
     * The listener runs only when result is 1; otherwise the list, the flags and the listener are
     * left untouched.
     */
    fun loadTasks(listener: () -> Unit){
        SignedApi.postDefault(
            ServerUrls.getApiUrl("/task/getNewTaskStatus"),
            object : JsonHttpResponseHandler(TasksHttpResponse::class.java) {
                override fun onSuccess(data: HttpBaseResponse?) {
                    super.onSuccess(data)
                    if (data?.result == 1) {
                        // The cast relies on the handler being built with TasksHttpResponse.
                        taskList = (data as TasksHttpResponse).data
                        applyTaskStates()
                        listener()
                    }
                }
            }
        )
    }

    /**
     * The first matching id wins; the six getter ids set their flag unless status is 2, except
     * tenthTaskId, which like 20104, 20105 and 20106 sets its flag only for status 0. Flags for
     * ids absent from the list keep their previous values.
     */
    fun applyTaskStates() {
        taskList?.forEach { task ->
            val id = task.taskid
            if (id == firstTaskId) {
                firstTaskDone = task.status != 2
            } else if (id == secondTaskId) {
                secondTaskDone = task.status != 2
            } else if (id == fifthTaskId) {
                fifthTaskDone = task.status != 2
            } else if (id == thirdTaskId) {
                thirdTaskDone = task.status != 2
            } else if (id == seventhTaskId) {
                seventhTaskDone = task.status != 2
            } else if (id == tenthTaskId) {
                tenthTaskDone = task.status == 0
            } else if (id == 20104) {
                fourthTaskDone = task.status == 0
            } else if (id == 20106) {
                eighthTaskDone = task.status == 0
            } else if (id == 20105) {
                ninthTaskDone = task.status == 0
            } else if (id == 10011) {
                task.num.let {
                    taskNum = it
                    dailyLimitDone = it < 3
                }
            }
        }
    }

    /**
     * 上报任务标记
     */
    fun reportTaskMark(id: Int) {
        // No request is sent when the list is not loaded or the id is absent.
        val task = findTask(id) ?: return
        val publicParams = ChatUtils.getAuthParams()
        publicParams["task_name"] = task.task_name
        SignedApi.post(
            ServerUrls.getApiUrl("/task/newTaskMark"),
            publicParams,
            MarkTaskCallback()
        )
    }

    // 任务不关心返回内容，静默处理即可。
    class MarkTaskCallback : JsonHttpResponseHandler(HttpBaseResponse::class.java)

    /**
     * Getters recompute on each access, so a change in age changes the ids used by later calls.
     */
    companion object {
        // 任务id 随 age 取值不同
        val secondTaskId: Int
            get() = if (AppConfig.getInstance().age == 1) 10106 else 20205
        val thirdTaskId: Int
            get() = if (AppConfig.getInstance().age == 1) 10104 else 10204
        val seventhTaskId: Int
            get() = if (AppConfig.getInstance().age == 1) 10102 else 10202
        val fifthTaskId: Int
            get() = if (AppConfig.getInstance().age == 1) 10103 else 10203
        val firstTaskId: Int
            get() = if (AppConfig.getInstance().age == 1) 10107 else 20206
        val tenthTaskId: Int
            get() = if (AppConfig.getInstance().age == 1) 20103 else 20203

        /**
         * Kotlin's default lazy is synchronized, so concurrent first access still creates a single
         * instance.
         */
        @JvmStatic
        val instance: TaskManager by lazy { TaskManager() }
    }
}
