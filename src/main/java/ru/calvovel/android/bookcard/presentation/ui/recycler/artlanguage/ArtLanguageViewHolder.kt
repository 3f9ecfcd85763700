/*
 * Binds a language row: it shows the flag when a resource is given and sets the localized language
 * name.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.artlanguage

import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemArtLanguageBinding
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.design.gone
import ru.calvovel.android.design.visible

class ArtLanguageViewHolder(
    private val binding: ListItemArtLanguageBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(model: ArtLanguageItem) {
        // visible() is called before the image is set because a recycled holder may still be gone
        // from an earlier null flag.
        model.flagResourceId?.let {
            binding.ivArtContentFlag.visible()
            binding.ivArtContentFlag.setImageResource(it)
        } ?: binding.ivArtContentFlag.gone()
        binding.tvArtLanguage.text = holderContext().resources.getText(model.languageNameResourceId)
    }
}
