package ru.calvovel.android.jobs

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.abonementexclusives.presentation.BelverexBookListFragment
import ru.calvovel.android.strings.R as StringsR

/**
 * The abonement's personal selection: on the holder's abonement page the personal selection's select button
 * (the second block's) opens the abonement's book list (BelverexBookListFragment) on its selection, the app's collection
 * 100111, which lists the selection's books (the stand-in's catalogue).
 */
class AbonementSelectionJobTest : JobTest() {
    @Test
    fun thePersonalSelectionListsItsBooks() {
        start { it.giveAbonement("reader") }
        signIn()
        openAbonementPage()
        val select = main.getString(StringsR.string.belverex_management_use_your_belverex_select)
        val buttons = shown { nodes().filter { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
            (listOf(n) + n.children).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == select } } }.takeIf { it.size == 2 } }
        buttons.last().config[SemanticsActions.OnClick].action!!() // (the personal selection's, below the price selection's)
        idle()
        shown { fragments().filterIsInstance<BelverexBookListFragment>().singleOrNull()?.takeIf { it.isVisible } }
        val books = shown { texts().takeIf { "Sounds of the Stars" in it && "Comets over the Bay" in it } }
        save(name = "abonement_selection")
        assertTrue(served.toString(), "/foundation/api/collections/100111/arts/facets" in served)
        assertTrue(books.toString(), "The Pine Hums" !in books)
    }
}
