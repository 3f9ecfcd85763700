package ru.calvovel.search.ui

import android.view.MotionEvent
import android.view.View
import ru.calvovel.android.commons.ui.hideKeyboard

/**
 * A [View.OnTouchListener] implementation that hides the software keyboard when a touch
 * event occurs while the [FilterableSearchResultFragment] is active, then performs a click on
 * the touched view.
 *
 * @param fragment The [FilterableSearchResultFragment] instance that this listener is associated
 *                 with. This is used to access fragment-specific context and UI elements.
 */
class SearchResultKeyboardHider(private val fragment: FilterableSearchResultFragment) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Hides the keyboard using the binding root. binding!! throws if the touch arrives after
        // the binding is cleared.
        fragment.binding!!.run { fragment.hideKeyboard(this.root) }
        // Returns performClick's result, so the touch counts as consumed when a click listener
        // handled it.
        return view.performClick()
    }
}
