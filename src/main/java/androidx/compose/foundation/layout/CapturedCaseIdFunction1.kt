/*
 * A single Function1 class serves twelve different callbacks, and caseId picks which one runs.
 * Each branch casts captured and the argument to the types that branch expects, then either acts
 * for its side effect and returns Unit or returns a value. A case must be paired with matching
 * objects: a mismatched captured value or argument throws ClassCastException when invoked.
 */
package androidx.compose.foundation.layout

import android.os.Bundle
import android.util.Log

import androidx.compose.material3.a
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.setContentDescription
import androidx.datastore.core.CorruptionException
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

import com.google.firebase.sessions.FirebaseSessionsComponent
import com.google.firebase.sessions.SessionDataSerializer

import ru.calvovel.android.checkout.core.presentation.compose.processing.PurchaseProcessingScreenOnPauseOrDispose
import ru.calvovel.android.checkout.parts.processing.presentation.viewmodel.PaymentProcessingViewModel
import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.playerx.services.player.PlayerXService
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockGenre
import ru.calvovel.android.shared.homepage.ui.holders.genre.GenreHolderViewModel
import ru.calvovel.android.shared.homepage.ui.holders.genre.GenreViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.secretroom.SecretRoomSliderOnDispose
import ru.calvovel.android.shared.homepage.ui.holders.secretroom.SecretRoomViewHolderViewModel
import ru.calvovel.android.stories.ui.compose.item.StoryItemViewModel
import ru.calvovel.android.subscription.presentation.LitresSubscriptionViewModel
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel

import androidx.window.layout.BoundSwitchingFunction0

/**
 * caseId is fixed at construction, so each instance always runs the same branch on every call.
 */
class CapturedCaseIdFunction1(
    val captured: Any?,
    val caseId: Int,
) : Function1<Any?, Any?> {
    override fun invoke(param0: Any?): Any? {
        // Any caseId outside 0 to 10 falls to the else branch, which then requires captured to be
        // a LitresSubscriptionViewModel.
        when (caseId) {
            0 -> {
                val value = captured as Function3<Any?, Any?, Any?, Any?>
                // Builds a composable lambda around a ScopeSlotOrButtonFunction2 that carries the
                // overflow state passed in and the captured three-argument function.
                return composableLambdaInstance(
                    1455675245,
                    true,
                    ScopeSlotOrButtonFunction2(0, param0 as FlowLayoutOverflowState, value))
            }
            // Stores the latest layout coordinates into the captured state; a null argument clears
            // it.
            1 -> {
                (captured as MutableState<LayoutCoordinates?>).value = param0 as LayoutCoordinates?
                return Unit
            }
            2 -> {
                // Only the pair's first element is read, and it must be a String, since it becomes
                // the semantics content description.
                val tmp = captured as Pair<*, *>
                val datePickerValue = a
                (param0 as SemanticsPropertyReceiver).setContentDescription(tmp.first as String)
                return Unit
            }
            3 -> {
                val placeable = captured as Placeable
                with(param0 as Placeable.PlacementScope) {
                    // placeRelative at 0, 0 puts the child at the parent's origin, mirrored for
                    // right-to-left layout.
                    placeable.placeRelative(0, 0)
                }
                return Unit
            }
            4 -> {
                // The state may hold any Number, which is converted to the layer alpha, e.g. an
                // Int 1 gives alpha 1.0f.
                val value = captured as State<*>
                (param0 as GraphicsLayerScope).alpha = (value.value as Number).toFloat()
                return Unit
            }
            5 -> {
                // Recovers from a corrupted session DataStore by logging the exception and
                // returning the serializer's default value in place of the unreadable data.
                val value = captured as SessionDataSerializer
                val mainModuleCompanion = FirebaseSessionsComponent.MainModule.Companion.a
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", param0 as CorruptionException)
                return value.getDefaultValue()
            }
            6 -> {
                val value = captured as PaymentProcessingViewModel
                // Order checking is started before the pause-or-dispose handler is built and
                // returned.
                value.startOrderCheckingIfNeeded()
                return PurchaseProcessingScreenOnPauseOrDispose(param0 as LifecycleResumePauseEffectScope, value)
            }
            7 -> {
                return PlayerXService.formatBundleEntry(captured as Bundle, param0 as String)
            }
            8 -> {
                // Opens the chosen genre through the holder's view model, passing the holder's
                // content block along with it.
                val value = captured as GenreViewHolder
                val tmp = GenreViewHolder
                (value.viewModel as GenreHolderViewModel).openGenre(param0 as GenreDomain, value.contentBlock as ContentBlockGenre)
                return Unit
            }
            9 -> {
                return SecretRoomSliderOnDispose(captured as SecretRoomViewHolderViewModel)
            }
            10 -> {
                val value = captured as StoryItemViewModel
                // True cancels the story timer; false resets it.
                if (param0 as Boolean) {
                    value.cancelTimer()
                } else {
                    value.resetTimer()
                }
                return Unit
            }
            else -> {
                val value = captured as LitresSubscriptionViewModel
                val tmp = LitresSubscriptionViewModel
                param0 as SubscriptionPlanUiModel
                // The chosen plan and the view model go into a BoundSwitchingFunction0 with case
                // 5, which runs through debounceClick.
                value.debounceClick(BoundSwitchingFunction0(5, param0, value))
                return Unit
            }
        }
    }
}
