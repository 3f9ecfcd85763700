/*
 * Fills the author and podcast-info text views from an optional podcast. The author is set on
 * every call, whatever the podcast kind. A collection shows its episode count, an episode shows
 * its release date, and null hides the info view.
 */
package ru.calvovel.android.tiles.viewholder.render

import android.view.View
import android.widget.TextView
import ru.calvovel.android.commons.extensions.setTextOrGone
import ru.calvovel.android.strings.R
import ru.calvovel.android.tiles.viewholder.model.Podcast

fun setupPodcast(
    podcast: Podcast?,
    textViewPodcast: TextView,
    textViewAuthor: TextView,
) {
    textViewAuthor.setTextOrGone(podcast?.author)

    when (podcast) {
        is Podcast.Collection -> {
            (podcast.numEpisodes ?: 0).let { numEpisodes ->
                textViewPodcast.visibility = if (numEpisodes > 0) View.VISIBLE else View.GONE
                textViewPodcast.text = with(textViewPodcast) {
                    // The count both picks the plural form and fills the format argument, e.g. 5
                    // selects the plural form for 5 and prints 5.
                    context.resources.getQuantityString(
                        R.plurals.tiles_plural_num_episodes,
                        numEpisodes,
                        numEpisodes,
                    )
                }
            }
        }

        is Podcast.Episode -> {
            textViewPodcast.visibility = if (podcast.releaseDate != null) View.VISIBLE else View.GONE
            textViewPodcast.setTextOrGone(podcast.releaseDate)
        }

        null -> {
            textViewPodcast.visibility = View.GONE
        }
    }
}
