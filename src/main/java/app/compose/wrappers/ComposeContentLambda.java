/*
 * Adapts several composable calls to Compose's two-argument (composer, changed flags) signature
 * and chooses the call by kind. Kind 0 acts as a content block that Compose may skip, and it wraps
 * the stored lambda in LitresTheme. Kinds 1 to 3 call a single composable with the stored
 * argument. Those kinds pass the stored changed flags through updateChangedFlags with bit 0 set,
 * so each call repeats the inputs that were captured.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.checkout.core.presentation.compose.payment.phone.model.PhonePaymentSectionUiModel;
import ru.calvovel.android.checkout.core.presentation.compose.payment.phone.view.model.InputPhoneNumberSectionModelViewKt;
import ru.calvovel.android.design.compose.theme.LitresThemeKt;
import ru.calvovel.android.stories.ui.compose.item.StoryItemScreenKt;
import ru.calvovel.android.stories.ui.compose.item.StoryItemViewModel;
import ru.calvovel.android.ui.infoforlogin.presentation.InfoForLoginLayoutKt;

public final class ComposeContentLambda implements Function2<Composer, Integer, Unit> {
    // Selects which composable this lambda renders.
    public final int kind;
    /**
     * Flags captured at creation: kinds 1 to 3 forward them, and kind 0 derives its dark-theme
     * boolean from them.
     */
    public final int changed;
    /**
     * Argument for the chosen branch: a content lambda for kind 0, a phone-input model for kind 1,
     * a story view model for kind 2 and a no-argument callback otherwise.
     */
    public final Object value;

    /**
     * Always builds kind 0, the themed content wrapper.
     */
    public ComposeContentLambda(int changed, Function2<? super Composer, ? super Integer, Unit> value) {
        this.kind = 0;
        this.changed = changed;
        this.value = value;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        int kind = this.kind;
        int changed = this.changed;
        Object value = this.value;
        switch (kind) {
            case 0: {
                int intValue = num;
                // The body runs unless the low two bits of the incoming flags are 2 and the
                // composer allows skipping. For example, 2 may skip, while 0 or 3 always runs.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1654182161, intValue, -1, "ru.calvovel.android.design.compose.theme.LitresTheme.<anonymous> (LitresTheme.kt:32)");
                    }
                    // The first argument is true only when bits 4 and 5 of changed equal binary
                    // 10. For example, 0x20 gives true, while 0x30 or 0x10 gives false. No config
                    // provider is passed.
                    LitresThemeKt.LitresTheme((changed & 0x30) == 32, null, (Function2) value, composer, 0, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // A skipped call must still close its group so the composer's position stays
                    // consistent.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1:
                // The incoming Integer is unboxed but its value is ignored, and a null throws
                // here. The callee gets the stored flags instead.
                num.intValue();
                InputPhoneNumberSectionModelViewKt.View((PhonePaymentSectionUiModel.InputPhoneNumber) value, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                StoryItemScreenKt.StoryItemScreen((StoryItemViewModel) value, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                num.intValue();
                InfoForLoginLayoutKt.InfoForLoginLayout((Function0) value, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * General constructor: value must have the type that the kind's branch casts to.
     */
    public ComposeContentLambda(Object value, int changed, int kind) {
        this.kind = kind;
        this.value = value;
        this.changed = changed;
    }
}
