/*
 * Hosts the favourites screen under Hilt. The constructor registers an injector for when the
 * context becomes available, componentManager builds the activity component on first use, and the
 * view model factory is wrapped by Hilt's default factory. onCreate inflates the layout and wires
 * three horizontal rows, each with its own ItemAdapter and click handler. It then launches a
 * lifecycle coroutine through FavoritesLifecycleLauncher. The saved-state holder taken in onCreate
 * is cleared in onDestroy, and openFavorite picks the destination screen from the item's type.
 */
package com.synolix.nnland.ui.favorites;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.browse.Category;
import app.browse.FavoriteItem;
import app.browse.LiveItem;
import app.browse.SeriesItemRow;
import app.browse.VodItem;
import app.catchup.ActivityInjector;
import app.catchup.CompatUtils;
import app.databinding.FavoritesBinding;
import app.favorites.FavoriteClickHandler;
import app.favorites.FavoritesScreenModel;
import app.favorites.FavoritesLifecycleLauncher;
import app.favorites.FavoritesViewModel;
import app.favorites.SourceProvider;
import app.seriesdetail.SeriesDetailLauncher;
import app.ui.adapters.ItemAdapter;
import app.ui.common.ThemedActivity;

import com.synolix.nnland.data.local.db.entities.SeriesItem;
import com.synolix.nnland.data.local.db.entities.VodStream;
import com.synolix.nnland.ui.playstream.PlayStreamEpgActivity;
import com.synolix.nnland.ui.voddetail.VodDetailActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.lifecycle.ViewModelLazy;

/**
 * Favourites: three poster rows (live, movies, series) in favourite order; opening an item goes to
 * the live player, the movie detail or the series detail. Hilt host like CatchUpActivity
 * (ActivityInjector index 5; FavoritesEntryPoint has no members).
 */
public final class FavoritesActivity extends ThemedActivity implements GeneratedComponentManagerHolder {

    /**
     * Guards the single creation of componentManager; with the volatile field, threads that read
     * it after creation skip the lock.
     */
    private final Object componentLock = new Object();
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder savedStateHandleHolder;
    public boolean injected;

    /** The three viewModels() lambdas: factory (0), store (1), creation extras (2). */
    private final Lazy viewModelLazy = new ViewModelLazy(
            JvmClassMappingKt.getKotlinClass(FavoritesViewModel.class),
            new SourceProvider(this, 1), new SourceProvider(this, 0), new SourceProvider(this, 2));

    /** The view model as the state collector reads it (each state as the render's FavoritesState). */
    public FavoritesScreenModel viewModel;
    public FavoritesBinding binding;
    public ItemAdapter liveAdapter;
    public ItemAdapter vodAdapter;
    public ItemAdapter seriesAdapter;

    public FavoritesActivity() {
        // Registered in the constructor so the listener is already in place when the context
        // becomes available during onCreate.
        addOnContextAvailableListener(new ActivityInjector(this, 5));
    }

    @Override
    public ActivityComponentManager componentManager() {
        // Double-checked: the outer null test avoids the lock once the manager exists, and the
        // inner one stops two threads that both saw null from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass default, so Hilt view models can be
        // created, and other view models fall back to the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Cutout mode is set on the window attributes before super.onCreate, and only on API 28
        // and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            CompatUtils.enableCutoutMode(params);
            getWindow().setAttributes(params);
        }
        super.onCreate(savedInstanceState);
        // Only when the application hosts a Hilt component; otherwise savedStateHandleHolder stays
        // null, which onDestroy checks.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                // An invalid holder receives the default creation extras, and this happens before
                // the view model is first read below.
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
        // The first getValue asks the lazy's store and factory providers for the
        // FavoritesViewModel; later reads return the same instance.
        viewModel = new FavoritesScreenModel((FavoritesViewModel) viewModelLazy.getValue());
        binding = FavoritesBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        // One click handler per row, told apart by index 0, 1 and 2 and paired in that order with
        // the live, movie and series adapters.
        FavoriteClickHandler openLive = new FavoriteClickHandler(this, 0);
        FavoriteClickHandler openVod = new FavoriteClickHandler(this, 1);
        FavoriteClickHandler openSeries = new FavoriteClickHandler(this, 2);
        liveAdapter = new ItemAdapter(Category.LIVE, openLive::invoke);
        vodAdapter = new ItemAdapter(Category.VOD, openVod::invoke);
        seriesAdapter = new ItemAdapter(Category.SERIES, openSeries::invoke);
        setRow(binding.liveList, liveAdapter);
        setRow(binding.vodList, vodAdapter);
        setRow(binding.seriesList, seriesAdapter);

        FavoritesLifecycleLauncher launcher = new FavoritesLifecycleLauncher(this);
        // The lambda ignores its scope argument and only passes the continuation on, so the
        // coroutine's work is whatever launcher.launch suspends on; it is cancelled with the
        // activity's lifecycle scope.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> launcher.launch(continuation));
    }

    private void setRow(RecyclerView list, ItemAdapter adapter) {
        // Horizontal and not reversed, so each row scrolls sideways starting from its first
        // favourite.
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the application is not a Hilt component manager, since onCreate then never
        // took a holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    /** One section: the list shows when it has items, else its empty text; the header stays. */
    public static void applySection(TextView header, RecyclerView list, TextView empty, boolean isEmpty) {
        // Exactly one of the list and the empty text is visible at a time.
        list.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        empty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    /** Opens a favourite as the channel list does: live in the player, movie or series detail. */
    public void openFavorite(FavoriteItem item) {
        // The checks go live, then movie, then series; any other FavoriteItem subtype throws
        // NoWhenBranchMatchedException.
        if (item instanceof LiveItem) {
            startActivity(new Intent(this, PlayStreamEpgActivity.class)
                    .putExtra("stream_id", ((LiveItem) item).raw.streamId)
                    .putExtra("category_id", "__favorites__"));
        } else if (item instanceof VodItem) {
            VodStream stream = ((VodItem) item).raw;
            // A movie's detail screen receives the id, name, poster, rating and container
            // extension of the stored VodStream.
            startActivity(new Intent(this, VodDetailActivity.class)
                    .putExtra("stream_id", stream.streamId)
                    .putExtra("name", stream.name)
                    .putExtra("poster", stream.streamIcon)
                    .putExtra("rating", stream.rating)
                    .putExtra("container_ext", stream.containerExtension));
        } else if (item instanceof SeriesItemRow) {
            SeriesItem s = ((SeriesItemRow) item).raw;
            // Series details are started through SeriesDetailLauncher with nine fields of the
            // stored SeriesItem, in this order.
            SeriesDetailLauncher.start(this, s.seriesId, s.name, s.cover, s.plot, s.cast, s.director, s.genre,
                    s.releaseDate, s.rating);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
