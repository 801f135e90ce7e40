package app.sync

/**
 * One step of the full catalog download: the [stage] reached, the overall [fraction] done and a row [count].
 * [inProgress] is true while the sections are fetched (count = that section's rows) and false once they are
 * stored (count = rows stored so far).
 */
data class CatalogProgress(val stage: SyncStage, val fraction: Float, val count: Int, val inProgress: Boolean = false)
