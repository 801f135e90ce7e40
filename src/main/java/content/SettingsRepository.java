/*
 * Exposes CategoryFilter under another class name. The constructor passes the three category DAOs
 * and the settings store straight through, and no behaviour is added.
 */
package content;

import app.catalog.CategoryFilter;
import app.data.dao.LiveCategoryDao;
import app.data.dao.SeriesCategoryDao;
import app.data.dao.VodCategoryDao;

import settings.SettingsStore;

/** The category filter (app.catalog.CategoryFilter) as the DI graph names it. */
public class SettingsRepository extends CategoryFilter {
    public SettingsRepository(LiveCategoryDao liveCategoryDao, VodCategoryDao vodCategoryDao, SeriesCategoryDao seriesCategoryDao,
            SettingsStore prefs) {
        super(liveCategoryDao, vodCategoryDao, seriesCategoryDao, prefs);
    }
}
