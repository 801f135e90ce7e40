package app.browse

import app.tasks.Task

/**
 * Runs [Task.execute] on the given task; the flag it is called with is not used.
 */
internal val executeTask: suspend (Task, Boolean) -> Any? = { task, _ -> task.execute() }
