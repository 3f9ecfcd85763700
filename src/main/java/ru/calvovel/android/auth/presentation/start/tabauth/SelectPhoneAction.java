/*
 * Function0 that sends one fixed action to a Function1 callback. Variant 0 passes
 * TabAuthMethodUi.Phone, and any other variant passes
 * FourthBookItemViewModel.UiAction.OpenDescription.
 */
package ru.calvovel.android.auth.presentation.start.tabauth;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.shared.homepage.ui.holders.fourthbook.FourthBookItemViewModel;

public final class SelectPhoneAction implements Function0 {
    public final Function1 onAction;
    // Selects which of the merged lambdas this instance stands for.
    public final int variant;

    public SelectPhoneAction(int variant, Function1 onAction) {
        this.variant = variant;
        this.onAction = onAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The callback is an untyped Function1, so nothing here checks that it accepts the value
        // for the chosen variant; a mismatch shows up only inside that callback.
        switch (this.variant) {
            case 0:
                this.onAction.invoke(TabAuthMethodUi.Phone);
                return Unit.INSTANCE;
            default:
                this.onAction.invoke(FourthBookItemViewModel.UiAction.OpenDescription.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
