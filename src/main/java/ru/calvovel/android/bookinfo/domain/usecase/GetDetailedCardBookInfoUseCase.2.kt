package ru.calvovel.android.bookinfo.domain.usecase

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.bookinfo.BookConverter
import ru.calvovel.android.bookinfo.domain.bookidtooperatorsubid.BookIdToOperatorSubscriptionRepository
import ru.calvovel.android.bookinfo.domain.synced.book.SyncedBookRepository
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookWithDataOriginUseCase
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.genre.GenreRepository
import ru.calvovel.android.genre.domain.ArtTagRepository
import ru.calvovel.android.requestdata.domain.RequestDataFailure
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

@AllOpen
open class GetDetailedCardBookInfoUseCase(
    internal val getBookWithDataOriginUseCase: GetBookWithDataOriginUseCase,
    private val syncedBookRepository: SyncedBookRepository,
    internal val bookConverter: BookConverter,
    internal val artTagRepository: ArtTagRepository,
    internal val genreRepository: GenreRepository,
    private val bookIdToOperatorSubscriptionRepository: BookIdToOperatorSubscriptionRepository,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val applicationScopeProvider: ApplicationScopeProvider,
    internal val getBookPersonsUseCase: GetBookPersonsUseCase
    ) {

    suspend operator fun invoke(
        bookId: Long,
        requestDataStrategy: RequestDataStrategy
    ): DetailedBookDomain? = invokeWithFailure(bookId, requestDataStrategy).rightOrNull()

    @Deprecated(message = "Используется только для вызова в Java коде. В Kotlin использовать нельзя.", replaceWith = ReplaceWith("invoke()"))
    fun invokeJava(
        bookId: Long,
        requestDataStrategy: RequestDataStrategy,
        success: (DetailedBookDomain?) -> Unit,
        error: (Throwable) -> Unit
    ) {
        // Runs on the application-wide scope, not a caller's scope, so the request outlives the
        // Java caller and is never cancelled when that caller goes away.
        applicationScopeProvider.applicationScope.launch(coroutineDispatcherProvider.io()) {
            // A thrown exception reaches error, but a request failure inside the Either does not:
            // invoke maps it to null, so success receives null in that case.
            runCatching {
                invoke(bookId, requestDataStrategy)
            }.also {
                // Both callbacks are delivered on the UI dispatcher, so Java callers may touch
                // views directly; exactly one of success or error fires per call.
                withContext(coroutineDispatcherProvider.ui()) {
                    it.onSuccess(success)
                        .onFailure(error)
                }
            }
        }
    }

    /**
     * The whole lookup runs on the IO dispatcher regardless of the caller's context, so it is safe
     * to call from the main thread.
     */
    suspend fun invokeWithFailure(
        bookId: Long,
        requestDataStrategy: RequestDataStrategy
    ): Either<RequestDataFailure, DetailedBookDomain> = withContext(
        coroutineDispatcherProvider.io(),
        GetDetailedCardBookInfoUseCaseInvokeWithFailureClosure2(bookId, this, requestDataStrategy)
    )

    // Used by the invokeWithFailure closure
    internal suspend fun getOperatorSubscriptionsByBookId(bookId: Long) =
        bookIdToOperatorSubscriptionRepository.getOperatorSubIdsByBookId(bookId)

    // Used by the invokeWithFailure closure
    internal suspend fun getSyncedBook(bookId: Long) =
        syncedBookRepository.getSyncedBook(bookId)
}
