/*
 * Handles the search field's keyboard action. On IME_ACTION_DONE it hides the keyboard through the
 * fragment and reports the event as consumed. Any other action returns false, so the field's
 * default handling still runs.
 */
package ru.calvovel.android.ui.fragments.bookshelf

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import ru.calvovel.android.commons.ui.hideKeyboard

internal class SearchEditorActionListener(private val fragment: BookShelfFragment) : OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.hideKeyboard(view!!)
            true
        }
        else {
            false
        }
    }
}
