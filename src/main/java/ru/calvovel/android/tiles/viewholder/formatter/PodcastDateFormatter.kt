/*
 * Formats an episode release date as "d MMM yyyy" inside a localized string. It returns null for a
 * null or negative millisecond value.
 */
package ru.calvovel.android.tiles.viewholder.formatter

import java.util.Locale
import ru.calvovel.android.core.format.ConcurrentSimpleDateFormat
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R

class PodcastDateFormatter(
    private val resourcesProvider: ResourceProvider,
) {

    private val dateFormat = ConcurrentSimpleDateFormat("d MMM yyyy", Locale.getDefault())

    fun formatEpisodeReleaseDate(dateMillis: Long?) = dateMillis?.takeIf { it >= 0 }?.let {
        resourcesProvider.getString(
            R.string.tiles_episode_publish_year,
            dateFormat.format(it)
        )
    }
}
