/*
 * Shows one EpisodeItem in a reusable row and reports taps on it. The click listeners are set once
 * in init and read currentItem, which bind replaces each time the holder is reused. As a result,
 * taps report the id of the item bound last, and they do nothing before the first bind. A tap on
 * the row opens the book, while the play button and description taps go to the adapter's Listener.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.episodes

import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.R
import ru.calvovel.android.bookcard.databinding.ListItemEpisodeBinding
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.commons.image.ImageAnimation
import ru.calvovel.android.commons.image.ImageManager

@StabilityInferred(parameters = 0)
class EpisodeViewHolder(
    internal val binding: ListItemEpisodeBinding,
    internal val listener: EpisodesAdapter.Listener,
    private val imageManager: ImageManager,
    private val genericBookItemClickListener: GenericBookItemClickListener,
) : RecyclerView.ViewHolder(binding.root) {

    internal var currentItem: EpisodeItem? = null

    init {
        // A row tap always asks to open the episode as a podcast that is not adult content.
        itemView.setOnClickListener {
            genericBookItemClickListener.onClick(
                ActionType.OpenBook(
                    bookId = currentItem?.id() ?: return@setOnClickListener,
                    isPodcast = true,
                    isAdultContent = false
                )
            )
        }
        binding.buttonPlayEpisode.setOnClickListener {
            listener.onPlayEpisodeClick(currentItem?.id() ?: return@setOnClickListener)
        }
        // The read-more label and the description text both send the same expand request.
        binding.tvReadMore.setOnClickListener {
            listener.onExpandEpisodeDescriptionClick(currentItem?.id() ?: return@setOnClickListener)
        }
        binding.textViewEpisodeDescription.setOnClickListener {
            listener.onExpandEpisodeDescriptionClick(currentItem?.id() ?: return@setOnClickListener)
        }
    }

    fun bind(item: EpisodeItem) {
        currentItem = item
        binding.textViewEpisodeDescription.text = item.description.trim()
        binding.textViewEpisodeDuration.text = item.duration
        binding.textViewEpisodeTitle.text = item.name
        binding.textViewEpisodeReleaseDate.text = item.lastUpdate
        // The holder may be recycled, so every bind must set the expanded or limited state again,
        // or the row would keep the last episode's state.
        if (item.isExpanded) binding.textViewEpisodeDescription.expand()
        else binding.textViewEpisodeDescription.limitToMaxLines()
        // Line count is known only after layout, so read-more is decided just before drawing. For
        // example, six lines under a limit of three show it.
        binding.textViewEpisodeDescription.doOnPreDraw {
            binding.tvReadMore.visibility =
                if (binding.textViewEpisodeDescription.lineCount > binding.textViewEpisodeDescription.maxLines) View.VISIBLE
                else View.GONE
        }
        binding.buttonPlayEpisode.visibility = if (!item.canBeListened) View.GONE else View.VISIBLE
        // currentItem was just set to item, so the pause icon appears only while this episode is
        // playing.
        binding.buttonPlayEpisode.setImageResource(
            if (this.currentItem?.isPlaying == true) R.drawable.ic_pause
            else R.drawable.ic_play
        )
        // The cover is clipped to the view's outline, so it follows the view's shape.
        binding.imageViewEpisodeCover.clipToOutline = true
        val coverUrl = item.coverUrl
        imageManager
            .loadAsync(coverUrl, binding.imageViewEpisodeCover)
            .transition(ImageAnimation.CrossFadeAnimation)
            .into(binding.imageViewEpisodeCover)
    }
}
