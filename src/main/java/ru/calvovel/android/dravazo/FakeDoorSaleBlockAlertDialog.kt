/*
 * Shows an alert dialog with one positive button, which passes artId back to the caller, and tints
 * that button in the theme's accent colour.
 */
package ru.calvovel.android.dravazo

import android.content.Context
import android.util.TypedValue
import androidx.appcompat.app.AlertDialog
import ru.calvovel.android.strings.R

class FakeDoorSaleBlockAlertDialog(
    context: Context,
    title: String,
    val artId: Long,
    val onButtonClickListener: (Long) -> Unit
) : AlertDialog(context) {

    init {
        setTitle(title)
        setMessage(context.getString(R.string.fakedoor_saleblock_msg_dialog))

        setButton(BUTTON_POSITIVE,
            context.getString(R.string.fakedoor_saleblock_read_with_ads_name)) { _, _ ->
            onButtonClickListener(artId)
        }

        // Buttons exist only once the dialog is shown, so the tint is set here. If getButton
        // returns null, no tint is applied.
        setOnShowListener {
            val accentColor = TypedValue()
            context.theme.resolveAttribute(android.R.attr.colorAccent, accentColor, true)
            getButton(BUTTON_POSITIVE)?.setTextColor(accentColor.data)
        }
    }
}
