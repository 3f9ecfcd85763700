package androidx.compose.foundation.text;

import android.os.Bundle;

import androidx.compose.foundation.text.selection.SelectionRegistrar;
import androidx.compose.foundation.text.selection.SelectionRegistrarKt;
import androidx.compose.material.MenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.graphics.TransformOrigin;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.IntRect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.checkout.parts.completion.presentation.viewmodel.CheckoutCompletionViewModel;
import ru.calvovel.android.checkout.parts.processing.presentation.compose.PaymentProcessingCallbacks;
import ru.calvovel.android.design.compose.components.ButtonSize;
import ru.calvovel.android.design.compose.components.ButtonType;
import ru.calvovel.android.design.compose.components.LitresButtonKt;

/**
 * One Function2 serving several call sites. $caseIndex picks the branch, and $captured must have
 * the type that branch casts to, or the cast throws.
 */
public final class CapturedCaseFunction2 implements Function2 {
    public final int $caseIndex;
    public final Object $captured;

    public CapturedCaseFunction2(Object captured, int caseIndex) {
        this.$caseIndex = caseIndex;
        this.$captured = captured;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.$caseIndex) {
            case 0: {
                SelectionRegistrar registrar = (SelectionRegistrar) this.$captured;
                SaverScope saverScope = (SaverScope) p1;
                Long selectableId = (Long) p2;
                // The id is saved only while the registrar holds a selection for it; null means
                // nothing is saved.
                return !SelectionRegistrarKt.hasSelection(registrar, selectableId.longValue()) ? null : selectableId;
            }
            // The packed origin is boxed so it can be stored in the MutableState as an object.
            case 1:
                ((MutableState) this.$captured)
                        .setValue(TransformOrigin.box_impl(MenuKt.calculateTransformOrigin((IntRect) p1, (IntRect) p2)));
                return Unit.INSTANCE;
            case 2: {
                CheckoutCompletionViewModel viewModel = (CheckoutCompletionViewModel) this.$captured;
                String requestKey = (String) p1;
                // A missing key reads as false, so only an explicit true reports the attached
                // phone. The request key is not checked.
                if (((Bundle) p2).getBoolean("attach_phone_result_value")) {
                    viewModel.onPhoneNumberWasAttached();
                }
                return Unit.INSTANCE;
            }
            // Every index other than 0–2 lands here.
            default: {
                PaymentProcessingCallbacks callbacks = (PaymentProcessingCallbacks) this.$captured;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // Masked value 2 means nothing changed and the force bit is clear. Any other
                // value, e.g. 3, runs the body.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1899234474, changed, -1,
                                "ru.calvovel.android.checkout.parts.processing.presentation.compose.PaymentProcessingMegafonStateLayout.<anonymous> (PaymentProcessingMegafonStateLayout.kt:68)");
                    }
                    String text = StringResources_androidKt.stringResource(ru.calvovel.android.strings.R.string.payment_processing_megafon_go_to_mybooks,
                            composer, 0);
                    ButtonSize size = ButtonSize.M;
                    // Default mask 937 = 1+8+32+128+256+512, so arguments 0, 3, 5, 7, 8 and 9 take
                    // their defaults. The null and false passed there are placeholders.
                    LitresButtonKt.LitresButton(null, ButtonType.Secondary.INSTANCE, size, null, text, null,
                            callbacks.getOnGoToMyBooksClick(), null, false, false, composer,
                            ButtonType.Secondary.$stable << 3 | 0x180, 937);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
