/*
 * Packs ten callbacks into one object: branches for ids 0 to 8, plus a fallback for every other
 * id. Each branch casts the captured callbackArgsId and the incoming argument to the types it
 * expects and then runs one action. A wrong pairing of id, captured value and argument fails with
 * ClassCastException at the first cast. Most branches do a side effect and return Unit. Branch 2
 * returns an offset and branch 8 returns a Boolean from a database query. The private helpers at
 * the end read private fields through Java reflection and wrap channel cancellation for the
 * branches that use them.
 */
package androidx.compose.foundation.text.selection

import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.material3.adaptive.layout.PaneScaffoldMotionDataProvider
import androidx.compose.material3.adaptive.layout.slideInFromLeftOffset
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.tooling.animation.AnimationSearch
import androidx.compose.ui.tooling.animation.PreviewAnimationClock
import androidx.compose.ui.tooling.animation.search.UnsupportedSearchInfo
import androidx.navigation3.runtime.EntryProviderScope
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.CancellationException
import ru.calvovel.android.solnovio.ui.SolnoVioCallbacks
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction
import ru.calvovel.android.reviews.domain.SortingType
import ru.calvovel.android.subscription.changeplan.navigator.changeSubscriptionPlanNavGraph

/**
 * Single-argument callback whose behaviour is chosen by [callbackId].
 */
class SelectionActionDispatcher(
    @JvmField val callbackArgsId: Any?,
    @JvmField val callbackId: Int
) : (Any?) -> Any? {

    /**
     * Any callbackId outside 0..8, negative values included, falls through to the hyphenation
     * toggle in the else branch.
     */
    override fun invoke(action: Any?): Any? = when (callbackId) {
        0 -> {
            val manager = callbackArgsId as SelectionManager
            val selectableId = action as Long
            // The selection is cleared only when the given selectable still holds a subselection
            // in the registrar; onRelease runs first, then selection is set to null.
            if (selectableId in manager.a.subselections) {
                manager.onRelease()
                manager.selection = null
            }
            Unit
        }
        1 -> {
            val alpha = callbackArgsId as () -> Float
            val scope = action as GraphicsLayerScope
            // The alpha lambda is read each time this branch runs, so the layer takes the value
            // current at that moment.
            scope.alpha = alpha()
            Unit
        }

        2-> {
            val provider = callbackArgsId as PaneScaffoldMotionDataProvider<*>
            // The argument is only checked to be an Int; the result is always the provider's left
            // slide-in offset, whatever the Int is.
            action as Int
            provider.slideInFromLeftOffset
        }
        // A null argument cancels the channel with no cause; any other Throwable goes through
        // cancelConsumed below.
        3 -> {
            (callbackArgsId as ReceiveChannel<*>).cancelConsumed(action as Throwable?)
            Unit
        }
        4-> {
            // Registers the subscription-plan navigation entries into the given entry provider
            // scope, using the captured navigator.
            val navigator = callbackArgsId as ComposeFeatureNavigator
            (action as EntryProviderScope<androidx.navigation3.runtime.NavKey>).changeSubscriptionPlanNavGraph(navigator)
            Unit
        }
        5-> {
            val search = callbackArgsId as AnimationSearch
            // The reflected clock field holds a provider, so it is invoked to get the current
            // PreviewAnimationClock before the animation is tracked.
            search.a.invoke().trackTargetBasedAnimations(action as TargetBasedAnimation<*, *>)
            Unit
        }
        6 -> {
            val state = callbackArgsId as MutableState<String>
            // The state's value is replaced with the incoming String.
            state.value = action as String
            Unit
        }
        7 -> {
            val callbacks = callbackArgsId as SolnoVioCallbacks
            val sortingType = action as SortingType
            // The sorting sheet is hidden before the new sorting type is reported, in that order.
            callbacks.pageCallbacks.onSortingBottomSheetVisibilityChange(false)
            callbacks.pageCallbacks.onSortingTypeChanged(sortingType)
            Unit
        }
        8-> {
            val popupName = callbackArgsId as String
            val connection = action as SQLiteConnection
            val statement = connection.prepare("SELECT EXISTS(SELECT 1 FROM viewed_popup WHERE name = ?)")
            try {
                statement.bindText(1, popupName)
                // EXISTS yields one row holding 0 or 1, so the result is true when that value is
                // non-zero; if step returns no row the branch returns false.
                if (statement.step()) statement.getLong(0).toInt() != 0 else false
            } finally {
                // Closing in finally releases the statement even when binding or stepping throws.
                statement.close()
            }
        }
        else -> {
            val settingsAction = callbackArgsId as (SettingsAction) -> Unit
            val isChecked = action as Boolean
            // The Boolean is forwarded as the new checked state of the hyphenation toggle.
            settingsAction(SettingsAction.ToggleHyphenation(isChecked))
            Unit
        }

    }

}

/** SelectionManager's private selection registrar, by reflection. */
private val SelectionManager.a: SelectionRegistrarImpl
    get() = SelectionManager::class.java.getDeclaredField("selectionRegistrar").apply { isAccessible = true }.get(this) as SelectionRegistrarImpl

/** Private copy of kotlinx.coroutines' internal ReceiveChannel.cancelConsumed. */
private fun ReceiveChannel<*>.cancelConsumed(cause: Throwable?) {
    // A null cause stays null, a CancellationException is passed as is, and any other Throwable is
    // wrapped in a new CancellationException that keeps it as its cause.
    cancel(cause?.let { it as? CancellationException ?: CancellationException("Channel was consumed, consumer had failed", it) })
}

/** AnimationSearch's private preview clock provider, by reflection. */
@Suppress("UNCHECKED_CAST")
private val AnimationSearch.a: () -> PreviewAnimationClock
    get() = AnimationSearch::class.java.getDeclaredField("clock").apply { isAccessible = true }.get(this) as () -> PreviewAnimationClock

/** Tracks a TargetBasedAnimation as the served tooling does (an unsupported animation labelled "TargetBasedAnimation"). */
private fun PreviewAnimationClock.trackTargetBasedAnimations(animation: TargetBasedAnimation<*, *>) {
    trackComposeAnimation(UnsupportedSearchInfo(animation, "TargetBasedAnimation"))
}
