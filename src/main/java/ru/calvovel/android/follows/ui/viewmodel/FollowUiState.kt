/*
 * Describes one immutable snapshot of a follows screen: the persons and content lists, which of
 * the person, content and filter menus is open and for which item, the chosen and offered content
 * filters, sort order, and loading and scroll flags.
 */
package ru.calvovel.android.follows.ui.viewmodel

import androidx.annotation.StringRes
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import ru.calvovel.android.follows.ui.model.FollowContentItem
import ru.calvovel.android.follows.ui.model.FollowPersonItem
import ru.calvovel.android.follows.ui.model.FollowsContentFilter
import ru.calvovel.android.strings.R

/**
 * Every field except isIFollowNewDesignEnabled has a default, so a new state starts as loading
 * with empty lists and closed menus. personsCount is stored separately and is not computed from
 * persons. Changes produce new instances through copy().
 */
data class FollowUiState(
    val personsCount: Int = 0,
    val persons: ImmutableList<FollowPersonItem> = persistentListOf(),
    val content: ImmutableList<FollowContentItem> = persistentListOf(),
    val isPersonMenuVisible: Boolean = false,
    val isContentMenuVisible: Boolean = false,
    val currentPersonInMenu: FollowPersonItem.PersonData? = null,
    val currentContentInMenu: FollowContentItem.ContentData? = null,
    val isFilterMenuVisible: Boolean = false,
    val filterSet: ImmutableSet<FollowsContentFilter> = persistentSetOf(),
    val availableFilters: ImmutableList<FollowsContentFilter> = persistentListOf(),
    @StringRes val emptyContentsDescriptionRes: Int = R.string.follows_empty_contents_block_description,
    val isNotFound: Boolean = false,
    val sortContentType: SortContentType = SortContentType.RECENTLY_UPDATED,
    val isLoadingPerson: Boolean = true,
    val isNeedScrollToFirst: Boolean = false,
    val isIFollowNewDesignEnabled: Boolean,
)
