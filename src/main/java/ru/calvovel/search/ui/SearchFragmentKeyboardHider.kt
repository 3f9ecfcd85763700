package ru.calvovel.search.ui

import android.view.MotionEvent
import android.view.View
import ru.calvovel.android.commons.ui.hideKeyboard

/**
 * A [View.OnTouchListener] implementation that hides the software keyboard when a touch
 * event occurs while the [FilterableSearchFragment] is active, then performs a click on the
 * touched view.
 *
 * @param fragment The [FilterableSearchFragment] instance that this listener is associated
 *                 with. This is used to access fragment-specific context and UI elements.
 */
class SearchFragmentKeyboardHider(private val fragment: FilterableSearchFragment) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // binding!! throws if a touch arrives after the binding is cleared. The keyboard is hidden
        // before the click, so the click runs with it already closed.
        fragment.binding!!.run { fragment.hideKeyboard(this.composeView) }
        // Returns performClick's result, so the touch counts as consumed when a click listener
        // handled it.
        return view.performClick()
    }
}
