package ru.calvovel.android.customdebug.ui.design.system.tab.color

import android.content.ClipData
import android.content.ClipboardManager
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.customdebug.databinding.ItemColorBinding
import ru.calvovel.android.customdebug.domain.models.ColorData

class ColorViewHolder(internal val binding: ItemColorBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Shows the colour name, a swatch and the hex text in the precomputed contrasting colour; a tap
     * on the swatch copies the hex value, as the attribute tab does.
     */
    fun bind(data: ColorData) {
        with(binding) {
            tvNameColor.text = data.name
            tvHexColor.text = data.hex
            viewColor.setBackgroundColor(data.color)
            tvHexColor.setTextColor(data.hexTextColor)

            viewColor.setOnClickListener {
                val clipboard = itemView.context.getSystemService(ClipboardManager::class.java)
                clipboard?.setPrimaryClip(ClipData.newPlainText(tvNameColor.text, tvHexColor.text))
            }
        }
    }
}
