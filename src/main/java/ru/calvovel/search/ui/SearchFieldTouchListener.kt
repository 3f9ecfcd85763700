/*
 * Hides the keyboard on each touch of the search field, and turns only a finger lift into a click.
 */
package ru.calvovel.search.ui

import android.view.MotionEvent
import android.view.View
import ru.calvovel.android.commons.ui.hideKeyboard

class SearchFieldTouchListener(private val fragment: FilterableSearchFragment) :
    View.OnTouchListener {
    override fun onTouch(view: View, motionEvent: MotionEvent?): Boolean {
        hideKeyboard(fragment, fragment.binding!!.etSearchQuery)
        // Other touch events are consumed without a click.
        if (motionEvent?.action != MotionEvent.ACTION_UP) return true
        return view.performClick()
    }
}
