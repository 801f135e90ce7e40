/*
 * Application entry point set up by Hilt. onCreate registers two lifecycle callbacks, one for
 * foreground tracking and one that records the latest started or resumed activity. It also routes
 * UiBridge messages to toasts and starts two startup tasks off the main thread. The class also
 * builds Coil's shared image loader with memory and disk caches.
 */
package com.synolix.nnland

import android.app.Activity
import android.app.Application
import app.di.ClearMediaCacheJob
import app.di.ForegroundTracker
import app.di.StartupSettingsApplier
import settings.SettingsStore
import app.sync.SyncManager
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.disk.DiskCache
import coil.memory.MemoryCache
import dagger.hilt.android.HiltAndroidApp
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@HiltAndroidApp
class NonLandPlayApp : Hilt_NonLandPlayApp(), ImageLoaderFactory {

    @Volatile var currentActivity: WeakReference<Activity>? = null

    @Inject lateinit var appComponent: SettingsStore
    @Inject lateinit var navigator: SyncManager

    override fun onCreate() {
        super.onCreate()
        // Register foreground tracker.
        registerActivityLifecycleCallbacks(ForegroundTracker(this))
        // Any text passed to UiBridge's callback is shown as a short toast using the application
        // context.
        app.catalog.UiBridge.callback =
            app.di.AppProvider { android.widget.Toast.makeText(this, it, android.widget.Toast.LENGTH_SHORT).show() }
        // Track the current activity.
        registerActivityLifecycleCallbacks(object : android.app.Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: android.app.Activity, savedInstanceState: android.os.Bundle?) {}
            // The field is set on both start and resume, so it follows whichever activity most
            // recently did either.
            override fun onActivityStarted(activity: android.app.Activity) { currentActivity = java.lang.ref.WeakReference(activity) }
            override fun onActivityResumed(activity: android.app.Activity) { currentActivity = java.lang.ref.WeakReference(activity) }
            override fun onActivityPaused(activity: android.app.Activity) {}
            override fun onActivityStopped(activity: android.app.Activity) {}
            override fun onActivitySaveInstanceState(activity: android.app.Activity, outState: android.os.Bundle) {}
            override fun onActivityDestroyed(activity: android.app.Activity) {}
        })
        // Each task runs on the IO dispatcher in its own scope, so onCreate returns without
        // waiting and the two tasks have no fixed order.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch { ClearMediaCacheJob(this@NonLandPlayApp) }
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch { StartupSettingsApplier(this@NonLandPlayApp) }
    }

    /**
     * Coil calls this to build its app-wide loader. The disk cache lives in cacheDir/poster_cache
     * and is capped at 512 × 1024 × 1024 = 536,870,912 bytes. The crossfade lasts 100 ms.
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .crossfade(100)
            // maxSize: 0..1 fraction of heap budget, not MB. 0.15 uses 15% of maxMemory.
            .memoryCache { MemoryCache.Builder(this).maxSizePercent(0.15).build() }
            .diskCache { DiskCache.Builder().directory(cacheDir.resolve("poster_cache")).maxSizeBytes(512 * 1024 * 1024L).build() }
            .build()
    }

    /**
     * Held as a Set, so a language code can be checked by membership; it holds 15 codes.
     */
    companion object {
        /** Languages the app UI is localised into. */
        val SupportedLanguages: Set<String> = setOf("tr", "de", "es", "fr", "hi", "it", "ru", "uk", "zh", "en", "el", "bg", "pl", "sv", "nl")
    }
}
