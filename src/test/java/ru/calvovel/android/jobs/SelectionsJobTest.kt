package ru.calvovel.android.jobs

import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import ru.calvovel.android.collections.CollectionNavigator
import ru.calvovel.android.collections.domain.models.SelectionType
import ru.calvovel.android.core.models.analytic.SourceInternal

/**
 * All selections: the catalogue's thematic selection. The store's selections block links here; the stand-in's store
 * page has no such block (its rows are the genres'), so the test opens the list as that link does.
 */
class SelectionsJobTest : JobTest() {
    @Test
    fun allSelectionsListTheCataloguesSelection() {
        start()
        GlobalContext.get().get<CollectionNavigator>().openAllSelectionFragment("Selections", SelectionType.Thematic, SourceInternal.All)
        idle()
        shown { texts().takeIf { "Evenings with the Lark" in it } }
        save(name = "selections")
        assertTrue(texts().toString(), "Evenings with the Lark" in texts())
    }
}
