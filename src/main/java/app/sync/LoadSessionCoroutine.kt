package app.sync

/**
 * Runs the repository's fetch and returns its result.
 */
internal suspend fun loadSessionCoroutine(repository: BootstrapRepository): app.catalog.Result {
        return repository.fetch()
    }
