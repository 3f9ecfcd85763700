/*
 * Routes one user event from a book list item into the view model's shared processUserEvent
 * handling. Most event kinds, such as downloads, requests and clicks on persons, collections,
 * genres, series and tags, pass through unchanged. Only art clicks and favorite toggles are first
 * rewritten by the view model's mapping helpers.
 */
package ru.calvovel.android.ui.fragments.booklists.base

import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.event.UserEvent.ArtEvent
import ru.calvovel.android.tiles.viewholder.event.UserEvent.BiblioEvent.CancelRequest
import ru.calvovel.android.tiles.viewholder.event.UserEvent.BiblioEvent.ShowRejectReason
import ru.calvovel.android.tiles.viewholder.event.UserEvent.CollectionEvent
import ru.calvovel.android.tiles.viewholder.event.UserEvent.GenreEvent
import ru.calvovel.android.tiles.viewholder.event.UserEvent.OpenPromoArtInfo
import ru.calvovel.android.tiles.viewholder.event.UserEvent.PersonEvent
import ru.calvovel.android.tiles.viewholder.event.UserEvent.SeriesEvent
import ru.calvovel.android.tiles.viewholder.event.UserEvent.TagEvent

/**
 * The when is an expression over UserEvent with no else branch, so the compiler requires it to
 * cover every subtype. A new event kind must be added to one of its branches before this builds.
 */
internal suspend fun BooksListFoundationViewModel.handleUserEvent(event: UserEvent) {
    // Click and favorite events are mapped first, then handed to the base handling
    processUserEvent(
        when(event) {
            is ArtEvent.Open,
            is ArtEvent.StartDownload,
            is ArtEvent.CancelDownload,
            is ArtEvent.ClickAudioFragmentButton,
            is ArtEvent.ActionClick,
            is ArtEvent.GotoReadApplication,
            is ArtEvent.BookOfferFourCollection,
            is ArtEvent.BookOfferGift,
            is CancelRequest,
            is ShowRejectReason,
            is PersonEvent.OnClick,
            is CollectionEvent.OnClick,
            is GenreEvent.OnClick,
            is SeriesEvent.OnClick,
            is TagEvent.OnClick,
            is OpenPromoArtInfo -> event
            is ArtEvent.OnClick -> mapOnClickEvent(event)
            is ArtEvent.Favorite -> mapFavoriteEvent(event)
        }
    )
}
