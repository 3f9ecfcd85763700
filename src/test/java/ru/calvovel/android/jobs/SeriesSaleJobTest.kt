package ru.calvovel.android.jobs

import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.AppNavigator

/**
 * The series sale: the series screen (as a card's series link opens it) asks the stand-in for the series' price and
 * offers the series' paid book that the reader hasn't got (The Lark at Night, 99) at the series' sale (20% off).
 */
class SeriesSaleJobTest : JobTest() {
    @Test
    fun theSeriesSaleShowsItsPrice() {
        start()
        GlobalContext.get().get<AppNavigator>().openSequence(21L, "Tales of the Lark", SourceInternal.Series)
        idle()
        val shown = shown { texts().takeIf { "-20%" in it } }
        save(name = "series_sale")
        assertTrue(served.toString(), "/foundation/api/series/21/price" in served)
        assertTrue(shown.toString(), shown.any { it.startsWith("BUY") && "99" in it && it.trimEnd().removeSuffix("RUB").trimEnd().endsWith("79.20") })
    }
}
