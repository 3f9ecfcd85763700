package androidx.compose.material3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

import ru.calvovel.android.dravazo.presentation.compose.shortenned.ShortennedFlowOfferListCallbacks
import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem
import ru.calvovel.android.core.models.softhardupdate.SoftHardUpdateActionDomain
import ru.calvovel.android.playerx.ui.player.compose.viewmodel.UiState
import ru.calvovel.android.playerx.ui.player.compose.viewmodel.PlayerViewModel

/**
 * Runs one of four unrelated actions chosen by kind. The receiver and argument types must match
 * the kind, or the casts throw ClassCastException.
 */
class AnchorPriorityOrActionLambda(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Any kind other than 0, 1 or 2 falls to the default branch.
        when (this.kind) {
            0 -> {
                val autofillType = this.receiver as ExposedDropdownMenuAnchorType
                @Suppress("UNCHECKED_CAST")
                val currentAutofillPriority = this.argument as MutableState<ExposedDropdownMenuAnchorType>
                // The new type replaces the stored one when its priority is greater or equal.
                // Among equal priorities the latest call wins.
                if (autofillType.hasGreaterOrEqualPriorityThan(currentAutofillPriority.value)) {
                    currentAutofillPriority.value = autofillType
                }
                return Unit
            }
            1 -> {
                val onClick = this.receiver as ShortennedFlowOfferListCallbacks
                val offer = this.argument as RegularOfferItem.BuyEasyReadingShortennedOfferItem
                onClick.onButtonClick.invoke(offer)
                return Unit
            }
            2 -> {
                // Returns the helper's own result rather than Unit.
                return toggleBookmarkDialog(this.receiver as PlayerViewModel, this.argument as State<*>)
            }
            // Expects a Function1 receiver that accepts a SoftHardUpdateActionDomain argument.
            else -> {
                @Suppress("UNCHECKED_CAST")
                (this.receiver as Function1<SoftHardUpdateActionDomain, Any?>).invoke(this.argument as SoftHardUpdateActionDomain)
                return Unit
            }
        }
    }
}

// Library-private ExposedDropdownMenuKt.hasGreaterOrEqualPriorityThan (same order of anchor types).
private fun ExposedDropdownMenuAnchorType.hasGreaterOrEqualPriorityThan(other: ExposedDropdownMenuAnchorType): Boolean =
    when (this) {
        ExposedDropdownMenuAnchorType.PrimaryNotEditable, ExposedDropdownMenuAnchorType.PrimaryEditable -> true
        ExposedDropdownMenuAnchorType.SecondaryEditable -> other == ExposedDropdownMenuAnchorType.SecondaryEditable
        else -> false
    }

// PlayerScreen's private toggleBookmarkDialog body: both flags are flipped from the current state.
private fun toggleBookmarkDialog(playerViewModel: PlayerViewModel, uiState: State<*>) {
    val state = uiState.value as UiState
    playerViewModel.updateShouldShowBookmarkDialog(!state.shouldShowBookmarkDialog, !state.isBookmarkAddedWithDialog)
}
