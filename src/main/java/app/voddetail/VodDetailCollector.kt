/*
 * Handles each flow value in one of two modes chosen by kind. With kind 0, holder is a shared job
 * reference, fallback a scope, fallbackName the owning LatestTransformFlow and fallbackRating the
 * downstream collector; each value cancels and awaits the previous job before launching a
 * transform for itself. Otherwise holder is the VodDetailActivity, the fallbacks are strings for a
 * missing backdrop, name or rating, and the state is bound to the activity's views.
 */
package app.voddetail

import android.content.res.Configuration
import android.view.View
import androidx.lifecycle.lifecycleScope
import syvaria.VodDetailViewModel.State as CatchUpState
import app.catchup.ClickHandler
import coil.load
import coil.transform.RoundedCornersTransformation
import com.synolix.nnland.R
import com.synolix.nnland.ui.voddetail.VodDetailActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector with two modes: kind 0 cancels the previous child job and starts a new one
 * for each value; any other kind binds the collected VOD details to the activity.
 **/
internal class VodDetailCollector(

    private val holder: Any,
    private val fallback: Any?,
    private val fallbackName: Any?,
    private val fallbackRating: Any?,
    private val kind: Int,

) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (kind == 0) {
            collectScoped(value)
        } else {
            bindVod(value as CatchUpState)
        }
    }

    private suspend fun collectScoped(value: Any?) {
        // Null until the first value has launched a job; after that it holds the job from the
        // previous emit.
        val previousJob = (holder as Ref.ObjectRef<Job?>).element
        if (previousJob != null) {
            previousJob.cancel(ChildCancelledException("Child of the scoped flow was cancelled"))
            // Joining waits until the cancelled transform has finished, so two transforms never
            // run at the same time.
            previousJob.join()
        }
        // The new job is stored back into the shared reference for the next emit to cancel.
        holder.element = (fallback as CoroutineScope).launch {
            (fallbackName as LatestTransformFlow).transform(fallbackRating as FlowCollector<Any?>, value)
        }
    }

    private fun bindVod(vod: CatchUpState) {
        val vodInfo = vod.vodInfo
        val activity = holder as VodDetailActivity
        val binding = activity.binding

        // Without VOD info every metadata view keeps its current content; only the duration button
        // below is still updated.
        if (vodInfo != null) {
            activity.lifecycleScope.launch {
                activity.sendMovieDetailsData(vodInfo)
            }

            // Takes the first non-blank backdrop, e.g. ["", "b.jpg"] gives "b.jpg"; the later
            // alternatives are only checked for null, so a blank coverBig is still used.
            val bgImageUrl = vodInfo.backdropPath?.firstOrNull { it.isNotBlank() }
                ?: vodInfo.coverBig
                ?: vodInfo.movieImage
                ?: fallback as String?
            binding.backdrop.load(bgImageUrl) {
                placeholder(R.drawable.placeholder)
                error(R.drawable.placeholder)
                crossfade(true)
            }

            val posterUrl = vodInfo.movieImage ?: vodInfo.coverBig
            if (!posterUrl.isNullOrBlank()) {
                binding.poster.load(posterUrl) {
                    placeholder(R.drawable.placeholder)
                    error(R.drawable.placeholder)
                    crossfade(true)
                    transformations(RoundedCornersTransformation(16f))
                }
            }

            binding.title.text = vodInfo.name?.ifBlank { null } ?: (fallbackName as String?) ?: ""

            // Only a null rating falls back to fallbackRating; a blank or "0" value shows nothing,
            // and "7.5" becomes "★ 7.5".
            val ratingText = (vodInfo.rating ?: fallbackRating as String?)
                ?.ifBlank { null }
                ?.takeIf { it != "0" }
                ?.let { "★ $it" }
                ?: ""
            binding.rating.text = ratingText
            binding.rating.visibility = if (ratingText.isNotBlank()) View.VISIBLE else View.GONE

            // Keeps the part before the first dash, so "2019-05-01" gives "2019".
            val year = vodInfo.releaseDate?.ifBlank { null }?.substringBefore("-") ?: ""
            binding.releaseDate.text = year
            binding.releaseDate.visibility = if (year.isNotBlank()) View.VISIBLE else View.GONE

            val genreText = vodInfo.genre ?: ""
            binding.genre.text = genreText
            binding.genre.visibility = if (!vodInfo.genre.isNullOrBlank()) View.VISIBLE else View.GONE

            // actors is used only when cast is null, not when it is blank.
            val castText = vodInfo.cast ?: vodInfo.actors ?: ""
            binding.cast.text = castText
            binding.cast.visibility = if (castText.isNotBlank()) View.VISIBLE else View.GONE

            val plotText = (vodInfo.plot ?: vodInfo.description)?.ifBlank { null } ?: activity.getString(R.string.no_plot_available)
            binding.plot.text = plotText

            val directorText = vodInfo.director ?: ""
            binding.director.text = directorText
            binding.director.visibility = if (!vodInfo.director.isNullOrBlank()) View.VISIBLE else View.GONE

            val trailerYoutubeId = vodInfo.youtubeTrailer?.ifBlank { null }
            if (trailerYoutubeId != null) {
                binding.trailerButton.visibility = View.VISIBLE
                binding.trailerButton.setOnClickListener {
                    activity.openTrailer(trailerYoutubeId)
                }
            } else {
                binding.trailerButton.visibility = View.GONE
            }
        }

        val durationMs = vod.duration
        if (durationMs <= 0) {
            binding.durationButton.visibility = View.GONE
        } else {
            val isPortrait = activity.resources.configuration.orientation ==
                Configuration.ORIENTATION_PORTRAIT

            val durationText: String
            // In portrait the button stays visible but shows no text.
            if (isPortrait) {
                durationText = ""
            } else {
                // For example 3725000 ms is 3725 s, shown as 1:02:05; 125000 ms has no hours and
                // is shown as 2:05.
                val totalSeconds = durationMs / 1000
                val hours = totalSeconds / 3600
                val minutes = (totalSeconds % 3600) / 60
                val seconds = totalSeconds % 60
                val timeStr = if (hours > 0) {
                    String.format("%d:%02d:%02d", hours, minutes, seconds)
                } else {
                    String.format("%d:%02d", minutes, seconds)
                }
                val raw = activity.getString(R.string.vod_duration, timeStr)
                // Non-breaking spaces keep the formatted label from wrapping across lines.
                durationText = raw.replace(' ', '\u00A0')
            }

            binding.durationButton.text = durationText
            binding.durationButton.visibility = View.VISIBLE
            binding.durationButton.setOnClickListener(ClickHandler(activity, 1))

            // The posted flag limits the focus request to the first positive duration; post defers
            // it until the UI thread's queue runs it.
            if (!activity.posted) {
                activity.posted = true
                val durationButton = binding.durationButton
                durationButton.post { durationButton.requestFocus() }
            }
        }
    }
}
