/*
 * Turns network search results into domain SearchItem models. The list extension sends each
 * response, in order, through convertItem. convertItem picks a domain type by the response's
 * subclass and tags it with a search-type string. The five book-like kinds share createArtResult,
 * which delegates to BookConverter. Collection, person and series entries build cover images for
 * their top arts through generateBookImage. A separate extension maps a nullable Correction to
 * SearchCorrectionInfo. The conversions are suspend functions, so they must be called from a
 * coroutine.
 */
package ru.calvovel.search.data

import ru.calvovel.android.book.url.generator.BookCoverUrlGenerator
import ru.calvovel.android.bookinfo.BookConverter
import ru.calvovel.android.core.models.SearchItem
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.core.models.collection.CollectionListInfo
import ru.calvovel.android.core.models.person.PersonListInfo
import ru.calvovel.android.core.models.person.TopArt
import ru.calvovel.android.core.models.person.TopGenre
import ru.calvovel.android.core.models.sequence.SequenceListInfo
import ru.calvovel.android.domain.models.GenreListInfo
import ru.calvovel.android.domain.models.SearchCorrectionInfo
import ru.calvovel.android.domain.models.TagListInfo
import ru.calvovel.android.network.foundation.models.common.ArtListResponse
import ru.calvovel.android.network.foundation.models.search.Correction
import ru.calvovel.android.network.foundation.models.search.SearchItemAudioBook
import ru.calvovel.android.network.foundation.models.search.SearchItemCollection
import ru.calvovel.android.network.foundation.models.search.SearchItemGenre
import ru.calvovel.android.network.foundation.models.search.SearchItemPerson
import ru.calvovel.android.network.foundation.models.search.SearchItemPodcast
import ru.calvovel.android.network.foundation.models.search.SearchItemPodcastEpisode
import ru.calvovel.android.network.foundation.models.search.SearchItemResponse
import ru.calvovel.android.network.foundation.models.search.SearchItemSeries
import ru.calvovel.android.network.foundation.models.search.SearchItemTag
import ru.calvovel.android.network.foundation.models.search.SearchItemTextBook
import ru.calvovel.android.network.foundation.models.search.SearchItemWebtoon
import ru.calvovel.search.domain.models.BookItem

private suspend fun convertItem(
    response: SearchItemResponse,
    converter: BookConverter,
    generator: BookCoverUrlGenerator
): SearchItem {
    // The when is used as an expression with no else branch, so it must cover every subclass of
    // SearchItemResponse. Adding a new response kind will not compile until a branch is added
    // here.
    return when (response) {
        is SearchItemCollection -> CollectionListInfo(
            collectionId = response.data.id,
            title = response.data.title,
            booksCount = response.data.artsCount,
            topArts = response.data.topArts?.map {
                // A null topArts list becomes an empty list. Each top art's cover is derived only
                // from its id.
                TopArt(
                    id = it.id,
                    title = it.title,
                    coverUrl = generateBookImage(it.id, generator)
                )
            } ?: emptyList(),
            searchTypeTitle = "collection"
        )
        is SearchItemPerson -> PersonListInfo(
            id = response.data.id.toLong(),
            name = response.data.name,
            booksCount = response.data.artsCount,
            topGenres = response.data.topGenres?.map {
                // A null topGenres list becomes an empty list, the same as for top arts.
                TopGenre(
                    id = it.id.toLong(), title = it.title
                )
            } ?: emptyList(),
            topArts = response.data.topArts?.map {
                TopArt(
                    id = it.id,
                    title = it.title,
                    coverUrl = generateBookImage(it.id, generator)
                )
            } ?: emptyList(),
            coverUrl = response.data.imageUrl?.let { "https://cdn.books.example" + it },
            searchTypeTitle = "person"
        )
        is SearchItemSeries -> SequenceListInfo(
            id = response.data.id,
            title = response.data.title,
            booksCount = response.data.artsCount,
            topArts = response.data.topArts?.map {
                TopArt(
                    id = it.id, title = it.title, coverUrl = generateBookImage(it.id, generator)
                )
            } ?: emptyList(),
            searchTypeTitle = "series"
        )
        is SearchItemGenre -> GenreListInfo(
            genreId = response.data.id,
            title = response.data.title,
            bookCount = response.data.artsCount,
            searchTypeTitle = "genre"
        )
        is SearchItemTag -> TagListInfo(
            id = response.data.id,
            title = response.data.title,
            bookCount = response.data.artsCount,
            searchTypeTitle = "tag"
        )
        is SearchItemTextBook -> createArtResult(
            response.data,
            converter,
            "text_book"
        )
        is SearchItemAudioBook -> createArtResult(
            response.data,
            converter,
            "audiobook"
        )
        is SearchItemPodcast -> createArtResult(
            response.data,
            converter,
            "podcast"
        )
        is SearchItemPodcastEpisode -> createArtResult(
            response.data,
            converter,
            "podcast_episode"
        )
        is SearchItemWebtoon -> createArtResult(
            response.data,
            converter,
            "webtoon"
        )
    }
}

/**
 * Produces exactly one SearchItem per response, in the same order. An empty list gives an empty
 * list. Items are converted one after another, because map runs the suspend lambda sequentially.
 */
internal suspend fun List<SearchItemResponse>.convert(
    bookConverter: BookConverter,
    resourceUrlGenerator: BookCoverUrlGenerator,
): List<SearchItem> =
    map { item ->
        convertItem(
            response = item, converter = bookConverter, generator = resourceUrlGenerator
        )
    }



/**
 * Converts one book-like response into a BookItem whose searchTypeTitle equals the type given to
 * the converter.
 */
suspend fun createArtResult(
    item: ArtListResponse, bookConverter: BookConverter, type: String
): SearchItem {
    // Only the ids of the partner subscriptions that offer this art are kept. They are forwarded
    // as operatorSubs.
    val promoArtSubIds = item.availableInPartnerSubscriptionList.map { it.id }
    // The call sits inside with(bookConverter) so that networkModelToDomainMiniBook resolves
    // against the converter.
    val modelBook = with(bookConverter) {
        networkModelToDomainMiniBook(
            artListResponse = item,
            type = type,
            operatorSubs = promoArtSubIds
        )
    }
    return BookItem(bookInfoDomain = modelBook, searchTypeTitle = type)
}

/**
 * Delegates to the generator with just the book id and a null second argument. Collection, person
 * and series top arts all get their covers this way.
 */
fun generateBookImage(bookId: Long, resourceUrlGenerator: BookCoverUrlGenerator): ArtCover {
    return resourceUrlGenerator.generateResourceUrl(bookId, null)
}

/**
 * A null correction yields null. Otherwise its fromQuery and toQuery fill the first two fields and
 * the third is passed as an empty string.
 */
internal fun Correction?.convert(): SearchCorrectionInfo? =
    this?.let {
        SearchCorrectionInfo(fromQuery, toQuery, "")
    }
