/*
 * Sends the device's advertising ID through the notification token use case, but only when the
 * check use case says a send is needed.
 */
package ru.calvovel.android.splash.domain.scenario

import android.content.Context
import ru.calvovel.android.notificationsubscription.domain.usecase.SendNotificationTokenUseCase
import ru.calvovel.android.splash.domain.usecases.CheckNeedSendAdvTokenUseCase
import ru.calvovel.android.splash.domain.usecases.GetAdvertisingInfoUseCase

class SendAdvTokenIfNeedScenario(
    private val checkNeedSendAdvTokenUseCase: CheckNeedSendAdvTokenUseCase,
    private val getAdvertisingInfoUseCase: GetAdvertisingInfoUseCase,
    private val sendNotificationTokenUseCase: SendNotificationTokenUseCase,
) {
    suspend operator fun invoke(context: Context) {
        if (checkNeedSendAdvTokenUseCase()) {
            // Nothing is sent when the advertising info or its id is null; the context is used
            // only to read that info.
            getAdvertisingInfoUseCase(context)?.id?.let {
                sendNotificationTokenUseCase(it)
            }
        }
    }
}
