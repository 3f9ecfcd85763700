/*
 * Writes an InfoBlockItem into its row: the title view, the subtitle text and the icon tint.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.infoblock

import android.content.res.ColorStateList
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.design.R
import ru.calvovel.android.design.databinding.LayoutInfoBlockBinding
import ru.calvovel.android.design.gone
import ru.calvovel.android.design.resolveAttribute
import ru.calvovel.android.design.visible

class InfoBlockViewHolder(val binding: LayoutInfoBlockBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: InfoBlockItem) {
        with(binding) {
            if (model.title != null) {
                tvTitle.visible()
                tvTitle.text = model.title
            } else {
                tvTitle.gone()
            }
            tvSubtitle.text = model.subtitle
            // iconTint is a theme attribute resolved through the holder's context. When it is
            // null, R.attr.colorAccentBlueContent is used.
            icInfoIcon.imageTintList = ColorStateList.valueOf(
                holderContext().resolveAttribute(
                    model.iconTint ?: R.attr.colorAccentBlueContent
                )
            )
        }
    }
}
