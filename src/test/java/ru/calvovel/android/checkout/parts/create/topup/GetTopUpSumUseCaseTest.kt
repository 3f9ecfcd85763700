package ru.calvovel.android.checkout.parts.create.topup

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.calvovel.android.checkout.domain.usecases.user.UserPaymentInfo

class GetTopUpSumUseCaseTest {

    private val topUpSum = GetTopUpSumUseCase()

    private fun sumFor(currencyCode: String) = topUpSum(UserPaymentInfo(userId = 1, balance = 0f, currencyCode = currencyCode))

    @Test
    fun defaultTopUpDependsOnTheUsersCurrency() {
        assertEquals(200f, sumFor("RUB"))
        assertEquals(10f, sumFor("USD"))
        assertEquals(10f, sumFor("EUR"))
        assertEquals(40f, sumFor("PLN"))
        assertEquals(0f, sumFor("KZT"))
    }
}
