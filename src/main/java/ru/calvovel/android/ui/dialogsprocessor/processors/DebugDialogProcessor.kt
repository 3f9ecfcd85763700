/*
 * Maps the single debug variant, a crash dialog, to a Compose-hosted fragment. The return is
 * declared nullable, but this branch always produces a fragment, and dialogData is not read.
 */
package ru.calvovel.android.ui.dialogsprocessor.processors

import ru.calvovel.android.commons.compose.ComposeFeatureHostFragment
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.dialogmanager.domain.models.OpenDialogData
import ru.calvovel.android.dialogmanager.domain.models.dialogs.DebugDialog

class DebugDialogProcessor(
    val dialogClass: DebugDialog
) : DialogProcessor<DebugDialog> {

    override fun process(dialogData: OpenDialogData): Any? = when (dialogClass) {
        is DebugDialog.CrashDialog -> ComposeFeatureHostFragment.newInstance(ComposeScreen.DebugCrashDialog())
    }
}
