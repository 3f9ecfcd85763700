package ru.calvovel.android.checkout.domain.usecases

import org.junit.Assert.assertEquals
import org.junit.Test

class GetRoundSumUseCaseTest {

    private val roundSum = GetRoundSumUseCase()

    @Test
    fun sumIsRoundedUpToWholeKopecks() {
        assertEquals(10.01f, roundSum(10.001f))
        assertEquals(100.0f, roundSum(99.991f))
        // a sum already in whole kopecks stays as it is
        assertEquals(149.5f, roundSum(149.5f))
    }
}
