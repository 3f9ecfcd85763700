/*
 * Reacts to the splash finishing by marking the view model's splash as finished, tracking the
 * session start, then choosing extra notification and analytics calls by how the app was started.
 * It expects only FinishSplash values, which FinishSplashFilterCollector feeds it from the splash
 * state flow, and it reads every dependency from the shared SplashViewModel.
 */
package ru.calvovel.android.splash.presentation.mvvm

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.analytic.manager.events.StartSessionEvent
import ru.calvovel.android.analytic.manager.events.track
import ru.calvovel.android.splash.presentation.mvvm.processors.StartAppResult

/**
 * Tracks the session start and the way the app was opened once the splash finishes.
 */
internal class FinishSplashCollector(
    private val model: SplashViewModel,
) : FlowCollector<RequiredAction> {

    override suspend fun emit(value: RequiredAction) {
        // The cast throws for any other RequiredAction, so callers must pass only FinishSplash
        // values.
        val finishSplash = value as RequiredAction.FinishSplash
        model.isSplashFinish.set(true)
        model.analyticManager.track(StartSessionEvent)

        // Regular starts, shortcuts, checkout restores, book openings and a null result add
        // nothing beyond the session event.
        when (finishSplash.startAppResult) {
            is StartAppResult.PushRedirect -> {
                // Push redirects and regular deep links both report the notification click with
                // their pack code and ticket.
                model.notificationClicked(finishSplash.startAppResult.packCode, finishSplash.startAppResult.ticket)
                model.appAnalytics.trackServerPushOpened(
                    finishSplash.startAppResult.packCode.toString(),
                    finishSplash.startAppResult.packCode.toString()
                )
            }

            is StartAppResult.RegularStart -> Unit
            is StartAppResult.DeepLink.RegularDeepLink -> {
                model.notificationClicked(finishSplash.startAppResult.packCode, finishSplash.startAppResult.ticket)
                model.sendTrackInAppPushOpen(finishSplash.startAppResult.inAppKey)
            }
            is StartAppResult.DeepLink.ExternalPdfBook -> {
                // An external PDF book logs a catalog download event before the in-app push open.
                model.appAnalytics.trackEvent("Catalog", "user_book_download", "pdf")
                model.sendTrackInAppPushOpen(finishSplash.startAppResult.inAppKey)
            }
            is StartAppResult.OpenShortcut -> Unit
            is StartAppResult.DeepLink.Sber,
            is StartAppResult.DeepLink.BookFromFileProvider,
            is StartAppResult.DeepLink.ExternalEpubBook,
            is StartAppResult.DeepLink.ExternalFBBook ->
                model.sendTrackInAppPushOpen((finishSplash.startAppResult as StartAppResult.DeepLink).inAppKey)
            is StartAppResult.RestoreCheckoutStateStart -> Unit
            is StartAppResult.OpenBook -> Unit
            null -> Unit
        }
    }
}
