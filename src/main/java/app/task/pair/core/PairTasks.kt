package app.task.pair.core

import android.os.Handler
import android.os.Looper
import app.task.Task
import app.task.pair.PairTask
import app.task.pair.core.cache.base.TaskCacheContract.TaskCache
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/*
 * Task graphs built on a PairTask:
 *   condition      - when it answers true the graph is already satisfied and pair() does nothing;
 *   conditionTaskSupplier - the cache the task names are looked up in;
 *   once           - names run now, in order, on the calling thread;
 *   threadOnce     - names run each on its own kind of thread (Task.isAsync), each followed by the
 *                    thread task registered for it with registerThreadTask;
 *   pair()         - builds and starts the graph.
 * A task name runs at most once per process, whichever graph names it.
 */

private class Graph {
    var condition: (() -> Boolean)? = null
    var supplier: (() -> TaskCache)? = null
    var once: (() -> Array<String>)? = null
    var threadOnce: (() -> Array<String>)? = null
}

private val graphs: MutableMap<PairTask, Graph> = Collections.synchronizedMap(WeakHashMap())

/** Names of the tasks that have run (or are scheduled) in this process. */
private val doneNames: MutableSet<String> = Collections.synchronizedSet(HashSet())

/** Task name → the name of the task to run on a worker thread after it. */
private val threadTasks: MutableMap<String, String> = Collections.synchronizedMap(LinkedHashMap())

private val worker: ExecutorService by lazy {
    Executors.newSingleThreadExecutor { r -> Thread(r, "pair-task").apply { isDaemon = true } }
}

private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

private fun PairTask.graph(): Graph = synchronized(graphs) { graphs.getOrPut(this) { Graph() } }

fun PairTask.condition(condition: () -> Boolean) {
    graph().condition = condition
}

fun PairTask.conditionTaskSupplier(supplier: () -> TaskCache) {
    graph().supplier = supplier
}

fun PairTask.once(names: () -> Array<String>) {
    graph().once = names
}

fun PairTask.threadOnce(names: () -> Array<String>) {
    graph().threadOnce = names
}

/**
 * After [name] has run (in any graph), [threadName] runs on a worker thread.
 */
fun registerThreadTask(name: String, threadName: String) {
    threadTasks[name] = threadName
}

/** True once a task of that name has been run or scheduled in this process. */
fun isTaskDone(name: String): Boolean = doneNames.contains(name)

private fun claim(task: Task): Boolean {
    val name = task.name ?: return true
    return doneNames.add(name)
}

private fun runOn(task: Task, async: Boolean, then: (() -> Unit)? = null) {
    val body = Runnable {
        task.start()
        then?.invoke()
    }
    when {
        async -> worker.execute(body)
        Looper.myLooper() == Looper.getMainLooper() -> body.run()
        else -> mainHandler.post(body)
    }
}

/**
 * Builds the graph set up on this PairTask and starts it.
 */
fun PairTask.pair() {
    val graph = synchronized(graphs) { graphs.remove(this) } ?: return
    if (graph.condition?.invoke() == true) return
    val cache = graph.supplier?.invoke() ?: return
    val scheduled = ArrayList<Task>()

    graph.once?.invoke()?.map { cache[it] }?.sortedBy { it.priority }?.forEach { task ->
        if (claim(task)) {
            scheduled.add(task)
            task.start()
            val follow = task.name?.let { threadTasks[it] }?.let { cache[it] }?.takeIf { claim(it) }
            if (follow != null) {
                scheduled.add(follow)
                runOn(follow, true)
            }
        }
    }

    graph.threadOnce?.invoke()?.map { cache[it] }?.sortedBy { it.priority }?.forEach { task ->
        val followName = task.name?.let { threadTasks[it] }
        val follow = followName?.let { cache[it] }?.takeIf { claim(it) }
        if (follow != null) scheduled.add(follow)
        val next: (() -> Unit)? = follow?.let { { runOn(it, true) } }
        if (claim(task)) {
            scheduled.add(task)
            runOn(task, task.isAsync, next)
        } else {
            next?.invoke()
        }
    }

    if (scheduled.isNotEmpty()) {
        startTask = scheduled.first()
        endTask = scheduled.last()
    }
}
