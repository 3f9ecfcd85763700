package androidx.compose.material3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.dravazo.presentation.compose.shortenned.ShortennedFlowOfferListCallbacks;
import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem;
import ru.calvovel.android.core.models.softhardupdate.SoftHardUpdateActionDomain;
import ru.calvovel.android.playerx.ui.player.compose.PlayerScreenKt;
import ru.calvovel.android.playerx.ui.player.compose.viewmodel.PlayerViewModel;

/**
 * Runs one of four unrelated actions chosen by kind. The receiver and argument types must match
 * the kind, or the casts throw ClassCastException.
 */
public final class z8_2 implements Function0 {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public z8_2(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0, 1 or 2 falls to the default branch.
        switch (this.kind) {
            case 0:
                String autofillType = (String) this.receiver;
                MutableState<ExposedDropdownMenuAnchorType> currentAutofillPriority = (MutableState) this.argument;
                // The new type replaces the stored one when its priority is greater or equal.
                // Among equal priorities the latest call wins.
                if (ExposedDropdownMenuKt._access$hasGreaterOrEqualPriorityThan_vVDBVkM(autofillType, ((ExposedDropdownMenuAnchorType) currentAutofillPriority.getValue()).unbox_impl())) {
                    currentAutofillPriority.setValue(ExposedDropdownMenuAnchorType.box_impl(autofillType));
                }
                return Unit.INSTANCE;
            case 1:
                ShortennedFlowOfferListCallbacks onClick = (ShortennedFlowOfferListCallbacks) this.receiver;
                RegularOfferItem.BuyEasyReadingShortennedOfferItem offer = (RegularOfferItem.BuyEasyReadingShortennedOfferItem) this.argument;
                onClick.getOnButtonClick().invoke(offer);
                return Unit.INSTANCE;
            case 2:
                // Returns the helper's own result rather than Unit.
                return PlayerScreenKt.toggleBookmarkDialog((PlayerViewModel) this.receiver, (State) this.argument);
            // Expects a Function1 receiver that accepts a SoftHardUpdateActionDomain argument.
            default:
                ((Function1) this.receiver).invoke((SoftHardUpdateActionDomain) this.argument);
                return Unit.INSTANCE;
        }
    }
}
