// Stand-in for the obfuscated startup-task library interface `g.m.a.a.g.c`: the factory that
// makes the task for a task name (`a(name)`).
package g.m.a.a.g

interface c : app.task.TaskCreator {
    fun a(taskName: String): b

    override fun create(type: String): app.task.Task = a(type)
}
