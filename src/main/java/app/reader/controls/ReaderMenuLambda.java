/*
 * Sends one fixed value to the captured callback on every call: variant 0 sends the reader menu's
 * Lists action, and any other variant sends the loyalty-program FAQ type.
 */
package app.reader.controls;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.bonusannounce.presentation.faq.type.BonusFaqType;
import ru.calvovel.android.reader.readernew.contract.ReaderMenuAction;
import ru.calvovel.android.reader.readernew.ui.components.controls.ReaderBottomBarKt;

public final class ReaderMenuLambda implements Function0 {
    // Selects which action is sent.
    public final int variant;
    public final Function1 onAction;

    public ReaderMenuLambda(int variant, Function1 onAction) {
        this.variant = variant;
        this.onAction = onAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                float buttonHeight = ReaderBottomBarKt.DraftButtonHeight;
                // The callback must accept whichever type its variant sends: a ReaderMenuAction
                // here, a BonusFaqType in the other branch.
                this.onAction.invoke(ReaderMenuAction.Lists);
                return Unit.INSTANCE;
            default:
                this.onAction.invoke(BonusFaqType.HOW_LOYALTY_PROGRAM_WORK);
                return Unit.INSTANCE;
        }
    }
}
