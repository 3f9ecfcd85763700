/*
 * Tells whether a subscription string from the server means the user follows the art, returning
 * true for both the notifications-on and the notifications-off value.
 */
package ru.calvovel.android.notificationsubscription.domain.usecase

import java.util.Locale
import ru.calvovel.android.notificationsubscription.domain.model.NotificationSubscriptionType
import ru.calvovel.android.notificationsubscription.domain.model.mapToDto

class IsNotificationsForArtEnabledUseCase {

    operator fun invoke(subscriptionType: String?): Boolean {
        // Lowercasing with Locale.ROOT keeps the expected strings the same on every device locale;
        // null or any other input gives false.
        val onString = NotificationSubscriptionType.SUBSCRIBED_NOTIFICATIONS_ON.mapToDto().toString().lowercase(Locale.ROOT)
        val offString = NotificationSubscriptionType.SUBSCRIBED_NOTIFICATIONS_OFF.mapToDto().toString().lowercase(Locale.ROOT)

        return subscriptionType == onString ||
                subscriptionType == offString
    }
}
