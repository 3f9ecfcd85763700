/*
 * Shows a non-cancelable alert whose positive button hands control to the caller's callback and
 * whose negative button only dismisses the dialog. Both button labels are recoloured once the
 * dialog appears.
 */
package ru.calvovel.android.advertising.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import androidx.appcompat.app.AlertDialog
import com.google.android.material.color.MaterialColors
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.preferences.data.repository.PreferencesRepository
import ru.calvovel.android.strings.R

class HasUserNonReadFreeSubscriptionDialog(
    context: Context,
    private val onPositiveButtonClickListener: () -> Unit
) : AlertDialog(context), KoinComponent {

    private val preferencesRepository: PreferencesRepository by inject()

    init {
        // The back key and touches outside cannot close the dialog, so the user has to pick one of
        // the two buttons.
        setCancelable(false)
        setMessage(context.getString(R.string.read_free_open_read_app_title))

        setButton(
            DialogInterface.BUTTON_POSITIVE,
            context.getString(R.string.reader_external_epub_open_marker)
        ) { _, _ ->
            onPositiveButtonClickListener()
        }

        setButton(
            DialogInterface.BUTTON_NEGATIVE,
            context.getString(R.string.action_cancel)
        ) { _, _ ->
            dismiss()
        }

        setOnShowListener {
            // Tint both buttons with the theme's primary colour
            val buttonColor = MaterialColors.getColor(
                context,
                com.google.android.material.R.attr.colorPrimary,
                Color.BLACK
            )
            // The buttons exist only after the dialog is shown, which is why the tint is applied
            // in the show listener. The safe call skips a button that is absent.
            getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(buttonColor)
            getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(buttonColor)
        }
    }
}
