/*
 * Builds the dialog for a free-reads request and hands it back unshown. The subscription notice is
 * constructed with the held context. The ad-free reading dialog comes from its builder with only
 * the skip button option set.
 */
package ru.calvovel.android.ui.dialogsprocessor.processors

import android.content.Context
import ru.calvovel.android.advertising.dialog.HasUserNonReadFreeSubscriptionDialog
import ru.calvovel.android.advertising.dialog.MegafonReadAdsFreeDialog
import ru.calvovel.android.dialogmanager.domain.models.OpenDialogData
import ru.calvovel.android.dialogmanager.domain.models.dialogs.FreeReadsDialog

class FreeReadsProcessor(
    val dialogClass: FreeReadsDialog,
    val context: Context
) : DialogProcessor<FreeReadsDialog> {

    override fun process(dialogData: OpenDialogData): Any = when (dialogClass) {
        is FreeReadsDialog.HasUserNonReadFreeSubscriptionDialog -> {
            // The request carries no callback, so the positive button only closes the dialog.
            HasUserNonReadFreeSubscriptionDialog(context) {}
        }

        is FreeReadsDialog.MegafonReadsFree -> MegafonReadAdsFreeDialog.Builder()
            .showSkipBtn(true)
            .build()
    }
}
