/*
 * Fills a menu sheet for the persons screen with either the sort menu or the per-person action
 * menu, chosen by isSortMenu. In the action branch, four handlers are built and remembered in
 * consecutive composer slots. Each handler calls a FollowPersonsCallbacks member and then
 * onDismiss, so the sheet closes after the action. The first handler is a BranchingAction built
 * from person, onDismiss, callbacks and 1. person may be null, in which case updateEvent falls
 * back to UpdateEvent.ALL.
 */
package ru.calvovel.android.follows.ui.layout

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.di.callComposable
import ru.calvovel.android.features.experiments.ui.BranchingAction
import ru.calvovel.android.follows.ui.components.FollowsFilterMenuView
import ru.calvovel.android.follows.ui.components.FollowsMenuView
import ru.calvovel.android.follows.ui.model.FollowPersonItem
import ru.calvovel.android.follows.ui.model.UpdateEvent
import ru.calvovel.android.follows.ui.screens.FollowPersonsCallbacks

class FollowPersonsMenuSheetContent(
    private val isSortMenu: Boolean,
    private val sortEnabled: Boolean,
    private val callbacks: FollowPersonsCallbacks,
    private val person: FollowPersonItem.PersonData?,
    private val onDismiss: () -> Unit
) : Function3<ColumnScope, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        menuBlock: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        if (composer.shouldExecute((changed and 0b10001) != 0b10000, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1371995491,
                    changed,
                    -1,
                    "ru.calvovel.android.follows.ui.layout.MenuBlock.<anonymous> (FollowPersonsLayout.kt:167)"
                )
            }
            if (isSortMenu) {
                composer.startReplaceGroup(-2086040466)
                // The sort menu receives callbacks.onSortChanged directly, with no onDismiss
                // wrapper, so this branch does not close the sheet by itself.
                callComposable(composer, 0) { FollowsFilterMenuView(sortEnabled, callbacks.onSortChanged) }
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-2085784530)
                val updateEvent = person?.updateEvent ?: UpdateEvent.ALL
                // The go-to handler is rebuilt when person, callbacks or onDismiss changes. The
                // other three depend only on callbacks and onDismiss, so a new person alone keeps
                // them.
                val filterInvalid = composer.changed(person) or composer.changed(callbacks) or
                    composer.changed(onDismiss)
                var filterAction = composer.rememberedValue()
                if (filterInvalid || filterAction == Composer.Empty) {
                    filterAction = BranchingAction(person, onDismiss, callbacks, 1)
                    composer.updateRememberedValue(filterAction)
                }
                val cancelInvalid = composer.changed(callbacks) or composer.changed(onDismiss)
                // The four rememberedValue reads take successive slots, so their order must not
                // change between compositions.
                var cancelAction = composer.rememberedValue()
                if (cancelInvalid || cancelAction == Composer.Empty) {
                    cancelAction = { callbacks.onUnSubscribeToNotification(); onDismiss() }
                    composer.updateRememberedValue(cancelAction)
                }
                val markAllInvalid = composer.changed(callbacks) or composer.changed(onDismiss)
                var markAllAction = composer.rememberedValue()
                if (markAllInvalid || markAllAction == Composer.Empty) {
                    markAllAction = { callbacks.onSubscribeToNotification(); onDismiss() }
                    composer.updateRememberedValue(markAllAction)
                }
                val searchInvalid = composer.changed(callbacks) or composer.changed(onDismiss)
                var searchAction = composer.rememberedValue()
                if (searchInvalid || searchAction == Composer.Empty) {
                    searchAction = { callbacks.onUnfollowClicked(); onDismiss() }
                    composer.updateRememberedValue(searchAction)
                }
                // The local names differ from what the lambdas call. markAllAction subscribes to
                // notifications, cancelAction unsubscribes, and searchAction unfollows, and each
                // one is wired to the menu parameter that matches its call.
                callComposable(composer, 0) { FollowsMenuView(
                    updateEvent = updateEvent,
                    goToClick = filterAction as () -> Unit,
                    onTurnedOnNotificationClicked = markAllAction as () -> Unit,
                    onStopNotificationClick = cancelAction as () -> Unit,
                    onUnfollowClicked = searchAction as () -> Unit,
                    isCard = false
                ) }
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
