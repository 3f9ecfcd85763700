/*
 * Cancels the last load GetSimilarBooksAction launched; does nothing if none was started.
 */
package ru.calvovel.android.foundation.booklist.domain

import rx.functions.Action0

class CancelSimilarBooksAction(private val useCase: GetSimilarBooksFoundationUseCase) : Action0 {
    override fun call() {
        useCase.job?.cancel()
    }
}
