/*
 * Holds the state of a follows screen as one MutableStateFlow of FollowUiState, built in init from
 * two feature flags; the UI reads it through uiState and the handlers change it with update and
 * copy. Content sorting, filtering, paging, hiding and notification marks go through
 * artItemsScenario, which is given a sort type and filter names whenever either changes, while
 * person items are edited directly in the state. The menu handlers store the chosen item in the
 * state first, and the later notification and unfollow actions read it back, returning early when
 * none is stored. Use-case calls run in viewModelScope on the io dispatcher, and every analytics
 * event goes through trackFollowsEvent.
 */
package ru.calvovel.android.follows.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.account.domain.usecase.ReloadAuthorSubscriptionsUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.follows.analytics.FollowsAnalytics
import ru.calvovel.android.follows.domain.usecase.UnfollowFromContentScenario
import ru.calvovel.android.follows.model.UpdateEventDomain
import ru.calvovel.android.follows.scenario.GetFollowedPersonsScenario
import ru.calvovel.android.follows.ui.mapper.toDomain
import ru.calvovel.android.follows.ui.model.FollowContentItem
import ru.calvovel.android.follows.ui.model.FollowPersonItem
import ru.calvovel.android.follows.ui.model.FollowsContentFilter
import ru.calvovel.android.follows.ui.model.FollowsContentType
import ru.calvovel.android.follows.ui.model.SubscribedItemType
import ru.calvovel.android.follows.ui.model.UpdateEvent
import ru.calvovel.android.follows.ui.model.UpdateReason
import ru.calvovel.android.follows.ui.model.toAnalyticsData
import ru.calvovel.android.follows.ui.model.toDomain
import ru.calvovel.android.follows.usecase.IsIFollowNewDesignEnabledUseCase
import ru.calvovel.android.follows.usecase.MarkArtUpdateAsViewedUseCase
import ru.calvovel.android.follows.usecase.MarkPersonsUpdateAsViewedUseCase
import ru.calvovel.android.follows.usecase.MarkSeriesUpdateAsViewedUseCase
import ru.calvovel.android.follows.usecase.SubscribeOnArtBlockLoadingUseCase
import ru.calvovel.android.follows.usecase.SubscribeOnArtItemsScenario
import ru.calvovel.android.follows.usecase.SubscribeOnTotalPersonsCountUseCase
import ru.calvovel.android.follows.usecase.UnfollowPersonUpdateUseCase
import ru.calvovel.android.notificationsubscription.domain.model.NotificationSubscriptionItemType
import ru.calvovel.android.notificationsubscription.domain.usecase.SubscribeToNotificationsUseCase
import ru.calvovel.android.notificationsubscription.domain.usecase.UnsubscribeFromNotificationsUseCase
import ru.calvovel.android.strings.R
import java.util.Locale

/**
 * Dependencies marked internal, like mutableUiState, are visible across the module, including to
 * the closure objects launched in init, which receive this instance.
 */
class FollowViewModel(
    internal val followedPersonsScenario: GetFollowedPersonsScenario,
    internal val artBlockLoadingSubscription: SubscribeOnArtBlockLoadingUseCase,
    internal val artItemsScenario: SubscribeOnArtItemsScenario,
    private val markArtUpdateAsViewed: MarkArtUpdateAsViewedUseCase,
    private val markPersonsUpdateAsViewed: MarkPersonsUpdateAsViewedUseCase,
    internal val totalPersonsCountSubscription: SubscribeOnTotalPersonsCountUseCase,
    private val subscribeToNotifications: SubscribeToNotificationsUseCase,
    private val unsubscribeFromNotifications: UnsubscribeFromNotificationsUseCase,
    private val unfollowPersonUpdate: UnfollowPersonUpdateUseCase,
    private val unfollowFromContent: UnfollowFromContentScenario,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val analytics: FollowsAnalytics,
    private val reloadAuthorSubscriptions: ReloadAuthorSubscriptionsUseCase,
    isDraftRebrandingEnabled: IsDraftRebrandingEnabledUseCase,
    internal val isNewDesignEnabled: IsIFollowNewDesignEnabledUseCase,
    private val navigator: AppNavigator,
    private val markSeriesUpdateAsViewed: MarkSeriesUpdateAsViewedUseCase
) : ViewModel() {
    /**
     * The rebranding flag is read once at construction and cached, while isNewDesignEnabled is
     * invoked again each time it is needed, in init and in getFilterNames.
     */
    private val isDraftRebrandingEnabledValue: Boolean = isDraftRebrandingEnabled()

    /**
     * mutableUiState is internal, so code in the module can write to it, while uiState is the
     * read-only view of the same flow.
     */
    internal val mutableUiState: MutableStateFlow<FollowUiState>
    internal val uiState: StateFlow<FollowUiState>

    init {
        val isNewDesignEnabledValue = isNewDesignEnabled()
        val newDesignOnlyFilters = listOf(FollowsContentFilter.PERSON, FollowsContentFilter.SERIES)
        // Example: with both flags off, PERSON and SERIES are dropped and DRAFT stays; with only
        // the rebranding flag on, DRAFT is dropped too; with the new design on, DRAFT is dropped
        // and PERSON and SERIES stay, and entries keep their declaration order.
        val items = FollowsContentFilter.entries
        // DRAFT is shown only while both flags are off; PERSON and SERIES only in the new design
        val filterEntries =
            items.filter { item ->
                (!isDraftRebrandingEnabledValue && !isNewDesignEnabledValue || item != FollowsContentFilter.DRAFT) &&
                    (isNewDesignEnabledValue || !newDesignOnlyFilters.contains(item))
            }.toPersistentList()

        // The empty-contents text is chosen by the rebranding flag alone.
        val emptyDescRes: Int =
            if (isDraftRebrandingEnabledValue) {
                R.string.follows_empty_contents_block_description_without_draft
            } else {
                R.string.follows_empty_contents_block_description
            }
        val showBottomNavigationBar = isNewDesignEnabled()
        mutableUiState =
            MutableStateFlow(
                FollowUiState(
                    emptyContentsDescriptionRes = emptyDescRes,
                    availableFilters = filterEntries,
                    isIFollowNewDesignEnabled = showBottomNavigationBar
                )
            )
        uiState = mutableUiState.asStateFlow()

        // Because this runs in init, the list view event is sent once per view model instance.
        trackFollowsEvent(
            "my_books_list_view",
            mapOf("list_type" to "follows")
        )

        // These three jobs run concurrently on the io dispatcher and are cancelled with
        // viewModelScope. They are started after mutableUiState is assigned because each closure
        // receives this view model.
        viewModelScope.launch(dispatcherProvider.io(), block = FollowViewModelLoadContentClosure(this))
        viewModelScope.launch(dispatcherProvider.io(), block = FollowViewModelSubscribeOnPersonTotalCountClosure(this))
        viewModelScope.launch(dispatcherProvider.io(), block = FollowViewModelFetchPersonsClosure(this))
    }

    /**
     * Finds the first ContentData with this id in the current state and marks it viewed by its
     * update reason: by the author's id for AuthorUpdates, by the content id itself for
     * CommonUpdates and by the sequence id for SequenceUpdates. When no such item exists, or its
     * reason is None, nothing is sent. The call suspends until the chosen use case returns.
     */
    internal suspend fun markUpdateAsViewed(contentId: Long) {
        val item =
            (mutableUiState.value.content.firstOrNull { it.id == contentId && it is FollowContentItem.ContentData } as? FollowContentItem.ContentData)

        when (val updateReason = item?.updateReason) {
            is UpdateReason.AuthorUpdates -> {
                markPersonsUpdateAsViewed(listOf(updateReason.author.id))
            }
            is UpdateReason.CommonUpdates -> {
                markArtUpdateAsViewed(listOf(contentId))
            }
            is UpdateReason.None, null -> Unit
            is UpdateReason.SequenceUpdates -> markSeriesUpdateAsViewed(listOf(updateReason.sequence.id))
        }
    }

    /**
     * The explicit subscribed types map one to one. UNSUPPORTED falls back to the art type:
     * podcast and webtoon keep their kind, both draft kinds become DRAFT, and text or audio arts
     * become PREORDER. Both whens are expressions over enums, so a new enum entry stops
     * compilation until it is mapped here.
     */
    internal fun getNotificationItemType(data: FollowContentItem.ContentData): NotificationSubscriptionItemType =
        when (data.subscribedItemType) {
            SubscribedItemType.DRAFT -> NotificationSubscriptionItemType.DRAFT
            SubscribedItemType.PODCAST -> NotificationSubscriptionItemType.PODCAST
            SubscribedItemType.PERSON -> NotificationSubscriptionItemType.PERSON
            SubscribedItemType.PREORDER -> NotificationSubscriptionItemType.PREORDER
            SubscribedItemType.SERIES -> NotificationSubscriptionItemType.SERIES
            SubscribedItemType.WEBTOON -> NotificationSubscriptionItemType.WEBTOON
            SubscribedItemType.UNSUPPORTED -> {
                when (data.artType) {
                    FollowsContentType.PODCAST -> NotificationSubscriptionItemType.PODCAST
                    FollowsContentType.WEBTOON -> NotificationSubscriptionItemType.WEBTOON
                    FollowsContentType.DRAFT_TEXT -> NotificationSubscriptionItemType.DRAFT
                    FollowsContentType.DRAFT_AUDIO -> NotificationSubscriptionItemType.DRAFT
                    FollowsContentType.ART_TEXT -> NotificationSubscriptionItemType.PREORDER
                    FollowsContentType.ART_AUDIO -> NotificationSubscriptionItemType.PREORDER
                }
            }
        }

    /**
     * Turns the selected chips into the lowercased names passed to artItemsScenario, returning
     * null rather than an empty list when no chip is selected.
     */
    internal fun getFilterNames(filterSet: ImmutableSet<FollowsContentFilter>): List<String>? {
        if (filterSet.isEmpty()) return null

        return buildList(filterSet.size) {
            filterSet.forEach { add(it.name.lowercase()) }

            // With rebranding on and the new design off, init hides the DRAFT chip, so selecting
            // BOOK also requests drafts. Example: {BOOK} gives ["book", "draft"]; with the new
            // design on, it gives ["book"].
            val hasDraftFilter = isDraftRebrandingEnabledValue && !isNewDesignEnabled()
            val draftFilterIsActive = filterSet.contains(FollowsContentFilter.BOOK)

            if (hasDraftFilter && draftFilterIsActive) {
                add("DRAFT".lowercase())
            }
        }
    }

    /**
     * Toggles between the two sort types and asks the list to scroll to the top.
     */
    internal fun changeSort() {
        mutableUiState.update { state ->
            state.copy(
                sortContentType =
                    if (uiState.value.sortContentType == SortContentType.RECENTLY_UPDATED) {
                        SortContentType.RECENTLY_SUBSCRIBED
                    } else {
                        SortContentType.RECENTLY_UPDATED
                    },
                isNeedScrollToFirst = true
            )
        }
        // Reads uiState after the update, so the scenario gets the new sort and the current
        // filters.
        artItemsScenario.updateParams(
            uiState.value.sortContentType.toDomain(),
            getFilterNames(uiState.value.filterSet)
        )
    }

    /**
     * Called once the list has scrolled, so the next state emission does not scroll it again.
     */
    internal fun notifyScrollCompleted() {
        mutableUiState.update { state -> state.copy(isNeedScrollToFirst = false) }
    }

    /**
     * The content is marked viewed on the server side first, and only after that suspending call
     * returns is the item flagged as viewed locally.
     */
    internal fun onContentClicked(contentId: Long) {
        viewModelScope.launch(dispatcherProvider.io()) {
            markUpdateAsViewed(contentId)

            // Update the uiState with the updated item
            val updatedContent =
                mutableUiState.value.content.map { item ->
                    if (item.id == contentId && item is FollowContentItem.ContentData) {
                        // The event is sent from inside the map for each matching ContentData,
                        // with card_type taken from its update reason.
                        trackFollowsEvent(
                            "my_follows_button_minicard_click",
                            mapOf(
                                "card_type" to item.updateReason.subscribedItemType.name.lowercase(Locale.ROOT),
                                "id" to item.id.toString()
                            )
                        )
                        item.copy(isLastUpdateViewed = true)
                    } else {
                        item
                    }
                }
            mutableUiState.update { currentState ->
                currentState.copy(content = updatedContent.toPersistentList())
            }
        }
    }

    /**
     * Chooses the event from the visibility before the toggle, so opening logs a menu click and
     * closing logs a close. The stored item is replaced on every call, so later menu actions act
     * on the last item passed here.
     */
    internal fun onContentMenuClicked(contentInMenu: FollowContentItem.ContentData?) {
        if (uiState.value.isContentMenuVisible) {
            trackFollowsEvent("my_follows_button_minicard_close")
        } else {
            trackFollowsEvent("my_follows_button_additional_menu_click")
        }
        mutableUiState.update { state ->
            state.copy(
                isContentMenuVisible = !state.isContentMenuVisible,
                currentContentInMenu = contentInMenu
            )
        }
    }

    /**
     * Adding or removing the chip also requests a scroll to the top. Then, as in changeSort, the
     * params are read back from uiState after the update and passed on.
     */
    internal fun onFilterChipClick(chip: FollowsContentFilter) {
        val validChip: FollowsContentFilter = chip
        trackFollowsEvent(
            "my_follows_button_filter_click",
            mapOf("filter_type" to validChip.name.lowercase(Locale.ROOT))
        )
        mutableUiState.update { state ->
            state.copy(
                filterSet =
                    if (state.filterSet.contains(chip)) {
                        state.filterSet.minus(chip)
                    } else {
                        state.filterSet.plus(
                            chip
                        )
                    }.toImmutableSet(),
                isNeedScrollToFirst = true
            )
        }
        artItemsScenario.updateParams(
            uiState.value.sortContentType.toDomain(),
            getFilterNames(uiState.value.filterSet)
        )
    }

    /**
     * Paging is left entirely to the scenario.
     */
    internal fun onLoadMore() {
        artItemsScenario.loadMore()
    }

    /**
     * Marks the person viewed, logs one event per matching PersonData, then clears hasSmthNew
     * inside update, so the change applies to the newest state.
     */
    internal fun onPersonClicked(personId: Long) {
        viewModelScope.launch(dispatcherProvider.io()) {
            markPersonsUpdateAsViewed(listOf(personId))
            mutableUiState.value.persons.filterIsInstance<FollowPersonItem.PersonData>()
                .filter { it.id == personId }
                .forEach { item ->
                    trackFollowsEvent(
                        "my_follows_button_minicard_click",
                        mapOf(
                            "person_type" to item.role.name,
                            "id" to item.id.toString()
                        )
                    )
                }
            // Update the uiState with the updated item
            mutableUiState.update { currentState ->
                val updatedPersons =
                    currentState.persons.map { item ->
                        if (item.id == personId && item is FollowPersonItem.PersonData) {
                            item.copy(hasSmthNew = false)
                        } else {
                            item
                        }
                    }
                currentState.copy(persons = updatedPersons.toPersistentList())
            }
        }
    }

    /**
     * Works like onContentMenuClicked, but for the person menu and currentPersonInMenu.
     */
    internal fun onPersonMenuClicked(personInMenu: FollowPersonItem.PersonData?) {
        if (uiState.value.isPersonMenuVisible) {
            trackFollowsEvent("my_follows_button_minicard_close")
        } else {
            trackFollowsEvent("my_follows_button_additional_menu_click")
        }
        mutableUiState.update { state ->
            state.copy(
                isPersonMenuVisible = !state.isPersonMenuVisible,
                currentPersonInMenu = personInMenu
            )
        }
    }

    /**
     * The event name depends on the filter menu's visibility before the toggle. sort_type is "new"
     * for RECENTLY_UPDATED and "date" otherwise.
     */
    internal fun onSortClick() {
        trackFollowsEvent(
            if (mutableUiState.value.isFilterMenuVisible) {
                "my_follows_sort_close"
            } else {
                "my_follows_button_sort_click"
            },
            mapOf(
                "sort_type" to
                    if (mutableUiState.value.sortContentType == SortContentType.RECENTLY_UPDATED) {
                        "new"
                    } else {
                        "date"
                    }
            )
        )
        mutableUiState.update { state -> state.copy(isFilterMenuVisible = !state.isFilterMenuVisible) }
    }

    /**
     * Subscribes by subscribedItemId, but on success marks the scenario item by its own id with
     * ALL. A non-null right value counts as success, and on failure nothing changes.
     */
    internal fun onSubscribeToContentNotification() {
        viewModelScope.launch(dispatcherProvider.io()) {
            val data = uiState.value.currentContentInMenu ?: return@launch
            val itemId = data.subscribedItemId.toString()
            val itemType = getNotificationItemType(data)

            val result =
                subscribeToNotifications(
                    id = itemId,
                    type = itemType
                )
            if (result.rightOrNull() != null) {
                artItemsScenario.updateNotificationEvent(data.id, UpdateEventDomain.ALL)
            }
        }
    }

    /**
     * Author subscriptions are reloaded only on success, but the person's updateEvent is set to
     * ALL whatever the result.
     */
    internal fun onSubscribeToPersonNotification() {
        viewModelScope.launch(dispatcherProvider.io()) {
            val data = uiState.value.currentPersonInMenu ?: return@launch
            val itemId = data.id.toString()
            val itemType = NotificationSubscriptionItemType.PERSON

            val result =
                subscribeToNotifications(
                    id = itemId,
                    type = itemType
                )

            if (result.rightOrNull() != null) {
                reloadAuthorSubscriptions()
            }

            mutableUiState.update { state ->
                val updatedPersons =
                    state.persons
                        .map { person ->
                            if (person.id == data.id && person is FollowPersonItem.PersonData) {
                                person.copy(updateEvent = UpdateEvent.ALL)
                            } else {
                                person
                            }
                        }
                state.copy(persons = updatedPersons.toPersistentList())
            }
        }
    }

    /**
     * Unfollows by subscribed id and domain type. On success, author subscriptions are reloaded
     * only when the followed item is a PERSON, and the content is then hidden in the scenario by
     * its own id.
     */
    internal fun onUnfollowContentClicked() {
        viewModelScope.launch(dispatcherProvider.io()) {
            val data = uiState.value.currentContentInMenu ?: return@launch
            trackFollowsEvent(
                "my_follows_additional_menu_unfollow",
                mapOf(
                    "art_type" to data.artType.toAnalyticsData(),
                    "book_id" to data.id.toString()
                )
            )
            val itemId = data.subscribedItemId
            val itemType = data.subscribedItemType.toDomain()

            val result =
                unfollowFromContent(
                    subscribedItemId = itemId,
                    subscribedItemType = itemType
                )
            if (result.rightOrNull() != null) {
                if (data.subscribedItemType == SubscribedItemType.PERSON) {
                    reloadAuthorSubscriptions()
                }
                artItemsScenario.hide(data.id)
            }
        }
    }

    /**
     * Unfollows the stored person. Analytics sends the person's id under the role key.
     */
    internal fun onUnfollowPersonClicked() {
        viewModelScope.launch(dispatcherProvider.io()) {
            val data = uiState.value.currentPersonInMenu ?: return@launch
            trackFollowsEvent(
                "my_follows_additional_menu_unfollow",
                mapOf(
                    "role" to data.id.toString()
                )
            )

            val result = unfollowPersonUpdate(data.id)
            // A failed call ends the coroutine here, before the reload and without changing the
            // state.
            if (result.rightOrNull() == null) return@launch
            reloadAuthorSubscriptions()

            // The person is removed only on success, and personsCount is decremented only when
            // the person was still in the list.
            mutableUiState.update { state ->
                val updatedPersons =
                    state.persons
                        .filter { it.id != data.id }
                // Example: with personsCount 10 and the person still listed, the count becomes 9;
                // if the person was already gone, it stays 10.
                state.copy(
                    persons = updatedPersons.toPersistentList(),
                    personsCount =
                        if (updatedPersons.size < state.persons.size) state.personsCount - 1 else state.personsCount
                )
            }
        }
    }

    /**
     * Unsubscribes the stored person from notifications. Subscriptions are reloaded only on
     * success, but updateEvent is set to NONE whatever the result.
     */
    internal fun onUnsubscribePersonToNotification() {
        viewModelScope.launch(dispatcherProvider.io()) {
            val data = uiState.value.currentPersonInMenu ?: return@launch
            trackFollowsEvent(
                "my_follows_additional_menu_unsubscribe",
                mapOf(
                    "role" to data.id.toString()
                )
            )
            val itemId = data.id.toString()
            val itemType = NotificationSubscriptionItemType.PERSON

            val result =
                unsubscribeFromNotifications(
                    id = itemId,
                    type = itemType
                )

            val isSuccess = result.rightOrNull() != null
            if (isSuccess) {
                reloadAuthorSubscriptions()
            }
            mutableUiState.update { state ->
                val updatedPersons =
                    state.persons
                        .map { person ->
                            if (person.id == data.id && person is FollowPersonItem.PersonData) {
                                person.copy(updateEvent = UpdateEvent.NONE)
                            } else {
                                person
                            }
                        }
                state.copy(persons = updatedPersons.toPersistentList())
            }
        }
    }

    /**
     * The content counterpart of onSubscribeToContentNotification: on success the scenario item is
     * marked NONE, and on failure nothing changes.
     */
    internal fun onUnsubscribeToContentNotification() {
        viewModelScope.launch(dispatcherProvider.io()) {
            val data = uiState.value.currentContentInMenu ?: return@launch
            trackFollowsEvent(
                "my_follows_additional_menu_unsubscribe",
                mapOf(
                    "art_type" to data.artType.toAnalyticsData(),
                    "book_id" to data.id.toString()
                )
            )
            val itemId = data.subscribedItemId.toString()
            val itemType: NotificationSubscriptionItemType = getNotificationItemType(data)

            val result =
                unsubscribeFromNotifications(
                    id = itemId,
                    type = itemType
                )

            if (result.rightOrNull() != null) {
                artItemsScenario.updateNotificationEvent(data.id, UpdateEventDomain.NONE)
            }
        }
    }

    /**
     * Author and sequence reasons open their screens, with sequences tagged as opened from
     * MyBooks. CommonUpdates and None lead nowhere.
     */
    internal fun onUpdateReasonClicked(reason: UpdateReason) {
        when (reason) {
            is UpdateReason.AuthorUpdates -> {
                navigator.openAuthorFragment(reason.author.id.toString())
            }
            is UpdateReason.SequenceUpdates -> {
                navigator.openSequence(
                    sequenceId = reason.sequence.id,
                    sequenceName = reason.sequence.name,
                    sourceInternal = SourceInternal.MyBooks
                )
            }
            is UpdateReason.CommonUpdates,
            is UpdateReason.None -> Unit
        }
    }

    /**
     * The single path to analytics for every event sent by this view model. Params default to an
     * empty map.
     */
    internal fun trackFollowsEvent(
        eventName: String,
        params: Map<String, String> = emptyMap()
    ) {
        analytics.trackFollowsEvent(eventName, params)
    }

    companion object
}
