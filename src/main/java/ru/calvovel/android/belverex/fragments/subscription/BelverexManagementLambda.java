/*
 * Adapts two Compose callbacks to the two-argument Function2 shape, which receives a Composer and
 * boxed changed flags. The constructor that was used fixes kind, and kind picks what invoke does.
 * Kind 0 holds a BelverexFragment and renders the belverex management content inside LitresTheme,
 * skipping the work when the composer allows. Kind 1 holds a Function0 and calls SupportModal
 * again with it. The meaning of intArgument and captured depends on kind.
 */
package ru.calvovel.android.belverex.fragments.subscription;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.design.compose.theme.LitresThemeKt;
import ru.calvovel.android.paper.orderdetails.presentation.ui.SupportModalKt;

public final class BelverexManagementLambda implements Function2 {
    // 0: themed belverex management screen, 1: support modal recomposition
    public final int kind;
    /**
     * For kind 0 this value is passed on to BelverexManagementContent; for kind 1 it holds the
     * stored changed flags for SupportModal.
     */
    public final int intArgument;
    /**
     * Holds the BelverexFragment for kind 0 or the Function0 for kind 1; the casts in invoke throw
     * ClassCastException if it does not match kind.
     */
    public final Object captured;

    public BelverexManagementLambda(int intArgument, BelverexFragment fragment) {
        kind = 0;
        this.intArgument = intArgument;
        captured = fragment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        int intArgument = this.intArgument;
        Object captured = this.captured;
        switch (kind) {
            case 0:
                {
                    BelverexFragment fragment = (BelverexFragment) captured;
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    BelverexFragment.Companion companion = BelverexFragment.Companion;
                    // The low two bits of changed go to shouldExecute; for example, changed 2
                    // passes false, so the body may be skipped, while changed 0 or 1 passes true.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(219383785, changed, -1,
                                    "ru.calvovel.android.belverex.fragments.subscription.BelverexFragment.showBelverexManagement.<anonymous>.<anonymous> (BelverexFragment.kt:169)");
                        }
                        // rememberComposableLambda keeps one content lambda across recompositions,
                        // so the theme receives the same instance.
                        LitresThemeKt.LitresTheme(false, null,
                                (Function2) ComposableLambdaKt.rememberComposableLambda(-1138812132, true,
                                new BelverexManagementContent(intArgument, fragment), composer, 54), composer, 384, 3);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Function0 function = (Function0) captured;
                    Composer composer = (Composer) first;
                    ((Integer) second).intValue();
                    // The incoming changed value is unboxed but ignored; the stored flags, with
                    // bit 1 set, go through updateChangedFlags instead.
                    SupportModalKt.SupportModal(function, composer, RecomposeScopeImplKt.updateChangedFlags(intArgument | 1));
                    return Unit.INSTANCE;
                }
        }
    }

    public BelverexManagementLambda(Function0 function, int intArgument) {
        kind = 1;
        captured = function;
        this.intArgument = intArgument;
    }
}
