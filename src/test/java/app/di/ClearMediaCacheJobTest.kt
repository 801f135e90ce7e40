package app.di

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start-up job drops the player's disk cache left by the last run, and never throws. */
@RunWith(RobolectricTestRunner::class)
class ClearMediaCacheJobTest {
    @Test
    fun removesTheMediaCacheOnlyAndToleratesItsAbsence() {
        val app = RuntimeEnvironment.getApplication()
        val media = app.cacheDir.resolve("media-cache").apply { mkdirs() }
        media.resolve("chunk.v3.exo").writeText("x")
        val posters = app.cacheDir.resolve("poster_cache").apply { mkdirs() }

        ClearMediaCacheJob(app)
        assertFalse(media.exists())
        assertTrue(posters.exists())

        ClearMediaCacheJob(app)
    }
}
