/*
 * Suspend block that shows the auto-user reader dialog, then sets the needToShowDialog preference
 * to false; the scope argument is unused.
 */
package ru.calvovel.android.reader.ui.presenters

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.ui.dialogs.LTDialogManager
import ru.calvovel.android.ui.dialogs.user.AutoUserReaderDialog

// The captured ad flag is held but not read by this block.
class ReaderPresenterPositionUpdatedClosure1x1x1(
    private val isFullScreenAdShowing: AtomicReference<Boolean?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        LTDialogManager.getInstance().showDialog(AutoUserReaderDialog.newBuilder().build())
        // This runs only after showDialog returns, so an exception there leaves the flag set.
        LTPreferences.getInstance().putBoolean("needToShowDialog", false)
    }
}
