package ru.calvovel.android.auth.domain.scenario

import ru.calvovel.android.core.models.User
import ru.calvovel.android.network.foundation.models.auth.SetPhoneByOtpData

/**
 * The stored-user update of [RalvaNoNumberScenario]: the user with the attached phone.
 */
internal class PhoneUserUpdate(
    private val user: User,
    private val setPhoneData: SetPhoneByOtpData,
    private val scenario: RalvaNoNumberScenario,
) : () -> User {
    override fun invoke(): User = user.also {
        it.phone = setPhoneData.phoneNumber
        it.isPhoneConfirmed = setPhoneData.isPhoneConfirmed
        it.phoneCountryCode = setPhoneData.countryCode
    }
}
