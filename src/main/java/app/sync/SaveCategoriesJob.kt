/*
 * Writes one fetched category list into the live, VOD or series table through the owning
 * CategorySync's database. The caller chooses the table by the save method it calls.
 */
package app.sync

import com.synolix.nnland.data.local.db.entities.LiveCategory
import com.synolix.nnland.data.local.db.entities.SeriesCategory
import com.synolix.nnland.data.local.db.entities.VodCategory
import com.synolix.nnland.data.remote.dto.CategoryDto

// Replaces the stored categories; the position in the portal's list becomes the sort order.
internal class SaveCategoriesJob(private val owner: CategorySync, private val input: List<CategoryDto>) {

    /**
     * Clearing and inserting are separate statements, and CategorySync wraps each save in
     * withTransaction so they commit together. A null parentId is stored as 0. Input [A, B] gets
     * sort orders 0 and 1, and an empty list only clears the table.
     */
    suspend fun saveLive() {
        owner.database.liveCategoryDao().clearLive()
        owner.database.liveCategoryDao()
            .insertAll(input.mapIndexed { index, it ->
                LiveCategory(it.categoryId, it.categoryName, it.parentId ?: 0, index, it.isAdultFlag)
            })
    }

    suspend fun saveVod() {
        owner.database.vodCategoryDao().clearVod()
        owner.database.vodCategoryDao()
            .insertAll(input.mapIndexed { index, it ->
                VodCategory(it.categoryId, it.categoryName, it.parentId ?: 0, index, it.isAdultFlag)
            })
    }

    suspend fun saveSeries() {
        owner.database.seriesCategoryDao().clearSeries()
        owner.database.seriesCategoryDao()
            .insertAll(input.mapIndexed { index, it ->
                SeriesCategory(it.categoryId, it.categoryName, it.parentId ?: 0, index, it.isAdultFlag)
            })
    }
}
