/*
 * Copies the hex text shown in a color item to the clipboard when the item is clicked, using the
 * context of the binding's root view.
 */
package app.customdebug.colors

import android.view.View

import ru.calvovel.android.customdebug.databinding.ItemColorBinding
import ru.calvovel.android.customdebug.ui.design.system.tab.attribute.AttrViewHolder
import ru.calvovel.android.customdebug.utils.copyTextToClipboard

class ColorHexClickListener(
    private val holder: AttrViewHolder,
    private val binding: ItemColorBinding,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The text is read at click time, so the copied value is whatever the item currently
        // shows.
        binding.root.context.copyTextToClipboard(
            text = binding.tvHexColor.text.toString(),
        )
    }
}
