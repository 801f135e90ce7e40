/*
 * Turns a tapped item into navigation from SeriesDetailActivity. invoke casts its argument to the
 * type its mode expects and always returns kotlin.Unit.
 */
package app.seriesdetail;

import android.content.Intent;

import com.synolix.nnland.data.remote.dto.EpisodeDto;
import com.synolix.nnland.data.remote.dto.TmdbCastMember;
import com.synolix.nnland.ui.seriesdetail.SeriesDetailActivity;
import com.synolix.nnland.ui.tmdb.PersonFilmographyActivity;

/**
 * Activity callback: mode 0 opens the filmography of a tapped cast member, any other
 * mode plays the tapped episode.
 */
public final class SeriesDetailClickCallback implements y3.b_2 {
    public final int mode;
    public final SeriesDetailActivity activity;

    public SeriesDetailClickCallback(SeriesDetailActivity seriesDetailActivity, int mode) {
        this.mode = mode;
        this.activity = seriesDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Object unit = kotlin.Unit.INSTANCE;
        SeriesDetailActivity seriesDetailActivity = this.activity;
        switch (this.mode) {
            case 0:
                // In mode 0 the argument must be a TmdbCastMember, or the cast throws
                // ClassCastException. The filmography screen receives person_id, person_name and
                // profile_path as extras; a null name is sent as an empty string, and a null
                // profile path is passed unchanged.
                TmdbCastMember member = (TmdbCastMember) obj;
                z3.i.e(member, "member");
                int personId = member.getId();
                String name = member.getName();
                if (name == null) {
                    name = "";
                }
                String profilePath = member.getProfilePath();
                Intent intent = new Intent(seriesDetailActivity, (Class<?>) PersonFilmographyActivity.class).putExtra("person_id", personId).putExtra("person_name", name).putExtra("profile_path", profilePath);
                z3.i.d(intent, "putExtra(...)");
                seriesDetailActivity.startActivity(intent);
                return unit;
            default:
                // Other modes expect an EpisodeDto. Its id, its title (null becomes an empty
                // string) and its container extension go to openPlayer, in that argument order.
                EpisodeDto episode = (EpisodeDto) obj;
                z3.i.e(episode, "ep");
                String episodeId = episode.getId();
                String title = episode.getTitle();
                seriesDetailActivity.openPlayer(episodeId, title != null ? title : "", episode.getContainerExtension());
                return unit;
        }
    }
}
