/*
 * The contract the player service relies on from the host app for subscription checks and the
 * subscription-problem dialog, plus its notification channel and launch activity.
 */
package ru.calvovel.android.player.shared.interaction.dependency

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager

import ru.calvovel.android.core.models.book.domain.BookInfoDomain

interface PlayerXServiceDependency {
    fun isBookAvailableBySubscription(book: BookInfoDomain): Boolean
    fun openDialogSubscriptionProblem()

    /**
     * Nullable result; callers must handle a missing channel.
     */
    fun getAudioPlayerChannel(
        notificationManager: NotificationManager
    ): NotificationChannel?

    fun getSplashActivity(): Class<out Activity>
}
