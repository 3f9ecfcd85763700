/*
 * Packs two unrelated composable restart bodies into one Function2, chosen by a case index fixed
 * at construction. Index 0 re-runs a basic alert dialog override with its scope; any other index
 * re-runs the player settings layout with its callbacks and state.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.playersettings.ui.PlayerSettingsCallbacks;
import ru.calvovel.android.playersettings.ui.PlayerSettingsLayoutKt;

public final class AlertDialogOverrideOrPlayerSettingsLambda implements Function2 {
    /**
     * Case index that selects the branch in invoke; only 0 is special.
     */
    public final int a;
    public final Object c;
    public final Object d;
    /**
     * Change flags captured from the original composable call and reused on every re-run.
     */
    public final int b;

    public AlertDialogOverrideOrPlayerSettingsLambda(int $changed, Object primary, int caseIndex, Object secondary) {
        this.a = caseIndex;
        this.c = primary;
        this.d = secondary;
        this.b = $changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.a) {
            case 0: {
                DefaultBasicAlertDialogOverride override = (DefaultBasicAlertDialogOverride) this.c;
                BasicAlertDialogOverrideScope scope = (BasicAlertDialogOverrideScope) this.d;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                DefaultBasicAlertDialogOverride ignored = DefaultBasicAlertDialogOverride.INSTANCE;
                // Sets the lowest bit before updateChangedFlags, so stored flags 6 are passed on
                // as 7.
                override.BasicAlertDialog(scope, composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            }
            default: {
                PlayerSettingsCallbacks callbacks = (PlayerSettingsCallbacks) this.c;
                State state = (State) this.d;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                PlayerSettingsLayoutKt.PlayerSettingsLayout(callbacks, state, composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
