/*
 * Renders one editorial card: a pluralized book-count label, the title, and a cover image loaded
 * with Glide.
 */
package ru.calvovel.android.shared.homepage.ui.holders.collection

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.calvovel.android.editorial.domain.models.Editorial
import ru.calvovel.android.shared.homepage.databinding.ItemEditorialBinding
import ru.calvovel.android.strings.R

internal class EditorialItemViewHolder(val binding: ItemEditorialBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(editorial: Editorial) {
        // getQuantityText picks the plural form for the count. For example, artsCount 5 gives "5 "
        // followed by the word form the locale uses for five. With a count of zero or below, the
        // label is hidden.
        val quantity = itemView.resources.getQuantityText(
            R.plurals.plural_book, editorial.artsCount
        )
        binding.tvArtCountEditorial.text = "${editorial.artsCount} $quantity"
        binding.tvArtCountEditorial.visibility =
            if (editorial.artsCount > 0) View.VISIBLE else View.GONE
        binding.tvNameEditorial.text = editorial.name

        // Loading into the same ImageView on rebind replaces that view's earlier request. The
        // placeholder shows until the cover arrives.
        Glide.with(binding.ivCoverEditorial)
            .load(editorial.coverUrl)
            .placeholder(ru.calvovel.android.commons.R.drawable.ic_editorial_placeholder)
            .centerCrop()
            .into(binding.ivCoverEditorial)
    }
}
