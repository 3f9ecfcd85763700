/*
 * Fills a column-scoped menu sheet with one of two menus, chosen by hasFilterMenu: the sort menu
 * FollowsFilterMenuView or the action menu FollowsMenuView. The action handlers arrive as State
 * holders and are read through value during composition, so each composition passes their current
 * lambdas. updateEvent and showBadge go straight into the action menu.
 */
package ru.calvovel.android.follows.ui.layout

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import ru.calvovel.android.follows.ui.components.FollowsFilterMenuView
import ru.calvovel.android.follows.ui.components.FollowsMenuView
import ru.calvovel.android.follows.ui.model.UpdateEvent
import ru.calvovel.android.follows.ui.screens.FollowCallbacks

class FollowMenuSheetContent(
    private val hasFilterMenu: Boolean,
    private val sortEnabled: Boolean,
    private val callbacks: FollowCallbacks,
    private val onFilterClick: State<() -> Unit>,
    private val onSearchClick: State<() -> Unit>,
    private val onMarkAllClick: State<() -> Unit>,
    private val onCloseClick: State<() -> Unit>,
    private val updateEvent: UpdateEvent,
    private val showBadge: Boolean
) : Function3<ColumnScope, Composer, Int, Unit> {

    @Composable
    override fun invoke(
        menuBlock: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        if (composer.shouldExecute((changed and 0b10001) != 0b10000, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1759148847,
                    changed,
                    -1,
                    "ru.calvovel.android.follows.ui.layout.FollowMenuBlock.<anonymous> (FollowLayout.kt:328)"
                )
            }
            // Each branch opens its own replace group with a distinct key. Switching hasFilterMenu
            // therefore replaces the previous menu's slots instead of reusing them.
            if (hasFilterMenu) {
                composer.startReplaceGroup(-387600049)
                FollowsFilterMenuView(sortEnabled, callbacks.onSortChanged)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-387374617)
                // Each State value is read here during composition. A change to any of them
                // invalidates this scope, and the menu receives the new lambda.
                FollowsMenuView(
                    updateEvent = updateEvent,
                    onFilter = onFilterClick.value,
                    onMarkAll = onMarkAllClick.value,
                    onCancel = onCloseClick.value,
                    onSearch = onSearchClick.value,
                    showBadge = showBadge
                )
                composer.endReplaceGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
