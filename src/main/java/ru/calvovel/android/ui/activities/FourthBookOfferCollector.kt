/*
 * Collects fourth-book offer updates for MainActivity. Each value goes to the in-app notification
 * manager together with whether the current build type is debuggable.
 */
package ru.calvovel.android.ui.activities

import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.notifications.inapp.InAppNotificationManager
import ru.calvovel.android.shared.fourthbook.domain.model.FourthBookOfferDomain
import ru.calvovel.android.shared.fourthbook.domain.model.FourthBookOfferStatus

class FourthBookOfferCollector(
    private val activity: MainActivity
) : FlowCollector<FourthBookOfferDomain> {

    override suspend fun emit(value: FourthBookOfferDomain) {
        InAppNotificationManager.trackFourBookOffer(
            value, activity, CoreDependencyStorage.coreDependency.appConfigurationProvider.buildType().isDebuggable
        )
        // Once the status is GIFT_AVAILABLE, the fourBookOfferMode preference is switched off.
        // Other statuses leave the preference unchanged.
        if (value.status == FourthBookOfferStatus.GIFT_AVAILABLE) {
            LTPreferences.getInstance().putBoolean("fourBookOfferMode", false)
        }
    }

}
