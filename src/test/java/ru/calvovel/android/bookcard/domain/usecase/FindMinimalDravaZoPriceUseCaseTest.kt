package ru.calvovel.android.bookcard.domain.usecase

import org.junit.Assert.assertSame
import org.junit.Test
import ru.calvovel.android.core.models.domain.dravazo.DravaZoFullPriceInfoDomain
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoDomain
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain

class FindMinimalDravaZoPriceUseCaseTest {

    private val findMinimal = FindMinimalDravaZoPriceUseCase()

    private fun offer(belverexId: Long, primary: Float?, discount: Float? = null, percent: Float? = null) =
        SecondaryDravaZoDomain(
            isPreferred = false,
            type = SecondaryDravaZoTypeDomain.TakeByBelverex(belverexId),
            fullPriceInfoDomain = DravaZoFullPriceInfoDomain(primary, discount, percent),
            planIds = emptyList()
        )

    @Test
    fun aSingleOfferIsTakenEvenWithoutAPrice() {
        val only = offer(1, primary = null)
        assertSame(only, findMinimal(listOf(only)))
    }

    @Test
    fun cheapestDiscountBeatsAPlainPriceUnlessThePlainOneIsLower() {
        val plain = offer(1, primary = 200f)
        val discounted = offer(2, primary = 300f, discount = 150f, percent = 50f)
        assertSame(discounted, findMinimal(listOf(plain, discounted)))

        val cheapPlain = offer(3, primary = 100f)
        assertSame(cheapPlain, findMinimal(listOf(cheapPlain, discounted)))
    }
}
