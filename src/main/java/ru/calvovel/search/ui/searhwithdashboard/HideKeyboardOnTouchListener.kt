/*
 * On every touch, hides the keyboard for the fragment's compose view, then performs a click on the
 * touched view and returns that click's result as the consumed flag.
 */
package ru.calvovel.search.ui.searhwithdashboard

import android.view.MotionEvent
import android.view.View
import ru.calvovel.android.commons.ui.hideKeyboard

internal class HideKeyboardOnTouchListener(
    private val fragment: FilterableSearchFragmentForAb
) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        fragment.hideKeyBoard(fragment.binding!!.composeView)
        return view!!.performClick()
    }
}
