/*
 * Collects BookCardViewModelState values and applies each to BookCardFragment. Loading gives its
 * content to the content adapter, after the back button's layout if that is still pending, and
 * then hides the buttons. Data updates the book info and replaces the list.
 */
package ru.calvovel.android.bookcard.presentation.ui

import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.bookcard.presentation.model.BookCardViewModelState

class BookCardFragmentObserveStateInlinedObserveDefaultClosure<T>(
        private val fragment: BookCardFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val state = value as BookCardViewModelState
        when (state) {
            is BookCardViewModelState.Loading -> {
                /*
                Если кнопка назад уже размещена, контент отдаётся сразу, иначе — после разметки
                 */
                with(fragment.binding.imageViewBookCardBack) {
                    // When this check fails, StateLayoutChangeListener unregisters itself on the
                    // next layout change and then submits this same Loading content.
                    if (isLaidOut && !isLayoutRequested) {
                        fragment.contentAdapter.submitList(state.content)
                    } else {
                        addOnLayoutChangeListener(StateLayoutChangeListener(fragment, state))
                    }
                }

                fragment.hideButtons()
            }
            is BookCardViewModelState.Data -> {
                // The book info is updated before submitList, so the header reflects the new state
                // before the list changes.
                fragment.onNewBookInfo(state)
                fragment.contentAdapter.submitList(state.content)
            }
            // The initial state has nothing to show.
            BookCardViewModelState.None -> Unit
        }
    }
}
