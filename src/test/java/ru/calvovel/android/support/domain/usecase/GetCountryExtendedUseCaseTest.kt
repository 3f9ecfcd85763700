package ru.calvovel.android.support.domain.usecase

import android.content.Context
import android.telephony.TelephonyManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class GetCountryExtendedUseCaseTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val telephony = shadowOf(context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
    private val country = GetCountryExtendedUseCase()

    @Test
    fun simCountryComesFirstThenTheNetworksThenTheLocales() {
        telephony.setSimCountryIso("DE")
        telephony.setNetworkCountryIso("FR")
        assertEquals("de", country(context))

        telephony.setSimCountryIso("")
        telephony.setPhoneType(TelephonyManager.PHONE_TYPE_GSM)
        assertEquals("fr", country(context))

        // a CDMA phone's network country is not trusted
        telephony.setPhoneType(TelephonyManager.PHONE_TYPE_CDMA)
        assertEquals("gb", country(context))
    }
}
