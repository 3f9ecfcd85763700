/*
 * Runs a search when the keyboard's Done action fires on a search field holding non-blank text,
 * hiding the keyboard first.
 */
package ru.calvovel.search.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class SearchEditorActionListener(private val fragment: FilterableSearchFragment) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, i: Int, keyEvent: KeyEvent?): Boolean {
        val handled: Boolean = (i == EditorInfo.IME_ACTION_DONE)
        val hasChars = view.getText().isNotBlank()

        if (handled && hasChars) {
            val binding = fragment.binding!!
            fragment.hideKeyBoard(binding.etSearchQuery)
            fragment.viewModel.loadDataForAQuery(view.getText().toString(), true, false)
        }
        // Done counts as handled even when the text is blank, which is then ignored; other actions
        // pass through.
        return handled
    }
}
