/*
 * When a logout is in progress, resets the logout use case and then hands a deferred reader action
 * to the UI thread.
 */
package ru.calvovel.android.reader.readernew

import kotlinx.coroutines.CoroutineScope

internal class NewAdsReaderViewActivityStartRestartAppIfLogoutInProgressProccessClosure(
    private val activity: NewAdsReaderViewActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!activity.isOnLogoutUseCaseProcess.invoke()) return
        activity.resetLogoutUseCase.invoke()
        // Posted with runOnUiThread because this coroutine body may run off the main thread.
        activity.runOnUiThread(ReaderDeferredAction(activity, 0))
    }
}
