/*
 * Renders one theme attribute as a color swatch cell. The attribute identifier is resolved against
 * the item's context into a color int and a hex string. The swatch is painted with that color, and
 * the hex label gets a contrasting text color. Tapping the swatch copies the hex text to the
 * clipboard, labelled with the attribute name.
 */
package ru.calvovel.android.customdebug.ui.design.system.tab.attribute

import android.content.ClipData
import android.content.ClipboardManager
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.customdebug.databinding.ItemColorBinding
import ru.calvovel.android.customdebug.domain.models.AttributeData
import ru.calvovel.android.customdebug.utils.getContrastColor
import ru.calvovel.android.design.resolveColorHex
import ru.calvovel.android.design.resolveColorInt

@StabilityInferred(parameters = 0)
class AttrViewHolder(private val binding: ItemColorBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(data: AttributeData) {
        with(binding) {
            tvNameColor.text = data.name
            // Resolved through the view's context, so the result follows that context's current
            // theme.
            val color = root.context.resolveColorInt(data.identifier)
            tvHexColor.text = root.context.resolveColorHex(data.identifier)

            viewColor.setBackgroundColor(color)
            tvHexColor.setTextColor(
                color.getContrastColor()
            )

            // Copies the color's hex value to the clipboard
            viewColor.setOnClickListener {
                val clipboard = itemView.context.getSystemService(ClipboardManager::class.java)
                clipboard?.setPrimaryClip(ClipData.newPlainText(tvNameColor.text, tvHexColor.text))
            }
        }
    }
}
