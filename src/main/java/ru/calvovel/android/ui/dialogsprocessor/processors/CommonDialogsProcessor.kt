/*
 * Handles common dialog requests in two different ways. The four-book variant returns a built
 * dialog for the caller to show. The network-date variant builds, styles and shows a Material
 * alert itself, using the held context. The return type is Any because the two branches yield
 * unrelated values.
 */
package ru.calvovel.android.ui.dialogsprocessor.processors

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ru.calvovel.android.audio.R
import ru.calvovel.android.core.models.FourBookOffer
import ru.calvovel.android.design.dialog.applyEinkBackground
import ru.calvovel.android.dialogmanager.domain.models.OpenDialogData
import ru.calvovel.android.dialogmanager.domain.models.dialogs.CommonDialog
import ru.calvovel.android.ui.dialogs.FourBookDialog

class CommonDialogsProcessor(
    val dialogClass: CommonDialog,
    val context: Context
) : DialogProcessor<CommonDialog> {

    override fun process(dialogData: OpenDialogData): Any = when (dialogClass) {
        is CommonDialog.FourBookDialog -> {
            // A null dialogOffer is passed on as null, and a null collectionId becomes 0. Each
            // bought art id becomes its string form, so ids 12 and 7 give the list "12", "7".
            FourBookDialog.newBuilder()
                .setValidFourBookOffer(dialogClass.dialogOffer?.let { offer ->
                    // The dialog's offer model lists the bought arts by id.
                    FourBookOffer(
                        id = offer.collectionId ?: 0,
                        mArts = offer.boughtArts.mapTo(mutableListOf()) { it.id.toString() },
                        validTillMillis = offer.validTillMillis
                    )
                })
                .build()
        }

        is CommonDialog.NetworkDateFailure -> {
            // Shown right away; nothing is handed back to the caller
            val dialog = MaterialAlertDialogBuilder(context, R.style.DialogStyle)
                .setTitle(R.string.error_no_connection)
                .setMessage(R.string.network_date_failure_description)
                .setPositiveButton(R.string.reader_label_ok) { _, _ -> }
                .create()
            dialog.applyEinkBackground()
            // show() returns Unit, and that Unit is what process returns for this variant.
            dialog.show()
        }
    }
}
