/*
 * Holds a single captured object, a flags value and a case number. On invoke it casts that object
 * back and passes it, with the caller's Composer and adjusted flags, to InInspectionModeOnly,
 * SectionTitle or RedeemButton.
 */
package app.compose.lambdas2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.tooling.InspectableKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.shared.homepage.ui.holders.fourthbook.compose.FourthBookTimerKt;
import ru.calvovel.android.ui.infoforlogin.presentation.InfoForLoginLayoutKt;

/**
 * Re-invokes one of several single-argument composables, chosen by {@code kind}.
 */
public final class ComposableDispatcherTwo implements Function2 {
    public final int kind;
    public final Object first;
    public final int flags;

    /**
     * The argument order is object, flags, case number, unlike the sibling dispatcher, which takes
     * its case number third of four.
     */
    public ComposableDispatcherTwo(Object first, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Kinds 0 and 1 have their own branch, and any other value reaches RedeemButton. In that
        // case the object must be a Function0, or the cast throws ClassCastException.
        switch (kind) {
            case 0: {
                Function2 moreContent = (Function2) this.first;
                Composer composer = (Composer) first;
                int i = (int) second;
                // flags | 1 sets the lowest bit, so stored flags 0 are forwarded as
                // updateChangedFlags(1).
                InspectableKt.InInspectionModeOnly(moreContent, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                String text = (String) this.first;
                Composer composer = (Composer) first;
                int i = (int) second;
                InfoForLoginLayoutKt.SectionTitle(text, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Function0 onClick = (Function0) this.first;
                Composer composer = (Composer) first;
                int i = (int) second;
                FourthBookTimerKt.RedeemButton(onClick, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
