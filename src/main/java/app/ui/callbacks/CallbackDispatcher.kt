/*
 * Routes callbacks from several platform, Play services and media3 interfaces to one target
 * object, with the integer kind choosing the branch where an interface serves several screens or
 * receivers. The target must be the type its kind's branch casts to, or the cast throws
 * ClassCastException. The insets callbacks adjust margins, padding and heights on three
 * activities' bindings using the system-bar insets. Task results, subtitle cues and player events
 * are passed on to the target. The other methods serve media3 track selection and FLAC seeking,
 * and commitContent turns content from an input method into a receive-content payload for an edit
 * text.
 */
package app.ui.callbacks

import actions.ResultAction
import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.z
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.FlagSet
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.TrackGroup
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.container.ReorderingBufferQueue
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.RandomTrackSelection
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.mp4.FragmentedMp4Extractor
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleExtractor
import androidx.recyclerview.widget.RecyclerView
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.ListenableFuture
import com.synolix.nnland.ui.categories.CategoriesActivity
import com.synolix.nnland.ui.seriesdetail.SeriesDetailActivity
import com.synolix.nnland.ui.settings.SettingsActivity
import com.synolix.nnland.ui.voddetail.VodDetailActivity
import compat.ContentBuilder
import compat.InsetsListener
import compat.InsetsSnapshot
import compat.LegacyContentBuilder
import androidx.core.view.ViewCompat
import core.ServiceLocator
import input.InputContentSource
import results.ResultConsumer
import subtitles.CuesOutput
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import androidx.appcompat.widget.AppCompatEditText

/**
 * One callback object serving many interfaces. Where an interface is shared by several
 * uses, [kind] selects the behaviour; [target] is the object the callback acts on.
 */
class CallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : InsetsListener, OnSuccessListener<Any>, OnFailureListener, ListenerSet.IterationFinishedEvent<Player.Listener>,
    AsyncFunction<Any?, Any?>,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    ReorderingBufferQueue.OutputConsumer, Consumer<CuesWithTiming> {

    /**
     * Each branch reads only the system-bar insets and returns the snapshot unchanged, so the
     * insets are not consumed and child views still receive them.
     */
    override fun onApplyInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        when (kind) {
            4 -> { // SeriesDetailActivity: pad the list and push the top bar below the top inset.
                val bars = insets.impl.getInsets(WindowInsetsCompat.Type.systemBars())
                val activity = target as SeriesDetailActivity
                val d = activity.resources.displayMetrics.density
                val list = activity.binding.list as RecyclerView
                // Only the bottom padding changes: inset plus 12 dp, truncated to whole pixels.
                // For example, at density 2.75 with a 48 px bottom inset this gives 48 + 33 = 81
                // px.
                list.setPadding(list.paddingLeft, list.paddingTop, list.paddingRight, bars.bottom + (12 * d).toInt())
                (activity.binding.topBar.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    // Recomputed from the inset on every pass rather than added to the current
                    // margin, so repeated inset dispatches do not push the bar further down.
                    it.topMargin = bars.top + (10 * d).toInt()
                    activity.binding.topBar.layoutParams = it
                }
                return insets
            }
            1 -> { // CategoriesActivity: lift the controls above the bottom inset.
                val bars = insets.impl.getInsets(WindowInsetsCompat.Type.systemBars())
                val activity = target as CategoriesActivity
                val d = bars.bottom
                val lp = (activity.binding.controls as LinearLayout).layoutParams as ConstraintLayout.LayoutParams
                // A negative value marks the base margin as not yet captured. It is taken once, as
                // the larger of the two layout values, so later passes add the inset to the
                // original margin and not to one already raised.
                if (activity.baseCategoryControlBottomMargin < 0) {
                    activity.baseCategoryControlBottomMargin = if (lp.z >= lp.bottomMargin) lp.z else lp.bottomMargin
                }
                // Both values are set to the same sum. For example, a base of 16 px with a 48 px
                // bottom inset gives 64 px, and a later 0 px inset restores 16 px.
                lp.bottomMargin = activity.baseCategoryControlBottomMargin + d
                lp.z = activity.baseCategoryControlBottomMargin + d
                (activity.binding.controls as LinearLayout).layoutParams = lp
                return insets
            }
            else -> { // VodDetailActivity: offset the top bar and grow the bottom spacer by the insets.
                val bars = insets.impl.getInsets(WindowInsetsCompat.Type.systemBars())
                val activity = target as VodDetailActivity
                val d = activity.resources.displayMetrics.density
                val s = activity.binding
                (s.topBar.layoutParams as ViewGroup.MarginLayoutParams).also { it.topMargin = bars.top + (10 * d).toInt(); s.topBar.layoutParams = it }
                (s.bottomSpacer as FrameLayout?)?.let { sp ->
                    if (activity.baseStatusSpacerHeight == 0) activity.baseStatusSpacerHeight = sp.layoutParams.height
                    val spacerParams = sp.layoutParams
                    spacerParams.height = activity.baseStatusSpacerHeight + bars.bottom
                    sp.layoutParams = spacerParams
                    // Keep the footer clear of the bottom inset.
                    (s.footer.layoutParams as ViewGroup.MarginLayoutParams).let { lp ->
                        lp.bottomMargin = bars.bottom + (28 * d).toInt()
                        s.footer.layoutParams = lp
                    }
                }
                return insets
            }
        }
    }
    override fun consume(presentationTimeUs: Long, data: ParsableByteArray) {
        requireNotNull(target as FragmentedMp4Extractor) // c: FragmentedMp4Extractor's private CEA-608 hand-off (CeaUtil.consume to its own track outputs)
    }
    /**
     * Kind 2 sends the task result to a ResultConsumer. Every other kind sends it to a
     * ResultAction.
     */
    override fun onSuccess(value: Any?) {
        when (kind) {
            2 -> (target as ResultConsumer).invoke(value)
            else -> (target as ResultAction).invoke(value)
        }
    }
    /**
     * Any kind other than 13 forwards the decoded cues with their timing to the target's onCues.
     */
    override fun accept(value: CuesWithTiming) {
        when (kind) {
            13 -> requireNotNull(target as SubtitleExtractor) // a: SubtitleExtractor's private sample sink
            else -> (target as CuesOutput).onCues(value)
        }
    }
    /**
     * Any failure, whatever its exception, makes the settings screen show its no-storage-devices
     * state.
     */
    override fun onFailure(e: Exception) {
        when (kind) {
            else -> (target as SettingsActivity).showNoStorageDevices()
        }
    }
    /**
     * Wraps the accumulated flag set in Player.Events and delivers it to one listener, with the
     * target passed as the player that raised the events.
     */
    override fun invoke(listener: Player.Listener, flagSet: FlagSet) { listener.onEvents(target as SimpleBasePlayer, Player.Events(flagSet)) }
    /**
     * Ignores the input value and always returns the target future, so a chained async transform
     * continues with that future's result.
     */
    override fun apply(value: Any?): ListenableFuture<Any?> {
        return target as ListenableFuture<Any?>
    }
    @Suppress("UNCHECKED_CAST")
    fun create(
        rendererIndex: Int,
        trackGroup: TrackGroup,
        formatSupports: IntArray,
    ): List<Nothing> {
        return requireNotNull(target as DefaultTrackSelector.Parameters).let { emptyList() } // b: DefaultTrackSelector's private TextTrackInfo factory
    }
    /**
     * Each definition gets a RandomTrackSelection with its own new Random over the definition's
     * group, track indices and type.
     */
    override fun createAdaptiveTrackSelection(
        definition: ExoTrackSelection.Definition,
    ): ExoTrackSelection {
        return RandomTrackSelection(
            definition.group, definition.tracks, definition.type,
            java.util.Random(),
        )
    }
    /**
     * Converts a seek time in microseconds into a FLAC sample number using the target stream's
     * metadata. For example, at 44,100 Hz a time of 2,000,000 µs maps to sample 88,200.
     */
    fun timeUsToTargetTime(timeUs: Long): Long {
        return (target as FlacStreamMetadata).getSampleNumber(
            timeUs,
        )
    }
    fun commitContent(
        productInfo: ServiceLocator,
        flags: Int,
        extras: Bundle?,
    ): Boolean {
        var extras = extras
        val extension = productInfo.content as InputContentSource
        val sdk = Build.VERSION.SDK_INT
        // The permission step runs only on API 25 and above, and only when bit 1 of flags is set.
        if (sdk >= Build.VERSION_CODES.N_MR1 && (flags and 1) != 0) {
            // From API 25 on, read access has to be requested before the content is passed on.
            try {
                extension.requestPermission()
            } catch (e: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    e,
                )
                // If the permission request fails, the content is not passed to the view and the
                // method reports failure.
                return false
            }
            val info = extension.getInputContentInfo() as Parcelable?
            if (extras == null) {
                extras = Bundle()
            } else {
                // The extras are copied, or created when null, so adding the content info never
                // changes the caller's Bundle.
                extras = Bundle(extras)
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info)
        }
        val clip = ClipData(extension.getDescription(), ClipData.Item(extension.getContentUri()))
        // From API 31 the ServiceLocator-based builder is used. Older versions fill a
        // LegacyContentBuilder with the same clip and source.
        val builder: ContentBuilder =
            if (sdk >= Build.VERSION_CODES.S) {
                ServiceLocator(clip, 2)
            } else {
                LegacyContentBuilder().apply {
                    this.clip = clip
                    source = 2
                }
            }
        builder.setLinkUri(extension.getLinkUri())
        builder.setExtras(extras)
        // performReceiveContent returns whatever content the view did not consume. Null means
        // everything was accepted, so only that case returns true.
        return ViewCompat.performReceiveContent(target as AppCompatEditText, builder.build()) == null
    }
}
