/*
 * Turns search-screen UI events into calls on several analytics trackers. The only public entry
 * point, trackUserEvent, branches on the event type. Most click events fire two events: an older
 * log keyed by position, search type and list name, and a newer event keyed by query, search id
 * and tab. The newer event is dropped whenever the query is null, so such clicks reach only the
 * older log. Art action clicks are first mapped to a mini-card button. Favorite toggles and
 * audio-fragment clicks go to their own trackers, and unmatched event types are ignored.
 */
package ru.calvovel.search.analytics

import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.analytic.manager.events.trackFavorite
import ru.calvovel.android.analytics.di.SearchAnalytics
import ru.calvovel.android.booklist.ui.holders.AnalyticsActionMiniCard
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.analytics.SearchAnalyticsOld
import ru.calvovel.android.core.analytics.TileAnalytics
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.getArtType
import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.model.OpenAudioFragmentButtonState
import ru.calvovel.android.tiles.viewholder.model.TilesActionType

class SearchAnalyticsWrapper(
    private val appAnalytics: AppAnalytics,
    private val searchAnalytics: SearchAnalytics,
    private val searchAnalyticsOld: SearchAnalyticsOld,
    private val adultContentManager: AdultContentManager,
    private val analyticManager: AnalyticManager,
    private val tileAnalytics: TileAnalytics
) {

    /**
     * Reorders the arguments for the old tracker and turns a null list name into an empty string
     * via orEmpty.
     */
    private fun logSearchItemClicked(position: Int, searchType: String, listName: String?) {
        searchAnalyticsOld.logSearchItemClicked(searchType, position, listName.orEmpty())
    }

    /**
     * Sends one click to the newer search tracker. The title becomes its type field and the
     * position becomes its row number.
     */
    private fun trackSearchResultItem(
        title: String,
        query: String?,
        hubId: Long,
        searchId: String,
        position: Int,
        tabName: String
    ) {
        // A null query drops this event entirely. Callers invoke logSearchItemClicked first, so
        // the old log still fires.
        if (query == null) return
        searchAnalytics.trackSearchResultsClickItem(
            searchId = searchId,
            query = query,
            id = hubId,
            type = title,
            rowNumber = position,
            tabName = tabName
        )
    }

    /**
     * Routes one UI event to the matching trackers. sourceInternal is read only for favorite
     * toggles, and searchId and tabName are passed through unchanged to the newer tracker.
     */
    fun trackUserEvent(
        event: UserEvent,
        query: String?,
        searchId: String,
        sourceInternal: SourceInternal? = null,
        tabName: String
    ) {
        when (event) {
            is UserEvent.ArtEvent -> {
                // Art events have several subtypes, so a nested when picks the handling.
                when (event) {
                    is UserEvent.ArtEvent.Open -> {
                        // Open and OnClick are handled identically: both log as a book click and
                        // track the item under its derived kind title.
                        val position = event.position
                        val listName = event.listName.orEmpty()
                        val hubId = event.item.hubId
                        // The title names the item's kind, not its name. For example, a podcast
                        // episode yields "podcast_episode".
                        val title = event.item.bookInfo.generateSearchItemTitle()
                        logSearchItemClicked(position, SEARCH_TYPE_BOOK, listName)
                        trackSearchResultItem(title, query, hubId, searchId, position, tabName)
                    }

                    is UserEvent.ArtEvent.OnClick -> {
                        val position = event.position
                        val listName = event.listName.orEmpty()
                        val hubId = event.item.hubId
                        val title = event.item.bookInfo.generateSearchItemTitle()
                        logSearchItemClicked(position, SEARCH_TYPE_BOOK, listName)
                        trackSearchResultItem(title, query, hubId, searchId, position, tabName)
                    }

                    is UserEvent.ArtEvent.ActionClick -> {
                        // Collapses tile actions into analytics buttons. All four read/listen
                        // status toggles report as READ, and any other action maps to null.
                        val button = when (event.type) {
                            TilesActionType.SET_READ_STATUS,
                            TilesActionType.SET_UNREAD_STATUS,
                            TilesActionType.SET_LISTEN_STATUS,
                            TilesActionType.SET_UNLISTENED_STATUS -> AnalyticsActionMiniCard.READ
                            TilesActionType.DOWNLOAD -> AnalyticsActionMiniCard.DOWNLOAD
                            TilesActionType.DELETE -> AnalyticsActionMiniCard.DELETE_FILE
                            TilesActionType.ADD_TO_SHELVE -> AnalyticsActionMiniCard.ADD_TO_SHELFE
                            TilesActionType.REMOVE_FROM_FAVORITE -> AnalyticsActionMiniCard.UNPOSTPONE
                            else -> null
                        }
                        // A null button means the action is unmapped, so no analytics call below
                        // runs for it.
                        button?.let {
                            // The podcast card event fires only for podcast items whose button
                            // carries an analyticsConst.
                            if (event.item.bookInfo.isAnyPodcast) {
                                button.analyticsConst?.let { analyticsConst ->
                                    appAnalytics.trackPodcastCard(analyticsConst, event.item.hubId.toString())
                                }
                            }
                            // The old tracker receives the button's toString form along with the
                            // list name, position and audio flag.
                            searchAnalyticsOld.onSearchItemButtonClicked(
                                button.toString(),
                                event.listName.orEmpty(),
                                event.position,
                                event.item.bookInfo.isAnyAudio
                            )
                            // As with trackSearchResultItem, the newer button event requires a
                            // non-null query.
                            query?.let {
                                searchAnalytics.trackSearchItemButtonClick(
                                    searchId,
                                    query,
                                    event.item.hubId,
                                    event.item.bookInfo.generateSearchItemTitle(),
                                    event.position,
                                    button == AnalyticsActionMiniCard.BUY
                                )
                            }
                        }
                    }

                    is UserEvent.ArtEvent.Favorite -> {
                        // Reports the opposite of the item's current favorite value; for example,
                        // a currently favorited item sends false. The last three arguments are
                        // always null here.
                        analyticManager.trackFavorite(
                            !event.item.favorite.value,
                            event.item.bookInfo.getArtType(),
                            event.item.hubId,
                            sourceInternal,
                            null,
                            null,
                            null
                        )
                    }
                    is UserEvent.ArtEvent.ClickAudioFragmentButton -> {
                        // Only a click made while the fragment button is Paused is tracked. The
                        // source is fixed to Search, not taken from sourceInternal.
                        if (event.openAudioFragmentButtonState == OpenAudioFragmentButtonState.Paused) {
                            tileAnalytics.sendListenFragmentClickEvent(
                                event.item.bookInfo,
                                SourceInternal.Search
                            )
                        }
                    }
                    else -> {}
                }
            }

            is UserEvent.CollectionEvent.OnClick -> {
                // Collection clicks pass searchTypeScreen where the other branches pass listName.
                logSearchItemClicked(event.position, SEARCH_TYPE_COLLECTION, event.searchTypeScreen)
                // Collection, author and series clicks have no derived kind, so they report the
                // literal title "unknown".
                trackSearchResultItem(
                    title = "unknown",
                    query = query,
                    hubId = event.item.collectionId,
                    searchId = searchId,
                    position = event.position,
                    tabName = tabName
                )
            }

            is UserEvent.GenreEvent.OnClick -> {
                // Genre clicks send the genre's searchTypeTitle as the title and genreId as the
                // id.
                logSearchItemClicked(event.position, SEARCH_TYPE_GENRE, event.listName.orEmpty())
                trackSearchResultItem(
                    title = event.item.searchTypeTitle,
                    query = query,
                    hubId = event.item.genreId,
                    searchId = searchId,
                    position = event.position,
                    tabName = tabName
                )
            }

            is UserEvent.PersonEvent.OnClick -> {
                // Person clicks are logged under the author search type.
                logSearchItemClicked(event.position, SEARCH_TYPE_AUTHOR, event.listName.orEmpty())
                trackSearchResultItem(
                    title = "unknown",
                    query = query,
                    hubId = event.item.id,
                    searchId = searchId,
                    position = event.position,
                    tabName = tabName
                )
            }

            is UserEvent.SeriesEvent.OnClick -> {
                // Series clicks are logged under the sequence search type.
                logSearchItemClicked(event.position, SEARCH_TYPE_SEQUENCE, event.listName.orEmpty())
                trackSearchResultItem(
                    title = "unknown",
                    query = query,
                    hubId = event.item.id,
                    searchId = searchId,
                    position = event.position,
                    tabName = tabName
                )
            }

            is UserEvent.TagEvent.OnClick -> {
                // The old click log is skipped when adult content is off and the tag is a
                // forbidden genre; the new tracker fires for every tag click.
                if (adultContentManager.isAdultContentEnabled() || !adultContentManager.isForbbidenGenre(event.item.tagId)) {
                    // Tag clicks share the genre search type and pass searchTypeScreen as the list
                    // name.
                    logSearchItemClicked(event.position, SEARCH_TYPE_GENRE, event.searchTypeScreen)
                }
                // The newer tracker fires no matter what the adult-content check decided.
                trackSearchResultItem(
                    title = event.item.searchTypeTitle,
                    query = query,
                    hubId = event.item.tagId,
                    searchId = searchId,
                    position = event.position,
                    tabName = tabName
                )
            }
            else -> {}
        }
    }

    /**
     * Search type labels for the old tracker. Genre and tag clicks share SEARCH_TYPE_GENRE.
     */
    companion object {
        private const val SEARCH_TYPE_AUTHOR = "Search_type_author"
        private const val SEARCH_TYPE_BOOK = "Search_type_book"
        private const val SEARCH_TYPE_COLLECTION = "Search_type_collection"
        private const val SEARCH_TYPE_GENRE = "Search_type_genre"
        private const val SEARCH_TYPE_SEQUENCE = "Search_type_sequence"
    }
}
