/*
 * Backs the player service with a subscription check, a subscription-problem dialog, its
 * notification channel and the launch activity class. The subscription check and channel lookup go
 * through the constructor wrappers.
 */
package ru.calvovel.android.di.playerx

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.commons.di.SubscriptionHelperWrapper
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.player.shared.interaction.dependency.PlayerXServiceDependency
import ru.calvovel.android.push.common.NotificationChannelManagerWrapper
import ru.calvovel.android.splash.SplashActivity
import ru.calvovel.android.ui.dialogs.LTDialogManager
import ru.calvovel.android.ui.dialogs.OperatorSubscriptionHasProblemsDialog

class PlayerXServiceDependencyImpl(
    private val subscriptionHelperWrapper: SubscriptionHelperWrapper,
    private val notificationChannelManagerWrapper: NotificationChannelManagerWrapper,
) : PlayerXServiceDependency, KoinComponent {
    /**
     * Koin's inject returns a Lazy, so LTDialogManager is resolved on the first .value read in
     * openDialogSubscriptionProblem, not when this object is built.
     */
    private val lazyDialogManager = inject<LTDialogManager>()
    override fun isBookAvailableBySubscription(book: BookInfoDomain): Boolean {
        return subscriptionHelperWrapper.isBookAvailableByOperatorSubscription(book)
    }

    override fun openDialogSubscriptionProblem() {
        // Each call builds a fresh dialog through the builder and shows it.
        lazyDialogManager.value.showDialog(OperatorSubscriptionHasProblemsDialog.newBuilder().build())
    }

    override fun getAudioPlayerChannel(notificationManager: NotificationManager): NotificationChannel? {
        return notificationChannelManagerWrapper.getAudioPlayerChannel(notificationManager)
    }

    /**
     * Returns the class only, so the caller decides how to start it.
     */
    override fun getSplashActivity(): Class<out Activity> {
        return SplashActivity::class.java
    }

}
