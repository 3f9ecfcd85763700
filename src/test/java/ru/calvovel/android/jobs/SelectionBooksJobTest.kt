package ru.calvovel.android.jobs

import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import ru.calvovel.android.collections.CollectionNavigator
import ru.calvovel.android.collections.domain.models.SelectionType
import ru.calvovel.android.core.models.analytic.SourceInternal

/** A selection's books: the all-selections screen (the store's selections link) lists the catalogue's selection; its tile opens its books. */
class SelectionBooksJobTest : JobTest() {
    @Test
    fun aSelectionListsItsBooks() {
        start()
        GlobalContext.get().get<CollectionNavigator>().openAllSelectionFragment("Selections", SelectionType.Thematic, SourceInternal.All)
        idle()
        tapText("Evenings with the Lark")
        shown { Unit.takeIf { "The Lark at Night" in texts() } }
        save(name = "selection_books")
        assertTrue(served.toString(), "/foundation/api/collections/31/arts/facets" in served)
        assertTrue(texts().toString(), "The Lark and the Well" in texts())
    }
}
