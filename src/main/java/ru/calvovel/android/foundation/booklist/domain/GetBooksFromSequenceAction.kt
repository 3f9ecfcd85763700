package ru.calvovel.android.foundation.booklist.domain

import kotlinx.coroutines.launch
import rx.Emitter
import rx.functions.Action1

class GetBooksFromSequenceAction(
    private val useCase: GetBooksFromSequenceUseCase,
    private val bookId: Long,
    private val page: Int?
) : Action1<Any> {
    override fun call(t: Any?) {
        // The argument is assumed to be an Emitter; any other type throws ClassCastException.
        val emitter = t as Emitter<*>
        // Storing the job lets CancelBooksFromSequenceAction stop it; a second call overwrites the
        // earlier job.
        useCase.job = useCase.scope
            .launch {
                getBooksFromSequence(useCase, bookId, page, emitter)
            }
    }
}
