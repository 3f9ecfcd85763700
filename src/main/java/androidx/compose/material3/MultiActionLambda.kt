/*
 * Bundles four unrelated callbacks into one Function1. The actionKind value picks the branch, the
 * two stored arguments are cast to the types that branch needs, and the argument passed to invoke
 * supplies the receiver. Kind 0 stacks placeables in a column, kind 1 inserts a shelf row over a
 * database connection, and kind 2 may show a dialog for an offer. Any other kind starts either
 * auth or a sequence purchase. Pairing a kind with the wrong arguments fails with
 * ClassCastException at the first cast.
 */
package androidx.compose.material3

import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase
import android.app.Activity
import androidx.compose.ui.layout.Placeable
import androidx.sqlite.SQLiteConnection
import ru.calvovel.android.commons.compose.ComposeFeatureHostFragment
import ru.calvovel.android.core.db.room.shelf.BookShelfDao_Impl
import ru.calvovel.android.core.db.room.shelf.BookShelfEntity
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.auth.AuthDefaultState
import ru.calvovel.android.core.models.auth.StartAuthArgs
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.di.dialogmanager.EventForDialogManagerObserver
import ru.calvovel.android.dialogmanager.domain.models.dialogs.CommonDialog
import ru.calvovel.android.shared.fourthbook.domain.model.FourthBookOfferDomain
import ru.calvovel.android.ui.fragments.sequencefragment.PurchaseInfo
import ru.calvovel.android.ui.fragments.sequencefragment.SequenceHeaderFragment
import ru.calvovel.android.analytics.di.Analytics

class MultiActionLambda(
    val actionKind: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        when (actionKind) {
            0 -> {
                val list = firstArg as ArrayList<*>
                val nullableExtraPlaceables = secondArg as List<*>?
                val placementScope = scope as Placeable.PlacementScope
                // currentY adds up the heights of the main placeables. For example, heights 40 and
                // 60 place them at y 0 and y 40 and leave currentY at 100 for the extras.
                var currentY = 0
                val mainCount = list.size
                var index = 0
                while (index < mainCount) {
                    val placeable = list[index] as Placeable
                    with(placementScope) { placeable.placeRelative(0, currentY) }
                    currentY += placeable.height
                    index++
                }
                // The extras list is optional; when it is null, only the main column is placed.
                if (nullableExtraPlaceables != null) {
                    val extraCount = nullableExtraPlaceables.size
                    var extraIndex = 0
                    while (extraIndex < extraCount) {
                        val placeable = nullableExtraPlaceables[extraIndex] as Placeable
                        // currentY is not advanced in this loop, so every extra placeable starts
                        // at the same y just below the main column. In the example above, all
                        // extras are placed at y 100.
                        with(placementScope) { placeable.placeRelative(0, currentY) }
                        extraIndex++
                    }
                }
                return Unit
            }
            1 -> {
                val dao = firstArg as BookShelfDao_Impl
                val entity = secondArg as BookShelfEntity
                val connection = scope as SQLiteConnection
                // The insert runs on the connection passed to invoke, not on one held by this
                // object, so the caller chooses the connection.
                dao.insertBookShelf(connection, entity)
                return Unit
            }
            2 -> {
                val offer = firstArg as FourthBookOfferDomain
                val handler = secondArg as EventForDialogManagerObserver
                val activity = scope as Activity
                // If the activity implements BaseNavigation and reports a
                // ComposeFeatureHostFragment as present, the branch returns without showing
                // anything. Other activities go straight to the offer check.
                if (activity is BaseNavigation) {
                    val navigation = activity
                    if ((navigation as BaseNavigation).exist(ComposeFeatureHostFragment::class.java)) {
                        return Unit
                    }
                }
                // The dialog is requested only when the offer's boughtArts list has entries; an
                // empty list ends the branch with no effect.
                if (offer.boughtArts.isNotEmpty()) {
                    val useCase = handler.javaClass.getDeclaredField("showDialogUseCase").apply { isAccessible = true }.get(handler) as ShowDialogUseCase
                    useCase.invoke(CommonDialog.FourBookDialog(offer))
                }
                return Unit
            }
            else -> {
                val sequenceFragment = firstArg as SequenceHeaderFragment
                val purchaseInfo = secondArg as PurchaseInfo
                val isAuthenticated = scope as Boolean
                // A user who is not authenticated is sent to the login flow with Series as the
                // source, and no purchase is started. Both paths of this branch return null rather
                // than Unit.
                if (!isAuthenticated) {
                    val navigator = sequenceFragment.appNavigator.value
                    navigator.startAuth(StartAuthArgs(SourceInternal.Series, null, null, AuthDefaultState.Login, true))
                    return null
                }
                // The analytics action is recorded before the purchase starts, using the same
                // sequence id that is then passed to purchaseSequence.
                val analytics = Analytics.appAnalytics
                analytics.setActionFromSequenceCard(sequenceFragment.viewModel.sequenceId)
                val dependencyProvider = sequenceFragment.purchaseDependencyProvider.value
                dependencyProvider.purchaseSequence(purchaseInfo.atype, sequenceFragment.viewModel.sequenceId, SourceInternal.Series)
                return null
            }
        }
    }
}
