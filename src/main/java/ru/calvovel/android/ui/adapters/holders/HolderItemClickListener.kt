/*
 * Handles a click on a list row by branching on kind: kind 0 opens the clicked sequence through
 * the holder's navigator, and every other kind copies the clicked color's hex text to the
 * clipboard.
 */
package ru.calvovel.android.ui.adapters.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.core.models.Sequence
import ru.calvovel.android.customdebug.domain.models.ColorData
import ru.calvovel.android.customdebug.ui.design.system.tab.color.ColorViewHolder
import ru.calvovel.android.customdebug.utils.copyTextToClipboard

class HolderItemClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val item: Any,
    private val kind: Int
) : View.OnClickListener{

    override fun onClick(view: View) {
        when (kind) {
            // Holder and item are cast without checks, so kind 0 needs a SequenceViewHolder with a
            // Sequence item, and any other kind needs a ColorViewHolder with ColorData; a mismatch
            // throws ClassCastException.
            KIND_SEQUENCE ->
                (holder as SequenceViewHolder).navigator
                    .openSequence(
                        (item as Sequence).id,
                        item.title,
                        holder.source
                    )
            else -> {
                val colorHolder = holder as ColorViewHolder
                val colorData = item as ColorData
                colorHolder.binding.root.context.copyTextToClipboard(colorData.hex)
            }
        }
    }
    private companion object {
        const val KIND_SEQUENCE = 0
    }
}
