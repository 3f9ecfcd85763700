/*
 * Shows one author row in a vertical list and turns taps into calls on AuthorItemClickListener.
 * The listeners are wired once in init and read the item field at tap time, so bind must run
 * first, and each later bind points them at the new author. bind loads the avatar through
 * ImageManager, sets the name and restyles the subscription button from isSubscribed.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.authors

import android.content.res.ColorStateList
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemAuthorBinding
import ru.calvovel.android.commons.image.ImageAnimation
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.design.R
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.design.visible

class VerticalAuthorViewHolder(
    private val binding: ListItemAuthorBinding,
    private val imageManager: ImageManager,
    internal val authorClickListener: AuthorItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the first bind, so taps before that are ignored.
     */
    internal var item: VerticalAuthorItem? = null

    init {
        itemView.setOnClickListener {
            item?.let {
                authorClickListener.onAuthorClick(it.id, it.type)
            }
        }
        binding.btnAuthorSubscription.setOnClickListener {
            item?.let {
                authorClickListener.onAuthorSubscriptionClick(it.id)
            }
        }
    }

    fun bind(item: VerticalAuthorItem) {
        this.item = item
        val imageId = item.avatarUrl.orEmpty()

        // Clips the avatar image to the shape of the view's outline.
        binding.ivAuthorAvatar.clipToOutline = true
        imageManager.loadAsync(imageId, binding.ivAuthorAvatar)
            .transition(ImageAnimation.CrossFadeAnimation)
            .placeholder(R.drawable.ic_person)
            .into(binding.ivAuthorAvatar)

        binding.tvAuthorName.text = item.name
        binding.tvAuthorName.setTextColor(resolveColorInt(binding.root.context, R.attr.colorContentPrimary))
        val notificationSubscriptionColor = resolveColorInt(
            binding.btnAuthorSubscription.context,
            ru.calvovel.android.bookcard.R.attr.notificationSubscriptionColor
        )
        binding.btnAuthorSubscription.apply {
            visible()
            // Cleared so the background resources set below show without a tint.
            backgroundTintList = null
            setTextColor(notificationSubscriptionColor)
            // Both branches set the background, icon, tint and text, so a recycled holder never
            // keeps the look of the other state.
            if (item.isSubscribed) {
                setBackgroundResource(ru.calvovel.android.bookcard.R.drawable.bg_outline_button_12dp)
                setIconResource(R.drawable.ic_check_filled)
                // A null tint leaves the check icon in its own drawable colors.
                iconTint = null
                text = context.getString(ru.calvovel.android.strings.R.string.action_unsubscribe)
            } else {
                setBackgroundResource(R.drawable.bg_button_secondary_corner_12dp)
                setIconResource(ru.calvovel.android.bookcard.R.drawable.ic_bell)
                iconTint = ColorStateList.valueOf(notificationSubscriptionColor)
                text = context.getString(ru.calvovel.android.strings.R.string.action_subscribe)
            }
        }
    }
}
