package repository;

import api.ApiService;

import app.data.dao.SeriesItemDao;
import app.data.dao.SeriesLatestEpisodeDao;
import app.sync.SeriesSyncRepository;

import settings.SettingsStore;

/** The series new-episode sync (app.sync.SeriesSyncRepository) as the DI graph names it. */
public class WatchlistRepository extends SeriesSyncRepository {
    public WatchlistRepository(ApiService xtreamApi, SettingsStore prefs, SeriesItemDao seriesItemDao, SeriesLatestEpisodeDao latestEpisodeDao) {
        super(xtreamApi, prefs, seriesItemDao, latestEpisodeDao);
    }
}
