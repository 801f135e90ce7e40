package app.livetv

import app.catalog.AppUtils
import com.synolix.nnland.data.remote.dto.EpgListingDto

/**
 * The programme on air in this state's EPG: the listing the panel flags as now playing, else the
 * one whose start and end enclose the current time; null while no listing is known.
 */
val PlayStreamState.nowPlaying: EpgListingDto?
    get() {
        epg.firstOrNull { (it.nowPlaying ?: 0) == 1 }?.let { return it }
        val now = System.currentTimeMillis()
        return epg.firstOrNull { listing ->
            val start = AppUtils.getStartMillis(listing)
            val end = AppUtils.getEndMillis(listing)
            start != null && end != null && now in start until end
        }
    }
