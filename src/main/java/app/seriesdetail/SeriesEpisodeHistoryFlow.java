package app.seriesdetail;

import androidx.room.RoomDatabase;

import app.data.dao.HistoryBinding;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The view model's coroutine block that follows the series-episode rows of the watch history into
 * watchStates. historyDao is the user-history DAO (HistoryBinding's DAO role, primary = the user
 * database).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SeriesEpisodeHistoryFlow implements Function2 {
    public final HistoryBinding historyDao;
    public final SeriesDetailViewModel viewModel;

    public SeriesEpisodeHistoryFlow(HistoryBinding historyDao, SeriesDetailViewModel viewModel, Continuation completion) {
        this.historyDao = historyDao;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return LoadSeriesDetailKt.collectEpisodeHistory(viewModel, (RoomDatabase) historyDao.primary, (Continuation) continuation);
    }
}
