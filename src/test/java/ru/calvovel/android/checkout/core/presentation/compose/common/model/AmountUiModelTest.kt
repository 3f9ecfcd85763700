package ru.calvovel.android.checkout.core.presentation.compose.common.model

import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

class AmountUiModelTest {

    private lateinit var locale: Locale

    @Before
    fun setUp() {
        locale = Locale.getDefault()
        Locale.setDefault(Locale.US)
    }

    @After
    fun tearDown() = Locale.setDefault(locale)

    @Test
    fun moneyIsFormattedInItsCurrency() {
        assertEquals("$100.00", AmountUiModel.Money(100f, "USD").format())
    }

    @Test
    fun moneyWithoutAKnownCurrencyFallsBackToPlainText() {
        assertEquals("100.0", AmountUiModel.Money(100f, null).format())
        assertEquals("100.0 XYZ", AmountUiModel.Money(100f, "XYZ").format())
    }
}
