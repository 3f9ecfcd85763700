package ru.calvovel.android.jobs

import org.junit.Assert.assertTrue
import org.junit.Test

/** Search: a query that matches the stand-in's catalogue lists its books. */
class SearchJobTest : JobTest() {
    @Test
    fun searchListsTheCataloguesBooks() {
        start()
        search("lark")
        shown { Unit.takeIf { "The Lark and the Well" in texts() } }
        save(name = "search_results")
        assertTrue(served.toString(), "/foundation/api/search" in served)
        assertTrue(texts().toString(), "The Lark and the Well" in texts())
    }
}
