/*
 * Asks the dialog use case to show an auth dialog from the reader, bound to the READER activity.
 * If a top ad is showing, it then moves the ads. Finally, it writes false to the needToShowDialog
 * preference.
 */
package ru.calvovel.android.reader.ui.presenters

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.auth.AuthAdditionalInfo
import ru.calvovel.android.core.models.auth.AuthDefaultState
import ru.calvovel.android.core.models.auth.StartAuthArgs
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.dialogmanager.domain.models.ActivityEnum
import ru.calvovel.android.dialogmanager.domain.models.dialogs.AttachContactOrAuthDialog

internal class ReaderPresenterPositionUpdatedClosure1x1x1x1(
    private val presenter: ReaderPresenter,
    private val authTitleRes: Int,
    private val isReadFreeConfiguration: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(presenter) {
            // authOnly is the inverse of isReadFreeConfiguration. The login state is preselected,
            // isNeedToFinish is true, and the message is left empty.
            showDialogUseCase(
                AttachContactOrAuthDialog.Auth(
                    StartAuthArgs(
                        source = SourceInternal.Reader,
                        message = "",
                        additionalInfo = AuthAdditionalInfo(
                            null,
                            titleRes = authTitleRes,
                            authOnly = isReadFreeConfiguration.not(),
                            isFromReader = true
                        ),
                        state = AuthDefaultState.Login,
                        isNeedToFinish = true
                    ), listOf(ActivityEnum.READER)
                )
            )
            // Elvis binds tighter than >, so a missing view counts as height 0 and skips the ads
            // switch.
            if (readerView?.getTopAdsViewHeight() ?: 0 > 0) {
                readerView?.switchAdsPosition(bitmapBuilder.readerStyle)
            }
            // This is written whether or not the ads branch ran.
            LTPreferences.getInstance().putBoolean("needToShowDialog", false)
        }
    }
}
