/*
 * Restarts the dialog's content composable with the saved changed flags. The low bit is set so the
 * call is forced, and the incoming force argument is ignored.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class ContentRecomposeLambda(val dialog: ScreenshotMessagesDialog, val changed: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        ScreenshotMessagesDialog.ScreenshotMessagesContent(
            dialog,
            composer,
            updateChangedFlags(changed or 1)
        )
    }

}
