/*
 * Binds one editorial card. It loads the cover with a placeholder, sets the title, a pluralized
 * book count and the rubric names, and reports the editorial id on click.
 */
package ru.calvovel.android.homepage.ui.list.editorial

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.R
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.homepage.databinding.ListItemEditorialTabBinding

class EditorialViewHolder(
    itemView: View,
    private val imageManager: ImageManager,
    private val onEditorialClick: (id: Long) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val binding = ListItemEditorialTabBinding.bind(itemView)

    fun bind(model: EditorialTabAdapterItem) = with(binding) {
        val coverUrl = model.editorial.coverUrl
        imageManager.loadAsync(coverUrl, ivHomepageEditorialItem)
            .fitCenter()
            .placeholder(R.drawable.ic_editorial_placeholder)
            .into(ivHomepageEditorialItem)
        tvHomepageEditorialItemTitle.text = model.editorial.name
        // The plural form is chosen by count. For example, 3 gives "3 " plus the resource's form
        // for 3. The text is built even for zero, but it is hidden below.
        val bookCount = "${model.editorial.artsCount} ${itemView.resources.getQuantityString(
            ru.calvovel.android.strings.R.plurals.plural_book,
            model.editorial.artsCount,
        )}"
        tvHomepageEditorialItemBookCount.text = bookCount
        tvHomepageEditorialItemBookCount.isVisible = model.editorial.artsCount > 0
        // Uses the default ", " separator, so rubrics A and B become "A, B", and an empty list
        // gives an empty string.
        tvEditorialRubricsTab.text = model.editorial.rubrics.joinToString { rubric -> rubric.name }
        // The listener is replaced on every bind, so a recycled view reports the id of the
        // editorial it currently shows.
        itemView.setOnClickListener {
            onEditorialClick(model.editorial.id)
        }
    }
}
