/*
 * Implements ManagersDependencyProvider by passing each call to an injected scenario, a book
 * helper check or a dialog. Most methods act directly. The subscribe dialog instead hands this
 * provider and the caller's callbacks to its OK and cancel listeners. The constructor properties
 * are public so those listener-side classes can read the use cases and logger straight from this
 * instance.
 */
package ru.calvovel.android.di.provider

import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.account.domain.user.refresh.RefreshUserScenario
import ru.calvovel.android.account.domain.user.update.UpdateUserPrivacyUseCase
import ru.calvovel.android.audio.R
import ru.calvovel.android.ralvifen.domain.usecases.PostponeBookScenario
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.models.PublicUser
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.managers.di.ManagersDependencyProvider
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.shared.selvenix.domain.scenario.IncreaseProgressYearlySelveNixScenario
import ru.calvovel.android.ui.dialogs.LTDialog
import ru.calvovel.android.ui.dialogs.LTDialogManager
import ru.calvovel.android.ui.dialogs.NotificationEnableDialog
import ru.calvovel.android.utils.BookHelper

/**
 * These properties are not private because
 * ManagersDependencyProviderImplShowSubscribeOnUserDialogClosure1x1 reads getUserUseCase,
 * updateUserPrivacyUseCase, refreshUserScenario and logger through its impl reference.
 */
class ManagersDependencyProviderImpl(
    val logger: Logger,
    val getUserUseCase: GetUserUseCase,
    val refreshUserScenario: RefreshUserScenario,
    val updateUserPrivacyUseCase: UpdateUserPrivacyUseCase,
    val increaseProgressYearlySelveNixScenario: IncreaseProgressYearlySelveNixScenario,
    val appScopeProvider: ApplicationScopeProvider,
    val resourceProvider: ResourceProvider,
    val postponeBookScenario: PostponeBookScenario,
) : ManagersDependencyProvider {

    override suspend fun increaseOrDecreaseSelveNix(progress: Int, bookId: Long) {
            // The progress and book id reach the scenario unchanged, and the call suspends in the
            // caller's coroutine.
            increaseProgressYearlySelveNixScenario.invoke(progress, bookId)
    }

    override fun postponeBookIfPossible(book: BookInfoDomain) {
        // Both checks use the hub id, so a book already postponed or already owned is left alone.
        // Only the remaining books are postponed, with SourceInternal.Unknown as the analytics
        // source.
        if (!BookHelper.isPostponed(book.hubId) && !BookHelper.isMine(book.hubId)) {
            postponeBookScenario.invoke(book, SourceInternal.Unknown)
        }
    }

    override fun showNotificationEnabledDialog() {
        // A new dialog is built on every call and shown through the dialog manager singleton.
        LTDialogManager.getInstance().showDialog(NotificationEnableDialog.newBuilder().build(true))
    }

    override fun showSubscribeOnUserDialog(
        publicUser: PublicUser,
        onSuccess: (PublicUser) -> Unit,
        onFail: (String, Int) -> Int
    ) {
        val messageText = resourceProvider.getString(R.string.public_profile_dialog_title)

        // The second argument is null. Both listeners receive this provider and the public user so
        // they can act on the answer; only the OK listener also gets onSuccess.
        LTDialog.showWithOkCancel(
            messageText,
            null,
            resourceProvider.getString(R.string.public_profile_dialog_agree),
            resourceProvider.getString(R.string.public_profile_dialog_decline),
            SubscribeDialogOkListener(this, onFail, publicUser, onSuccess),
            SubscribeDialogCancelListener(this, onFail, publicUser)
        )
    }
}
