package androidx.compose.foundation.layout

import androidx.compose.material.AnchoredDraggableState
import androidx.compose.runtime.State
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.WorkProgressDao_Impl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ru.calvovel.android.attachmail.presentation.confirm.ConfirmMailViewModel
import ru.calvovel.android.editorial.detail.ui.EditorialDetailFragment
import ru.calvovel.android.playerx.ui.player.compose.viewmodel.PlayerViewModel
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.PageTurnSettings
import ru.calvovel.android.recommendationssurvey.presentation.RecommendationsSurveyViewModel
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyIntent
import ru.calvovel.android.ui.fragments.booksequencelist.BookSequenceListFragment

/**
 * Branch chosen by a. b holds a receiver whose type differs per branch, and a mismatch fails the
 * cast.
 */
class AnchoredDragFractionCaseFunction0(
    val b: Any?,
    val a: Int
): Function0<Any?> {

    override fun invoke(): Any? {
        when (a) {
            1 -> {
                // Fraction of the way from the current anchor to the closest one, clamped to [0, 1]
                val state = b as AnchoredDraggableState<Any?>
                val currentPosition = state.anchors.positionOf(state.currentValue)
                val distance = state.anchors.positionOf(state.closestValue) - currentPosition
                val absDistance = Math.abs(distance)
                var fraction: Float
                // A NaN distance, or one within 1e-6 of zero, means the current and closest
                // anchors coincide. The fraction is then 1 instead of a division by almost zero.
                if (!absDistance.isNaN() && absDistance > 1e-06f) {
                    // requireOffset throws if the offset is not yet initialized. Example: current
                    // at 0, closest at 100, offset 25 gives 0.25.
                    fraction = (state.requireOffset() - currentPosition) / distance
                    // Values within 1e-6 of either end snap to exactly 0 or 1. Negative results
                    // also become 0.
                    if (fraction < 1e-06f) {
                        fraction = 0.0f
                    } else if (fraction > 0.999999f) {
                        fraction = 1.0f
                    }
                } else {
                    fraction = 1.0f
                }
                return fraction
            }
            0 -> {
                return (b as FlowRowOverflowScopeImpl).b.itemCount
            }
            2 -> {
                (b as () -> Unit).invoke()
                // Returns true after running the callback for callers that need a Boolean.
                return true
            }
            5 -> {
                (b as ConfirmMailViewModel).mutableUiState.update { it.copy(failure = null) }
                return Unit
            }
            6 -> {
                val current = b as EditorialDetailFragment
                // Null when the fragment has no arguments. Bundle.getLong yields 0 when "id" is
                // absent.
                return current.arguments?.getLong("id")
            }
            7 -> {
                return showDriverMode(b as PlayerViewModel)
            }
            8 -> {
                val current = b as RecommendationsSurveyViewModel
                current.processIntent(SurveyIntent.GotoNextStep)
                return Unit
            }
            3 -> {
                (b as Runnable).run()
                return Unit
            }
            9 -> {
                return b as BookSequenceListFragment
            }
            4 -> {
                val dbImpl = b as WorkDatabase_Impl
                return WorkProgressDao_Impl(dbImpl)
            }
            else -> {
                val target = b as State<PageTurnSettings>
                return target.value.isVertical
            }
        }
    }
}

/** FlowRowOverflowScopeImpl's private overflow state, by reflection. */
private val FlowRowOverflowScopeImpl.b: FlowLayoutOverflowState
    get() = FlowRowOverflowScopeImpl::class.java.getDeclaredField("state").apply { isAccessible = true }.get(this) as FlowLayoutOverflowState

/** ConfirmMailViewModel's private ui state flow, by reflection. */
@Suppress("UNCHECKED_CAST")
private val ConfirmMailViewModel.mutableUiState: MutableStateFlow<ConfirmMailViewModel.UiState>
    get() = ConfirmMailViewModel::class.java.getDeclaredField("mutableUiState").apply { isAccessible = true }
        .get(this) as MutableStateFlow<ConfirmMailViewModel.UiState>

/** Same body as PlayerScreen.kt's private showDriverMode. */
private fun showDriverMode(playerViewModel: PlayerViewModel) {
    playerViewModel.updateDriverModeVisibility(true)
}
