/*
 * One-shot layout listener: on the first layout of the watched view, it submits the Loading
 * state's content to the fragment's adapter.
 */
package ru.calvovel.android.bookcard.presentation.ui

import android.view.View

import ru.calvovel.android.bookcard.presentation.model.BookCardViewModelState

class StateLayoutChangeListener (
        private val fragment: BookCardFragment,
        private val state: BookCardViewModelState
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
    ) {
        // Removing itself first stops later layout passes from submitting the same list again.
        view.removeOnLayoutChangeListener(this)
        fragment.contentAdapter.submitList((state as BookCardViewModelState.Loading).content)
    }
}
