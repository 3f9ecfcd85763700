/*
 * Shows one collection card: title, plural book counter, rubric and cover image. The adapter
 * creates the holder once and calls bind for each item it shows. The holder remembers the last
 * bound item so that a single click listener, set up at construction, reports that item's id as a
 * collection click.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.collections

import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemBookCardCollectionBinding
import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.commons.image.ImageAnimation
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.strings.R

class CollectionViewHolder(
    private val binding: ListItemBookCardCollectionBinding,
    private val imageManager: ImageManager,
    private val genericBookItemClickListener: GenericBookItemClickListener,
) : RecyclerView.ViewHolder(binding.root) {

    // Last bound item; null until bind() is called
    private var item: CollectionAdapterItem? = null

    init {
        // Set once per holder; it reads the current item at click time, so a recycled holder
        // reports the latest bound id, and a click before any bind does nothing.
        itemView.setOnClickListener { item?.let { genericBookItemClickListener.onClick(ActionType.OnCollectionClick(it.id)) } }
    }

    fun bind(item: CollectionAdapterItem) {
        this.item = item
        with(binding) {
            tvCollectionTitle.text = item.title
            // The plural form is picked by booksCount and the same number is formatted in, e.g. 1
            // and 5 may choose different word forms.
            counter.text =
                holderContext().resources.getQuantityString(
                    R.plurals.favourite_genre_book_count_plural, item.booksCount, item.booksCount
                )
            // A null rubric is shown as empty text so a recycled view does not keep the previous
            // card's rubric.
            tvRubricName.text = item.rubricName ?: ""

            // Clips the cover to the view's outline, so the image follows its background's shape.
            ivCollectionCOver.clipToOutline = true
            // With a null url no load starts, so the cover is cleared to drop the previous image.
            if (item.imageUrl == null) ivCollectionCOver.setImageDrawable(null)
            item.imageUrl?.let {
                // The loaded cover cross-fades into the view.
                imageManager
                    .loadAsync(it, ivCollectionCOver, holderContext())
                    .transition(ImageAnimation.CrossFadeAnimation)
                    .into(ivCollectionCOver)
            }
        }
    }
}
