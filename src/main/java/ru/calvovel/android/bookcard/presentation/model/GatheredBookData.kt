/*
 * Gathers a detailed book and its related data into one immutable value: similar, author's,
 * advertising and content-based similar books, quotes, reviews, sequence, podcast, audio-serial
 * and draft entries, webtoon chapters and their ordering, collections, promotions and subscription
 * plans.
 */
package ru.calvovel.android.bookcard.presentation.model

import ru.calvovel.android.dravazo.domain.model.DravaZoFullInfo
import ru.calvovel.android.bookinfo.domain.model.AudioSerialEpisodeDomain
import ru.calvovel.android.bookinfo.domain.model.DraftChapterDomain
import ru.calvovel.android.collections.domain.models.CollectionItem
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.models.book.domain.PodcastBookInfo
import ru.calvovel.android.core.models.book.domain.PromotionDomain
import ru.calvovel.android.core.models.book.domain.SequenceBookInfo
import ru.calvovel.android.core.models.domain.LitresSubscriptionPlanDomain
import ru.calvovel.android.core.models.review.ReviewDomain
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain
import ru.calvovel.android.network.foundation.models.quotes.Quote

/**
 * Every property is nullable, and all but expandedEpisodeIds default to null. An instance can
 * therefore start with only the fields at hand, and the generated copy can set the rest one at a
 * time, while equals still compares every field. expandedEpisodeIds instead defaults to an empty
 * list, yet still accepts null, so readers must handle both. canShowShortenedOfferFlow has three
 * states: true, false and null.
 */
data class GatheredBookData(
    val book: DetailedBookDomain? = null,
    val similarBooks: List<BookInfoDomain>? = null,
    val quotes: List<Quote>? = null,
    val authorsBooks: List<BookInfoDomain>? = null,
    val reviewDomains: List<ReviewDomain>? = null,
    val sequenceBooks: List<SequenceBookInfo>? = null,
    val podcastEpisodes: List<PodcastBookInfo>? = null,
    val expandedEpisodeIds: List<Long>? = emptyList(),
    val dravaZoFullInfo: DravaZoFullInfo? = null,
    val bookCardSecondaryActionUiState: BookCardSecondaryActionUiState? = null,
    val webtoonChapters: List<BookInfoDomain>? = null,
    val subscriptionData: SubscriptionData? = null,
    val collections: List<CollectionItem>? = null,
    val webtoonChapterSortingOrder: ArtsOrderDomain? = null,
    val advertisingSimilarBooks: List<BookInfoDomain>? = null,
    val audioSerialEpisodes: List<AudioSerialEpisodeDomain>? = null,
    val draftChapters: List<DraftChapterDomain>? = null,
    val promotions: List<PromotionDomain>? = null,
    val shortenedOfferListPlans: List<LitresSubscriptionPlanDomain>? = null,
    val canShowShortenedOfferFlow: Boolean? = null,
    val contentBasedSimilarBooks: List<BookInfoDomain>? = null,
)
