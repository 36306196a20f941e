// Stand-in for the obfuscated startup-task library class `g.m.a.a.g.b` (a named task of a
// startup task graph): ctor(name, runs on a worker thread), work `r(name)`, level `s(int)`.
package g.m.a.a.g

abstract class b(name: String, isThread: Boolean) : app.task.Task(name, isThread) {

    /** The work of the task. */
    abstract fun r(name: String)

    /** Sets the task's level (tasks started together run in ascending level). */
    fun s(level: Int) {
        priority = level
    }

    override fun onFinish(name: String) {
        r(name)
    }
}
