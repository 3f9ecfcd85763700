/*
 * Drives a screen listing followed persons, with sorting, role filter chips, a per-person action
 * menu, notification toggling and unfollowing. All screen state lives in one `MutableStateFlow` of
 * `FollowPersonsUiState`, exposed read-only as `uiState`, and every handler replaces it through
 * `update` with a `copy`. Sort and filter changes are pushed to `personItemsScenario` as domain
 * parameters, while menu actions call their use cases on the IO dispatcher and then patch the
 * matching list items locally. Most handlers send an analytics event through `trackFollowsEvent`
 * before changing state.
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
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.follows.analytics.FollowsAnalytics
import ru.calvovel.android.follows.ui.mapper.toDomain
import ru.calvovel.android.follows.ui.model.FollowPersonItem.PersonData
import ru.calvovel.android.follows.ui.model.FollowPersonsRoles
import ru.calvovel.android.follows.ui.model.UpdateEvent
import ru.calvovel.android.follows.ui.viewmodel.SortPersonsType.SORT_RECENTLY_SUBSCRIBED
import ru.calvovel.android.follows.ui.viewmodel.SortPersonsType.SORT_RECENTLY_UPDATED
import ru.calvovel.android.follows.usecase.MarkPersonsUpdateAsViewedUseCase
import ru.calvovel.android.follows.usecase.SubscribeOnPersonBlockLoadingUseCase
import ru.calvovel.android.follows.usecase.SubscribeOnPersonItemsScenario
import ru.calvovel.android.follows.usecase.UnfollowPersonUpdateUseCase
import ru.calvovel.android.notificationsubscription.domain.model.NotificationSubscriptionItemType
import ru.calvovel.android.notificationsubscription.domain.usecase.SubscribeToNotificationsUseCase
import ru.calvovel.android.notificationsubscription.domain.usecase.UnsubscribeFromNotificationsUseCase

class FollowPersonsViewModel(
    internal val personItemsScenario: SubscribeOnPersonItemsScenario,
    internal val blockLoadingUseCase: SubscribeOnPersonBlockLoadingUseCase,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val markAsViewedUseCase: MarkPersonsUpdateAsViewedUseCase,
    private val unfollowUseCase: UnfollowPersonUpdateUseCase,
    private val subscribeToNotificationsUseCase: SubscribeToNotificationsUseCase,
    private val unsubscribeFromNotificationsUseCase: UnsubscribeFromNotificationsUseCase,
    private val analytics: FollowsAnalytics,
    private val reloadSubscriptionsUseCase: ReloadAuthorSubscriptionsUseCase
) : ViewModel() {

    /**
     * Writable state, left internal rather than private; handlers read `value` for decisions and
     * write only through `update`.
     */
    internal val mutableUiState = MutableStateFlow(FollowPersonsUiState())
    internal val uiState: StateFlow<FollowPersonsUiState> = mutableUiState.asStateFlow()

    init {
        // Runs once per view model instance on the IO dispatcher, handing this instance to the
        // loading closure.
        viewModelScope.launch(dispatcherProvider.io(), block = FollowPersonsViewModelLoadPersonsClosure(this))
    }

    // Returns null when no filter is selected
    internal fun getListFilterType(filters: ImmutableSet<FollowPersonsRoles>) = filters.map {
        // Each selected role becomes its lowercased enum name, so a constant named FOO is sent as
        // "foo"; the order follows the set's iteration order.
        it.name.lowercase()
    }.takeIf { it.isNotEmpty() }

    internal fun onLoadMore() {
        personItemsScenario.loadMore()
    }

    internal fun onSortClick() {
        // The event name is picked from the visibility before the toggle below, so clicking while
        // the menu is open reports a close.
        val eventName = if (mutableUiState.value.isSortMenuVisible) "my_follows_sort_close"
        else "my_follows_button_sort_click"

        // The parameter describes the sort in effect at click time: "new" for recently updated,
        // "date" for recently subscribed.
        val param = if (mutableUiState.value.sortPersonsType == SORT_RECENTLY_UPDATED) "new"
        else "date"
        trackFollowsEvent(eventName, mapOf("sort_type" to param))


        mutableUiState.update {
            it.copy(isSortMenuVisible = !it.isSortMenuVisible)
        }
    }

    internal fun changeSort() {
        // Flips between the two sort types and raises `isNeedScrollToFirst`, which stays true
        // until the UI calls `notifyScrollCompleted`.
        mutableUiState.update { state ->
            state.copy(
                sortPersonsType = if (
                    uiState.value.sortPersonsType == SORT_RECENTLY_UPDATED
                ) SORT_RECENTLY_SUBSCRIBED else SORT_RECENTLY_UPDATED,
                isNeedScrollToFirst = true
            )
        }
        // Read after the update so the scenario receives the new sort together with the current
        // filters, or null types when no chip is selected.
        val updatedSortType = mutableUiState.value.sortPersonsType.toDomain()
        val updatedPersonTypes = getListFilterType(mutableUiState.value.selectedFilters)
        personItemsScenario.updateParams(updatedSortType, updatedPersonTypes)
    }

    internal fun onFilterChipClick(chip: FollowPersonsRoles) {
        trackFollowsEvent(
            "my_follows_button_filter_click",
            mapOf("filter_type" to chip.name.lowercase())
        )

        // Clicking a chip toggles it: a selected role is removed, an unselected one is added, and
        // the list is asked to scroll back to the top.
        mutableUiState.update { state ->
            val updatedSet = if (chip in state.selectedFilters) {
                state.selectedFilters - chip
            } else {
                state.selectedFilters + chip
            }

            state.copy(
                selectedFilters = updatedSet.toImmutableSet(),
                isNeedScrollToFirst = true
            )
        }

        // Same parameter push as in `changeSort`, so a filter change keeps the current sort.
        val updatedSortType = mutableUiState.value.sortPersonsType.toDomain()
        val updatedPersonTypes = getListFilterType(mutableUiState.value.selectedFilters)
        personItemsScenario.updateParams(updatedSortType, updatedPersonTypes)
    }

    internal fun onPersonClicked(personId: Long) {
        viewModelScope.launch(dispatcherProvider.io()) {
            // The person is marked viewed through the use case first; the analytics event and the
            // local badge update follow in the same coroutine.
            markAsViewedUseCase(listOf(personId))
            // One event is sent per `PersonData` with this id, so normally one, and none if the id
            // is not in the current list.
            mutableUiState.value.persons.filterIsInstance<PersonData>()
                .filter { it.id == personId }
                .forEach { item ->
                    trackFollowsEvent(
                        "my_follows_button_minicard_click",
                        mapOf(
                            "person_type" to item.role.name,
                            "id" to item.id.toString(),
                        )
                    )
                }
            // Clears the "something new" flag locally so the item updates without waiting for a
            // reload; items that are not `PersonData` stay unchanged.
            mutableUiState.update { state ->
                val updatedList = state.persons.map { item ->
                    if (item.id == personId && item is PersonData) {
                        item.copy(hasSmthNew = false)
                    } else item
                }
                state.copy(persons = updatedList.toPersistentList())
            }
        }
    }

    internal fun onPersonMenuClicked(personInMenu: PersonData?) {
        val isMenuVisible = uiState.value.isMenuVisible
        // The event name depends on the visibility before toggling: "close" when the menu was
        // open, "additional menu click" when it was closed.
        val eventName = if (isMenuVisible) "my_follows_button_minicard_close"
        else "my_follows_button_additional_menu_click"

        trackFollowsEvent(eventName)

        // `currentPersonInMenu` is overwritten on every toggle, so closing with null clears the
        // selection that the notification and unfollow actions read.
        mutableUiState.update {
            it.copy(
                isMenuVisible = !it.isMenuVisible,
                currentPersonInMenu = personInMenu
            )
        }
    }

    internal fun onUnSubscribeToNotification() {
        viewModelScope.launch(dispatcherProvider.io()) {
            // Without a selected person, the coroutine ends before any event or call.
            val currentPerson = uiState.value.currentPersonInMenu ?: return@launch
            trackFollowsEvent(
                "my_follows_additional_menu_unsubscribe",
                mapOf("role" to currentPerson.id.toString())
            )
            // Subscriptions are reloaded only on a successful (right) result, but the local item
            // below is set to `NONE` whatever the result.
            unsubscribeFromNotificationsUseCase(
                id = currentPerson.id.toString(),
                type = NotificationSubscriptionItemType.PERSON
            ).rightOrNull()?.also {
                reloadSubscriptionsUseCase()
            }

            mutableUiState.update { state ->
                val updatedList = state.persons.map { person ->
                    if (person.id == currentPerson.id && person is PersonData) {
                        person.copy(updateEvent = UpdateEvent.NONE)
                    } else person
                }
                state.copy(
                    persons = updatedList.toPersistentList()
                )
            }
        }
    }

    internal fun onSubscribeToNotification() {
        viewModelScope.launch(dispatcherProvider.io()) {
            // Same guard as the unsubscribe action: no person in the menu means nothing happens.
            val currentPerson = uiState.value.currentPersonInMenu ?: return@launch
            subscribeToNotificationsUseCase(
                id = currentPerson.id.toString(),
                type = NotificationSubscriptionItemType.PERSON
            ).rightOrNull()?.also {
                reloadSubscriptionsUseCase()
            }
            // Marks the person as receiving `ALL` updates locally, independent of the call's
            // outcome above.
            mutableUiState.update { state ->
                val updatedList = state.persons.map { person ->
                    if (person.id == currentPerson.id && person is PersonData) {
                        person.copy(updateEvent = UpdateEvent.ALL)
                    } else person
                }
                state.copy(
                    persons = updatedList.toPersistentList()
                )
            }
        }
    }

    internal fun onUnfollowPersonClicked() {
        viewModelScope.launch(dispatcherProvider.io()) {
            val personId = uiState.value.currentPersonInMenu?.id ?: return@launch
            trackFollowsEvent(
                "my_follows_additional_menu_unfollow",
                mapOf("role" to personId.toString())
            )
            // A failed unfollow ends the coroutine here, so there is no reload and the item stays
            // in the list.
            unfollowUseCase(personId).rightOrNull() ?: return@launch
            reloadSubscriptionsUseCase()

            // Every item with this id is removed from the local list, of any item type, once the
            // unfollow call succeeded.
            mutableUiState.update { state ->
                state.copy(persons = state.persons.filterNot { it.id == personId }.toPersistentList())
            }
        }
    }

    /**
     * Called once the UI has scrolled, so that later state emissions do not repeat the jump to the
     * first item.
     */
    internal fun notifyScrollCompleted() {
        mutableUiState.update {
            it.copy(isNeedScrollToFirst = false)
        }
    }

    /**
     * Parameters default to an empty map for events that need none, such as the menu toggle event.
     */
    internal fun trackFollowsEvent(eventName: String, params: Map<String, String> = mapOf()) {
        analytics.trackFollowsEvent(eventName, params)
    }

}
