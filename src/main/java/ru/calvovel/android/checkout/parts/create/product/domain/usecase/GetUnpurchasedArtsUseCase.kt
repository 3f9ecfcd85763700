/*
 * Gathers every unpurchased item of a series or podcast collection by paging through a shared
 * repository, then turns the repository's final state into a list or a failure. invoke starts a
 * load at the endpoint built from Params and calls loadMore until no pages remain or an error
 * state appears. The result is read from the repository's books and state values once paging
 * stops.
 */
package ru.calvovel.android.checkout.parts.create.product.domain.usecase

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.models.BooksRetrieveError
import ru.calvovel.android.ralvifen.models.NoConnectionError
import ru.calvovel.android.ralvifen.repository.foundation.CachePolicy
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.utils.Either

class GetUnpurchasedArtsUseCase(private val artListRepository: ArtListPaginationFoundationRepository) {

    suspend operator fun invoke(params: Params): Either<Failure, List<BookInfoDomain>> {
        // The first load and every later page use the same policies.
        val cachePolicy = CachePolicy.NETWORK
        val savePolicy = SaveBookPolicy.Default
        artListRepository.load(params.generateApiEndpoint(), cachePolicy, savePolicy)
        // Keep loading pages until everything is fetched or an error state is reached
        while (artListRepository.hasMore() &&
            (artListRepository.state.value is NoConnectionError || artListRepository.state.value is BooksRetrieveError).not()
        ) {
            artListRepository.loadMore(cachePolicy = cachePolicy, saveBookPolicy = savePolicy)
        }
        // Read only after the loop ends, so it is whatever the repository holds at that point.
        val books = artListRepository.books.value
        // Error states are checked before the list, so an error still returns Left even when some
        // books were loaded.
        return when {
            artListRepository.state.value is NoConnectionError -> Either.Left(Failure.NoConnection)
            artListRepository.state.value is BooksRetrieveError -> Either.Left(Failure.RequestFailure)
            books == null || books.isEmpty() -> Either.Left(Failure.EmptyList)
            else -> Either.Right(books)
        }
    }

    sealed interface Params {
        data class PodcastCollection(val podcastCollectionId: Long) : Params
        data class Sequence(val sequenceId: Long) : Params
    }

    @Parcelize
    sealed class Failure : Parcelable {
        object EmptyList : Failure()
        object NoConnection : Failure()
        object RequestFailure : Failure()
    }

}

/**
 * For example, Sequence(42) gives "/api/series/42/arts/unpurchased". The when covers every Params
 * subtype, so a new subtype needs its own branch here.
 */
private fun GetUnpurchasedArtsUseCase.Params.generateApiEndpoint(): String {
    return when (this) {
        is GetUnpurchasedArtsUseCase.Params.Sequence ->
            "/api/series/$sequenceId/arts/unpurchased"

        is GetUnpurchasedArtsUseCase.Params.PodcastCollection ->
            "/api/podcasts/$podcastCollectionId/episodes/unpurchased"
    }
}
