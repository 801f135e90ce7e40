package app.di;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Hilt's ActivityC, with the entry points the Hilt runtime casts it to and every activity's
 * X_GeneratedInjector (the *EntryPoint interfaces ActivityInjector casts generatedComponent() to;
 * the shrinker removed their injectX methods, ActivityInjector does the injection).
 */
public abstract class ActivityComponentBase implements ActivityComponent, GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint,
        app.catchup.CatchUpEntryPoint,
        app.backdrops.CategoriesActivityEntryPoint,
        app.ui.adapters.HideCategoriesEntryPoint,
        app.browse.ChannelListEntryPoint,
        app.contentupdate.ContentUpdateEntryPoint,
        app.favorites.FavoritesEntryPoint,
        app.guide.GuideEntryPoint,
        app.auth.LoginActivityInjector,
        app.tasks.MessagesEntryPoint,
        app.multiscreen.ActivityEntryPoint,
        app.pairing.PairedDevicesEntryPoint,
        app.pairing.PhonePairingEntryPoint,
        app.pairing.TVPairingEntryPoint,
        app.parental.ParentalControlEntryPoint,
        app.player.PlayerEntryPoint,
        app.livetv.PlayStreamEpgEntryPoint,
        app.radio.tasks.RadioEntryPoint,
        app.reminder.work.RemindersEntryPoint,
        app.contentlist.SearchActivityEntryPoint,
        app.seriesdetail.SeriesDetailEntryPoint,
        app.settings.BackupActivityEntryPoint,
        app.settings.PlayerSettingsEntryPoint,
        app.settings.SettingsActivityEntryPoint,
        app.settings.SpeedTestEntryPoint,
        app.soon.SoonEntryPoint,
        app.bootstrap.SplashEntryPoint,
        app.rating.PersonFilmographyEntryPoint,
        syvaria.VodDetailEntryPoint {
}
