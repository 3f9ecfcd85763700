/*
 * Defines the closed set of actions that recycler items can emit, each subclass carrying only the
 * ids and parameters its handler needs. Actions without parameters are data objects whose toString
 * returns the object's own name, and the rest are data classes, so equal payloads compare equal.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler

import ru.calvovel.android.core.models.analytic.SourceInternal

/**
 * Being sealed, a when over ActionType can be exhaustive, so adding a subclass forces every such
 * when to handle it.
 */
sealed class ActionType {
    /**
     * isPodcast and isAudio default to false, but isAdultContent has no default, so every caller
     * must state it.
     */
    data class OpenBook(val bookId: Long, val isPodcast: Boolean = false, val isAudio: Boolean = false,
                        val isAdultContent: Boolean) : ActionType()
    data class OnCollectionClick(val collectionId: Long) : ActionType()
    data class OpenAllQuotesScreen(val sourceInternal: SourceInternal) : ActionType()
    /**
     * Carries the sequence name along with its id, so the target screen receives a title without
     * loading it again.
     */
    data class OpenSequenceBookListScreen(
        val sequenceId: Long,
        val sequenceName: String,
        val bookListContainerShowAllType: BookListContainerShowAllType
    ) : ActionType()
    data class OpenSequencesScreen(val bookId: Long) : ActionType()
    data class OpenRelatedBooks(
        val bookId: Long,
        val bookListContainerShowAllType: BookListContainerShowAllType): ActionType()
    data class OpenContentBasedSimilarBooks(
        val bookId: Long,
        val bookListContainerShowAllType: BookListContainerShowAllType
    ): ActionType()
    /**
     * Author ids are Strings here, unlike the Long ids used for books, chapters and collections.
     */
    data class ToggleAuthorSubscription(val authorId: String): ActionType()
    /**
     * reviewId defaults to null, so the reviews screen can open without a specific review
     * selected.
     */
    data class OpenAllReviewsScreen(val artId: Long, val reviewId: Long? = null, val sourceInternal: SourceInternal) : ActionType()
    data class OpenAuthorsBooks(
        val authorId: String,
        val bookListContainerShowAllType: BookListContainerShowAllType): ActionType()
    /**
     * userRating is a plain Int with no range check in this class.
     */
    data class WriteReview(
        val artId: Long,
        val bookTitle: String,
        val userRating: Int): ActionType()
    /**
     * url and personType are nullable and have no defaults, so callers must pass null explicitly
     * when they lack them.
     */
    data class OpenAuthor(
        val id: String,
        val url: String?,
        val personType: Int?
    ): ActionType()
    /**
     * Every parameter defaults to null, so OpenAllAuthors() with no arguments is valid.
     */
    data class OpenAllAuthors(
        val bookId: Long? = null,
        val personType: Int? = null,
        val title: String? = null
    ): ActionType()
    data class OnOpenAllCollectionsClick(val url: String) : ActionType()
    /**
     * The override fixes the string form to the bare object name, and each later data object
     * repeats this pattern.
     */
    data object ScrollToRatingsBlock : ActionType() {
        override fun toString(): String {
            return "ScrollToRatingsBlock"
        }
    }
    data class OpenAllWebtoonChapterScreen(val bookId: Long) : ActionType()
    data class OnWebtoonChapterClick(val chapterId: Long) : ActionType()
    data class OnWebtoonChapterDownloadClick(val chapterId: Long) : ActionType()
    data class OpenDraftChaptersScreen(val artId: Long) : ActionType()
    data class OnDraftChapterClick(val chapterId: Long) : ActionType()
    data object OpenWhatIsDraftDescription : ActionType() {
        override fun toString(): String {
            return "OpenWhatIsDraftDescription"
        }
    }
    data object OpenAllMetaInfo : ActionType() {
        override fun toString(): String {
            return "OpenAllMetaInfo"
        }
    }
    data object ShowWhatIsPodcastDialog : ActionType() {
        override fun toString(): String {
            return "ShowWhatIsPodcastDialog"
        }
    }
    /**
     * episodesCount travels with the id, so the episodes screen gets the count from the action
     * itself.
     */
    data class OpenAudioSerialEpisodesScreen(val artId: Long, val episodesCount: Int) : ActionType()
    data class OnAudioSerialEpisodeClick(val episodeId: Long) : ActionType()
    data object ShowWhatIsAudioSerialDialog : ActionType() {
        override fun toString(): String {
            return "ShowWhatIsAudioSerialDialog"
        }
    }

    data object MiniSaleBlockBuy: ActionType() {
        override fun toString(): String {
            return "MiniSaleBlockBuy"
        }
    }

    /**
     * Carries the podcast name with its id, so the episodes screen receives its title directly.
     */
    data class OpenAllEpisodesScreen(val podcastId: Long, val podcastName: String) : ActionType()

    data object OpenOtherBookVersionsScreen : ActionType() {
        override fun toString(): String {
            return "OpenOtherBookVersionsScreen"
        }
    }

    data object ShowDrugRelatedContentWarning : ActionType() {
        override fun toString(): String {
            return "ShowDrugRelatedContentWarning"
        }
    }
}
