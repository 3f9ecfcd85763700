/*
 * Loads promo books from a list URL and attaches each book's locally stored annotation. The art
 * list repository fetches the books and is told to save them with the PromoBook policy. A failed
 * load returns its error state unchanged. Otherwise each book's hub id is used to read its
 * annotation from the database.
 */
package ru.calvovel.android.shared.homepage.data

import ru.calvovel.android.bookinfo.foundation.domain.BookRepository
import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.book.domain.PromoBookInfo
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.foundation.booklist.domain.ArtListFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.PromoBooksListFoundationRepository

class PromoBooksListFoundationRepositoryImpl(
    private val artListFoundationRepository: ArtListFoundationRepository,
    private val bookRepository: BookRepository,
): PromoBooksListFoundationRepository {

    override suspend fun loadBooks(url: String): Either<State, List<PromoBookInfo>> {
         when (val response =
            artListFoundationRepository.loadBooks(url, SaveBookPolicy.PromoBook)) {
            is Either.Left<State> -> {
                // A failed load is forwarded as is, so no database lookups happen.
                return response
            }
            is Either.Right<List<MiniBookDomain>> -> {
                // Pair every loaded book with its annotation stored in the local database
                val list = response.value.map { bookDomain ->
                    val annotation = bookRepository.getAnnotationByArtIdFromDb(bookDomain.hubId)
                    // The annotation is stored exactly as the lookup returns it, with one database
                    // read per book.
                    PromoBookInfo(bookDomain, annotation)
                }
                return Either.Right(list)
            }
        }
    }
}
