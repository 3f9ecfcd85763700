/*
 * Models the user actions on tile content as one closed hierarchy, grouped by the kind of content
 * acted on: art items, biblio requests, genres, tags, persons, series and collections, plus one
 * promo-info event. Each group interface exposes its typed item, so a handler can read the content
 * without knowing the concrete event. Because every level is sealed, a `when` over UserEvent can
 * be checked for exhaustiveness. The events are data classes that carry the item along with
 * position and analytics context, such as list names, source history and response model fields.
 */
package ru.calvovel.android.tiles.viewholder.event

import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.domain.ContentType
import ru.calvovel.android.core.models.domain.ListContentType
import ru.calvovel.android.tiles.viewholder.model.ArtContent
import ru.calvovel.android.tiles.viewholder.model.CollectionContent
import ru.calvovel.android.tiles.viewholder.model.GenreContent
import ru.calvovel.android.tiles.viewholder.model.OpenAudioFragmentButtonState
import ru.calvovel.android.tiles.viewholder.model.OpenButtonState
import ru.calvovel.android.tiles.viewholder.model.PersonContent
import ru.calvovel.android.tiles.viewholder.model.SeriesContent
import ru.calvovel.android.tiles.viewholder.model.TagContent
import ru.calvovel.android.tiles.viewholder.model.TilesActionType

sealed interface UserEvent {
    /**
     * Every art event carries its ArtContent and an optional listName; each nested class defaults
     * listName to null, so callers that omit it produce events with no list name.
     */
    sealed interface ArtEvent : UserEvent {
        val item: ArtContent
        val listName: String?

        data class StartDownload(
            override val item: ArtContent,
            override val listName: String? = null,
        ) : ArtEvent

        data class CancelDownload(
            override val item: ArtContent,
            override val listName: String? = null,
        ) : ArtEvent

        data class GotoReadApplication(
            override val item: ArtContent,
            override val listName: String? = null,
        ) : ArtEvent

        /**
         * sourceInternal, responseModelTag and responseModelName have no defaults, so callers must
         * pass the two nullable response fields explicitly, even as null.
         */
        data class Favorite(
            override val item: ArtContent,
            override val listName: String? = null,
            val sourceInternal: SourceInternal,
            val responseModelTag: String?,
            val responseModelName: String?,
        ) : ArtEvent

        /**
         * position defaults to 0, so an Open built without a position reports the first slot.
         */
        data class Open(
            override val item: ArtContent,
            override val listName: String? = null,
            val position: Int = 0,
            val openButtonState: OpenButtonState,
            val sourceInternalHistory: SourceInternalHistory
        ) : ArtEvent

        data class ClickAudioFragmentButton(
            override val item: ArtContent,
            override val listName: String? = null,
            val openAudioFragmentButtonState: OpenAudioFragmentButtonState,
        ) : ArtEvent

        /**
         * contentType defaults to ContentType.NONE while the field is typed ListContentType, so
         * ContentType must be assignable to ListContentType; pageNumber likewise falls back to 0.
         */
        data class OnClick(
            override val item: ArtContent,
            override val listName: String? = null,
            val sourceInternalHistory: SourceInternalHistory,
            val position: Int,
            val pageNumber: Int = 0,
            val responseModelTag: String?,
            val responseModelName: String?,
            val contentType: ListContentType = ContentType.NONE,
        ) : ArtEvent

        /**
         * type tells which tile action was pressed; shelfId and artsListInitialUrl are optional
         * context that default to null.
         */
        data class ActionClick(
            override val item: ArtContent,
            override val listName: String? = null,
            val position: Int,
            val type: TilesActionType,
            val shelfId: Long? = null,
            val sourceInternal: SourceInternal,
            val artsListInitialUrl: String? = null,
        ) : ArtEvent

        data class BookOfferGift(
            override val item: ArtContent,
            override val listName: String? = null,
        ) : ArtEvent

        data class BookOfferFourCollection(
            override val item: ArtContent,
            override val listName: String? = null,
        ) : ArtEvent
    }

    /**
     * BiblioEvent extends ArtEvent, so its events also match ArtEvent branches; a `when` that
     * tests ArtEvent before BiblioEvent will take them in the ArtEvent branch first.
     */
    sealed interface BiblioEvent : ArtEvent {

        data class CancelRequest(
            override val item: ArtContent,
            override val listName: String? = null,
        ) : BiblioEvent

        data class ShowRejectReason(
            override val item: ArtContent,
            override val listName: String? = null,
        ) : BiblioEvent
    }

    /**
     * Only this event carries no content item, just the promo text and a nullable book id.
     */
    data class OpenPromoArtInfo(
        val promoInfo: String,
        val bookId: Long?,
    ) : UserEvent

    sealed interface GenreEvent : UserEvent {
        val item: GenreContent

        /**
         * Here listName is a plain property rather than an interface member, so code holding a
         * GenreEvent cannot read it without matching OnClick.
         */
        data class OnClick(
            override val item: GenreContent,
            val position: Int,
            val listName: String? = null,
        ) : GenreEvent
    }

    sealed interface TagEvent : UserEvent {
        val item: TagContent

        /**
         * searchId and query are var, so changing them after creation also changes this event's
         * equals and hashCode results.
         */
        data class OnClick(
            override val item: TagContent,
            val position: Int,
            val searchTypeScreen: String,
            var searchId: String = "",
            var query: String? = null,
        ) : TagEvent
    }

    sealed interface PersonEvent : UserEvent {
        val item: PersonContent

        data class OnClick(
            override val item: PersonContent,
            val position: Int,
            val listName: String? = null,
        ) : PersonEvent
    }

    sealed interface SeriesEvent : UserEvent {
        val item: SeriesContent

        data class OnClick(
            override val item: SeriesContent,
            val position: Int,
            val listName: String? = null,
        ) : SeriesEvent
    }

    sealed interface CollectionEvent : UserEvent {
        val item: CollectionContent

        /**
         * Like the tag click, this one requires a searchTypeScreen, but it has no listName.
         */
        data class OnClick(
            override val item: CollectionContent,
            val position: Int,
            val searchTypeScreen: String,
        ) : CollectionEvent
    }
}
