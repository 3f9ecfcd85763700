/*
 * Cancels the last load GetBooksFromSequenceAction launched; does nothing if none was started.
 */
package ru.calvovel.android.foundation.booklist.domain

import rx.functions.Action0

class CancelBooksFromSequenceAction(private val useCase: GetBooksFromSequenceUseCase) : Action0 {
    override fun call() {
        useCase.job?.cancel()
    }
}
