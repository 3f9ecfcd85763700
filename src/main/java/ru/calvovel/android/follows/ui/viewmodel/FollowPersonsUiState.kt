/*
 * Holds the immutable screen state for the followed-persons list: the shown items, sort and
 * context menu visibility, the person the menu targets, sort order, chosen role filters, and flags
 * for an empty filtered result and scrolling to top.
 */
package ru.calvovel.android.follows.ui.viewmodel

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import ru.calvovel.android.follows.ui.model.FollowPersonItem
import ru.calvovel.android.follows.ui.model.FollowPersonsRoles

/**
 * Defaults describe the state before any load: an empty list, menus hidden, no filters, sorted by
 * recent update.
 */
data class FollowPersonsUiState(
    val persons: ImmutableList<FollowPersonItem> = persistentListOf(),
    val isMenuVisible: Boolean = false,
    val currentPersonInMenu: FollowPersonItem.PersonData? = null,
    val sortPersonsType: SortPersonsType = SortPersonsType.SORT_RECENTLY_UPDATED,
    val isSortMenuVisible: Boolean = false,
    val selectedFilters: ImmutableSet<FollowPersonsRoles> = persistentSetOf(),
    val isNotFound: Boolean = false,
    val isNeedScrollToFirst: Boolean = false,
)
