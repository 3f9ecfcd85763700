package ru.calvovel.android.jobs

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import ru.calvovel.android.R
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.search.ui.FilterableSearchFragment

/**
 * Covers: the store's rows, the search results and the book card show the books' covers, which the app's image loaders
 * fetch from the cover host that the code names (the stand-in, on the test's network: a plain image of each book's colour).
 */
class CoversJobTest : JobTest() {
    @Test
    fun theStoreSearchAndCardShowTheCovers() {
        start()
        // The store: its first row's books (the catalogue's fairy tales, 101 and 102).
        shown { Unit.takeIf { covered(101) && covered(102) } }
        save(name = "store")
        // Search: the results for "lark".
        navigation.selectedItemId = R.ViewIds.nav_search
        idle()
        val field = (main.getCurrentFragment() as FilterableSearchFragment).binding!!.composeView
        val at = IntArray(2).also { field.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) main.window.decorView
            .dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + field.width / 2f, at[1] + field.height / 2f, 0))
        idle()
        val input = main.window.decorView.findFocus()!!.onCreateInputConnection(EditorInfo())!!
        input.commitText("lark", 1)
        input.performEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
        shown { Unit.takeIf { "The Lark and the Well" in texts() && covered(101) } }
        save(name = "search_results")
        // The book card.
        GlobalContext.get().get<AppNavigator>().openBookCardFragment(103L, true, SourceInternal.HomePage, true)
        idle()
        shown { Unit.takeIf { covered(103) } }
        save(name = "book_card")
        assertTrue(covered(103))
    }

    /** The screen shows book [artId]'s cover: a patch of its colour. */
    private fun covered(artId: Long): Boolean {
        val view = main.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val colour = standIn.coverColor(artId)
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        return pixels.count { it == colour } > 400
    }
}
