/*
 * Loads the books of a sequence. It builds a URL from the sequence id, limit and book type,
 * fetches the list through the art-list repository with the Sequence save policy, then has the
 * sequence repository turn the result into sequence book entries. A deprecated bridge wraps that
 * suspend call in an RxJava Observable by launching it in a coroutine scope on the IO dispatcher,
 * so code without coroutines can subscribe.
 */
package ru.calvovel.android.foundation.booklist.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.SequenceBookInfo
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.sequence.domain.SequenceRepository
import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class GetBooksFromSequenceUseCase(
    private val artListFoundationRepository: ArtListFoundationRepository,
    private val sequenceRepository: SequenceRepository,
    dispatcherProvider: CoroutineDispatcherProvider,
    private val getUrlForBooksFromSequenceUseCase: GetUrlForBooksFromSequenceUseCase,
) {
    /**
     * Created once per use case instance on the IO dispatcher; invokeJava launches one coroutine
     * in it per subscription.
     */
    val bgScope = CoroutineScope(dispatcherProvider.io())
    /**
     * This holds only the most recently launched coroutine. Each subscription overwrites it, and
     * unsubscribe cancels only the coroutine launched for that subscription.
     */
    @Volatile
    var job: Job? = null

    suspend operator fun invoke(
        sequenceId: Long,
        limit: Int = 100,
        bookType: Int? = null
    ): Either<State, List<SequenceBookInfo>> {
        val url = getUrlForBooksFromSequenceUseCase(sequenceId, limit, bookType)
        val bookPolicy = SaveBookPolicy.Sequence
        val bookListFlow = artListFoundationRepository.loadBooks(url, bookPolicy)
        // A Left failure state is returned as it is; only a Right list is passed, together with
        // the sequence id, to the sequence repository.
        return when (bookListFlow) {
            is Either.Left -> bookListFlow
            is Either.Right -> Either.Right<List<SequenceBookInfo>>(sequenceRepository.getBookToSequence(sequenceId, bookListFlow.value))
        }
    }

    @Deprecated("только для старого кода на джава")
    fun invokeJava(
        sequenceId: Long,
        bookType: Int? = null
    ): Observable<List<SequenceBookInfo>> {
        return Observable.create<List<SequenceBookInfo>>({ emitter ->
            val launched = bgScope.launch {
                val result = invoke(sequenceId, bookType = bookType)
                // A failed load is emitted as an empty list, not as onError.
                emitter.onNext(result.rightOrNull() ?: emptyList())
                emitter.onCompleted()
            }
            job = launched
            emitter.setCancellation { launched.cancel() }
        }, Emitter.BackpressureMode.LATEST)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    companion object
}
