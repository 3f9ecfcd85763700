/*
 * Binds one author entry in a list to its avatar, name and follower views and forwards clicks on
 * the whole row. bind stores the current item and fills the views. The click listener set up in
 * init reads that stored item, so a recycled holder always reports the item it was bound to last.
 */
package ru.calvovel.android.shared.author.presentation

import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import ru.calvovel.android.commons.R
import ru.calvovel.android.commons.image.ImageAnimation
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.shared.author.databinding.ListItemAuthorInGenresBinding

class AuthorViewHolder(
    val binding: ListItemAuthorInGenresBinding,
    private val imageManager: ImageManager,
    private val onAuthorClick: (AuthorAdapterItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private var author: AuthorAdapterItem? = null

    init {
        binding.root.setOnClickListener {
            // Before the first bind the stored item is null, so clicks do nothing.
            author?.let(onAuthorClick)
        }
    }

    fun bind(author: AuthorAdapterItem) {
        this.author = author
        val imageUrl = author.authorShortDomain.imageUrl
        // A missing follower total is shown as zero, giving "0.0".
        val followersCount = author.authorShortDomain.totalFollowers ?: 0
        with(binding) {
            with(authorAvatarImageView) {
                // Clips the loaded avatar to the view's outline shape.
                clipToOutline = true
                imageManager.loadAsync(imageUrl, this)
                    .transition(ImageAnimation.CrossFadeAnimation)
                    .placeholder(R.drawable.ic_user_avatar_placeholder)
                    .into(this)
            }
            authorNameTextView.setText(author.authorShortDomain.fullName)
            // The count is shown in thousands with one decimal, e.g. 1500 followers becomes "1.5"
            // inside the thousands string; the default locale picks the decimal separator.
            authorFollowersCountTextView.text = root.context.resources.getString(
                ru.calvovel.android.strings.R.string.followers_number_thousands, String.format(
                    Locale.getDefault(), FORMAT_FOLLOWERS_NUMBER_TEXT_VIEW, followersCount / 1000.0
                )
            )
            authorFollowersTextView.text = itemView.resources.getQuantityString(
                ru.calvovel.android.strings.R.plurals.followers_count, 0, 0
            )
        }
    }

    companion object {
        private const val FORMAT_FOLLOWERS_NUMBER_TEXT_VIEW = "%.1f"
    }
}
