/*
 * Shows one author's avatar and name and turns a tap on the row into an OpenAuthor action carrying
 * the id, url and type.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.authors

import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.R
import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.bookcard.databinding.ListItemAuthorBinding
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.commons.image.ImageAnimation
import ru.calvovel.android.commons.image.ImageManager

internal class AuthorViewHolder(
    private val binding: ListItemAuthorBinding,
    private val imageManager: ImageManager,
    private val genericBookItemClickListener: GenericBookItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

    private var item: AuthorItem? = null

    init {
        // Set once per holder. It reads the mutable item field, so a tap reports whichever author
        // was bound last, and a tap before the first bind does nothing.
        itemView.setOnClickListener {
            item?.let { genericBookItemClickListener.onClick(ActionType.OpenAuthor(it.id, it.url, it.type)) }
        }
    }

    fun bind(item: AuthorItem) {
        this.item = item

        val url = item.avatarUrl
        // Clips the image to the view's outline, so it follows the shape of the view's background
        // or outline provider.
        binding.ivAuthorAvatar.clipToOutline = true
        // A null avatarUrl is passed as an empty string instead of skipping the load. The
        // crossfade and the ic_person placeholder are set on every load.
        imageManager.loadAsync(url ?: "", binding.ivAuthorAvatar)
            .transition(ImageAnimation.CrossFadeAnimation)
            .placeholder(ru.calvovel.android.design.R.drawable.ic_person)
            .into(binding.ivAuthorAvatar)

        binding.tvAuthorName.text = item.name
    }
}
