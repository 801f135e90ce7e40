/*
 * Replaces the contents of one local catalog table with rows built from a fetched payload,
 * choosing the table by caseId. Cases 0 to 4 handle, in order, live categories, live streams, VOD
 * categories, VOD streams and series categories. Every other value writes series items. Each
 * branch calls the matching DAO's deleteAll and then insertAll. The rows are converted from the
 * payload's DTO lists inside the insertAll argument. The category branches store each row's list
 * position, while the stream and series branches keep only the fields they copy.
 */
package app.sync

import com.synolix.nnland.data.local.db.entities.LiveCategory
import com.synolix.nnland.data.local.db.entities.LiveStream
import com.synolix.nnland.data.local.db.entities.SeriesCategory
import com.synolix.nnland.data.local.db.entities.SeriesItem
import com.synolix.nnland.data.local.db.entities.VodCategory
import com.synolix.nnland.data.local.db.entities.VodStream

/**
 * One instance holds the database access, the payload and the selected table, so each invoke
 * rewrites exactly that table. Invoking it twice repeats the delete and the full insert.
 */
internal class CatalogSaveLambda(
    private val repository: CategorySync,
    private val payload: FetchedCatalog,
    private val caseId: Int,
) : suspend () -> Unit {
    // Each case clears one table and refills it with the fetched rows.
    override suspend fun invoke() {
        // The branches test for exact values, so an unmatched caseId such as 9 or -1 reaches the
        // else branch and rewrites the series items.
        when (caseId) {
            0 -> {
                // Deleting first means categories missing from the new fetch do not survive. If
                // liveCats is empty, the table is left empty.
                repository.database.liveCategoryDao().deleteAll()
                repository.database.liveCategoryDao().insertAll(
                    payload.liveCats.mapIndexed { index, dto ->
                        LiveCategory(
                            id = dto.categoryId,
                            name = dto.categoryName,
                            parentId = dto.parentId ?: 0,
                            sortOrder = index,
                            isAdult = dto.isAdultFlag,
                        )
                    },
                )
            }

            1 -> {
                // Live streams are mapped with map, not mapIndexed, so no list position is stored
                // for them.
                repository.database.liveStreamDao().deleteAll()
                repository.database.liveStreamDao().insertAll(
                    payload.liveStreams.map { dto ->
                        LiveStream(
                            streamId = dto.streamId,
                            num = dto.num,
                            name = dto.name,
                            streamType = dto.streamType,
                            streamIcon = dto.streamIcon,
                            epgChannelId = dto.epgChannelId,
                            added = dto.added,
                            categoryId = dto.categoryId,
                            customSid = dto.customSid,
                            tvArchive = dto.tvArchive ?: 0,
                            directSource = dto.directSource,
                            tvArchiveDuration = dto.tvArchiveDuration ?: 0,
                        )
                    },
                )
            }

            2 -> {
                // VOD categories get their own sortOrder sequence, which starts again at 0 for
                // this table.
                repository.database.vodCategoryDao().deleteAll()
                repository.database.vodCategoryDao().insertAll(
                    payload.vodCats.mapIndexed { index, dto ->
                        VodCategory(
                            id = dto.categoryId,
                            name = dto.categoryName,
                            parentId = dto.parentId ?: 0,
                            sortOrder = index,
                            isAdult = dto.isAdultFlag,
                        )
                    },
                )
            }

            3 -> {
                // The fetched rating5based value goes into the entity's rating5 field. The other
                // fields are copied one to one.
                repository.database.vodStreamDao().deleteAll()
                repository.database.vodStreamDao().insertAll(
                    payload.vodStreams.map { dto ->
                        VodStream(
                            streamId = dto.streamId,
                            num = dto.num,
                            name = dto.name,
                            streamType = dto.streamType,
                            streamIcon = dto.streamIcon,
                            rating = dto.rating,
                            rating5 = dto.rating5based,
                            added = dto.added,
                            categoryId = dto.categoryId,
                            containerExtension = dto.containerExtension,
                        )
                    },
                )
            }

            4 -> {
                // Series categories follow the same numbering and parentId defaulting as the live
                // and VOD category branches.
                repository.database.seriesCategoryDao().deleteAll()
                repository.database.seriesCategoryDao().insertAll(
                    payload.seriesCats.mapIndexed { index, dto ->
                        SeriesCategory(
                            id = dto.categoryId,
                            name = dto.categoryName,
                            parentId = dto.parentId ?: 0,
                            sortOrder = index,
                            isAdult = dto.isAdultFlag,
                        )
                    },
                )
            }

            else -> {
                // This branch also handles any caseId above 4 besides the defined ones, so it is
                // the default target.
                repository.database.seriesItemDao().deleteAll()
                // The fetched rating5based field maps to the entity's rating5.
                repository.database.seriesItemDao().insertAll(
                    payload.series.map { dto ->
                        SeriesItem(
                            seriesId = dto.seriesId,
                            num = dto.num,
                            name = dto.name,
                            cover = dto.cover,
                            plot = dto.plot,
                            cast = dto.cast,
                            director = dto.director,
                            genre = dto.genre,
                            releaseDate = dto.releaseDate,
                            lastModified = dto.lastModified,
                            rating = dto.rating,
                            rating5 = dto.rating5based,
                            categoryId = dto.categoryId,
                        )
                    },
                )
            }
        }
    }
}
