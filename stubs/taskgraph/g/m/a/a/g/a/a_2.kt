// Stand-in for the obfuscated startup-task library class `g.m.a.a.g.a.a_2`: the task cache that
// asks its factory once per task name.
package g.m.a.a.g.a

import app.task.pair.PairTask
import app.task.pair.core.cache.base.TaskCacheContract

open class a_2(factory: g.m.a.a.g.c) : PairTask.TaskCache(factory), TaskCacheContract.TaskCache
