/*
 * Extension helpers for sending consumer events through AnalyticManager. track passes an event's
 * name and asParams straight to trackEvent. trackFavorite builds either an add or a remove
 * favorite event from the same arguments and sends it through track. The helpers below also
 * normalize the source and art type and build the shared art_type/book_id params.
 */
@file:JvmName("ConsumerAnalyticsEventKt")

package ru.calvovel.android.analytic.manager.events

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.core.analytics.ExtraParamsForFavoriteEvent
import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.core.models.analytic.SourceInternal

fun AnalyticManager.track(event: ConsumerAnalyticsEvent) {
    trackEvent(event.name, event.asParams)
}

fun AnalyticManager.trackFavorite(
    isFavorite: Boolean,
    artType: AnalyticArtType,
    bookId: Long,
    sourceInternal: SourceInternal?,
    extraParamsForFavoriteEvent: ExtraParamsForFavoriteEvent?,
    responseModelTag: String?,
    responseModelName: String?,
) {
    // Both branches receive identical arguments, and isFavorite only picks the event class.
    val event = if (isFavorite) {
        FavoritesAddItemEvent(
            artType = artType.nameParam,
            bookId = bookId,
            sourceInternal = sourceInternal.sanitizeSourceInternal(),
            extraParamsForFavoriteEvent = extraParamsForFavoriteEvent,
            responseModelTag = responseModelTag,
            responseModelName = responseModelName
        )
    } else {
        FavoritesRemoveItemEvent(
            artType = artType.nameParam,
            bookId = bookId,
            sourceInternal = sourceInternal.sanitizeSourceInternal(),
            extraParamsForFavoriteEvent = extraParamsForFavoriteEvent,
            responseModelTag = responseModelTag,
            responseModelName = responseModelName
        )
    }
    track(event)
}

// Only these sources are reported as they are; any other source is reported as the book card
fun SourceInternal?.sanitizeSourceInternal(): SourceInternal = when (this) {
    // A null source also falls to else, so the result is never null.
    SourceInternal.LitresMagazine, SourceInternal.HomePage, SourceInternal.Search, SourceInternal.Catalog -> this
    else -> SourceInternal.BookCard()
}

/**
 * Shared by events such as BookCardClickFinishedEvent. book_id stays a Long rather than a string.
 */
internal fun asParams(artType: String, bookId: Long): Map<String, Any> = mapOf(
    "art_type" to artType,
    "book_id" to bookId
)

// Podcast episodes are reported as podcasts, a missing type as text
internal fun updateArtType(artType: AnalyticArtType?): AnalyticArtType = when (artType) {
    AnalyticArtType.PODCAST, AnalyticArtType.PODCAST_EPISODE -> AnalyticArtType.PODCAST
    else -> artType ?: AnalyticArtType.TEXT
}
