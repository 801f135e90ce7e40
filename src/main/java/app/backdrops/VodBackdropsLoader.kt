/*
 * Delegates to CategoriesActivity.loadBackdrops with the key home.backdrops.vod.
 */
package app.backdrops

import com.synolix.nnland.ui.categories.CategoriesActivity

internal suspend fun VodBackdropsLoader(activity: CategoriesActivity) =
    CategoriesActivity.loadBackdrops(activity, "home.backdrops.vod")
