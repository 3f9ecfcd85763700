package ru.calvovel.android.managers.adult_content

import ru.calvovel.android.core.lifecycle.ActivityShownObserver
import ru.calvovel.android.network.catalit.LTCatalitClient

/**
 * Backend value of the setting. Unset: the adult content dialog is shown once on the next activity
 * that can show it. Set: the value is taken over locally.
 */
class CheckAdultContentCallback(
    private val manager: AdultContentManager
) : LTCatalitClient.SuccessHandlerData<Int> {
    override fun handleSuccess(data: Int?) {
        val value = data ?: AdultContentManager.NO_VALUE
        if (value == AdultContentManager.NO_VALUE) {
            if (!manager.checkInProgress) {
                manager.checkInProgress = true
                ActivityShownObserver.addListener(AdultContentManagerCheckAdultContentFilterClosure1x1(manager))
            }
        } else {
            manager.changeAdultContentValue(value)
        }
    }
}
