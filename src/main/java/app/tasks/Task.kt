package app.tasks

/** A unit of background work with a result (app.browse.executeTask runs one). */
fun interface Task {
    suspend fun execute(): Any?
}
