/*
 * Turns a book domain object into a podcast tile model, an episode with an author and formatted
 * release date or a collection with an author, or null for other items.
 */
package ru.calvovel.android.tiles.viewholder.model

import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.pricemapper.extensions.toCatalitDate
import ru.calvovel.android.tiles.viewholder.formatter.PodcastDateFormatter
import ru.calvovel.android.tiles.viewholder.mapper.AuthorMapper

class PodcastMapper(private val podcastDateFormatter: PodcastDateFormatter, private val authorMapper: AuthorMapper) {
    fun map(info: BookInfoDomain): Podcast? {
        // The episode check comes first, so an item flagged as both an episode and a podcast maps
        // to Episode.
        return if (info.isPodcastEpisode) {
            val author = authorMapper.map(info.authors)
            // Null when availableDate is missing or its conversion gives null, and that null goes
            // to the formatter unchanged.
            val releaseDate = info.availableDate?.toCatalitDate()?.time
            val formattedDate = podcastDateFormatter.formatEpisodeReleaseDate(releaseDate)
            Podcast.Episode(author, formattedDate)
        } else if (info.isPodcast) {
            Podcast.Collection(authorMapper.map(info.authors))
        } else {
            // Items that are neither episode nor podcast get no podcast model.
            null
        }
    }
}
