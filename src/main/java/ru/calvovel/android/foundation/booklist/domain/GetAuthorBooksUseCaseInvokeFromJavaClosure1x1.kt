package ru.calvovel.android.foundation.booklist.domain

import kotlinx.coroutines.CoroutineScope
import rx.Emitter
import ru.calvovel.android.core.models.book.domain.MiniBookDomain

/**
 * Loads the author's books and passes the result, or null, to the emitter, then completes it.
 */
internal class GetAuthorBooksUseCaseInvokeFromJavaClosure1x1(
    private val authorId: String?,
    private val useCase: GetAuthorBooksUseCase,
    private val limit: Int,
    private val emitter: Emitter<List<MiniBookDomain>>
) : suspend (CoroutineScope) -> Unit {

    /**
     * A null author id becomes an empty string, so the path has an empty id segment instead of
     * failing.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        emitter.onNext(useCase(authorId.orEmpty(), limit))

        // Completion follows the single emission, so subscribers see exactly one value per load.
        emitter.onCompleted()
    }
}
