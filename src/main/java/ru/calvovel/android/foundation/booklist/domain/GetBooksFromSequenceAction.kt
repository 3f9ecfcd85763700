/*
 * Bridges a coroutine load of a sequence's books to an RxJava Emitter. call casts its argument to
 * an Emitter, launches the load in the use case's background scope and stores the job so that
 * CancelBooksFromSequenceAction can cancel it.
 */
package ru.calvovel.android.foundation.booklist.domain

import kotlinx.coroutines.launch
import ru.calvovel.android.core.models.book.domain.SequenceBookInfo
import ru.calvovel.android.core.utils.rightOrNull
import rx.Emitter
import rx.functions.Action1

class GetBooksFromSequenceAction(
    private val useCase: GetBooksFromSequenceUseCase,
    private val bookId: Long,
    private val page: Int?
) : Action1<Any> {
    override fun call(t: Any?) {
        val emitter = t as Emitter<*>
        // Each call overwrites the stored job, so cancellation reaches only the latest launch.
        useCase.job = useCase.bgScope
            .launch {
                // bookId is passed on as the sequence id, and page as the book type.
                getBooksFromSequence(useCase, bookId, page, emitter)
            }
    }
}

/**
 * Body of the Java-facing load: one list per call, an empty list on failure, then completion
 * (as in GetBooksFromSequenceUseCase.invokeJava).
 */
@Suppress("UNCHECKED_CAST")
private suspend fun getBooksFromSequence(
    useCase: GetBooksFromSequenceUseCase,
    sequenceId: Long,
    bookType: Int?,
    emitter: Emitter<*>
) {
    val result = useCase(sequenceId, bookType = bookType)
    (emitter as Emitter<List<SequenceBookInfo>>).onNext(result.rightOrNull() ?: emptyList())
    emitter.onCompleted()
}
