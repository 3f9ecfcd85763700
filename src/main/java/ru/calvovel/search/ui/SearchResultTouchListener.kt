/*
 * Hides the keyboard on each touch of the results view.
 */
package ru.calvovel.search.ui

import android.view.MotionEvent
import android.view.View
import ru.calvovel.android.commons.ui.hideKeyboard

class SearchResultTouchListener(private val fragment: FilterableSearchResultFragment) :
    View.OnTouchListener {
    override fun onTouch(view: View, motionEvent: MotionEvent?): Boolean {
        fragment.hideKeyboard(fragment.binding!!.root)
        // There is no action filter, so every event, including down and move, triggers a click.
        return view.performClick()
    }
}
