/*
 * Bundles two composable restart calls in one Function2, each constructor fixing classId: the form
 * taking a State and a Modifier sets 0 and redraws MiniArtBlockLayoutKt.CloseBlock, the form
 * taking a String and two Function0 values sets 1 and redraws
 * PlayerSettingsLayoutKt.SeekSettingsView. Both bodies use the Composer from invoke, unbox and
 * discard the second argument, and return Unit. The fields are shared between the bodies, so what
 * each one holds depends on classId.
 */
package ru.calvovel.android.miniartblock.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.playersettings.ui.PlayerSettingsLayoutKt;

public final class PlayerSettingsContentLambda implements Function2 {
    // Selects which of the merged lambda bodies runs
    public final /* synthetic */ int classId;
    public final /* synthetic */ int changed;
    /**
     * The Modifier in body 0, the second Function0 in body 1.
     */
    public final /* synthetic */ Object modifierOrAction;
    /**
     * In body 0 changed is the mask that gets bit 0 set and flags is passed as is; body 1 swaps
     * these roles, passing changed as the first argument and updating flags.
     */
    public final /* synthetic */ int flags;
    public final /* synthetic */ Function0 callback;
    public final /* synthetic */ Object subject;

    public /* synthetic */ PlayerSettingsContentLambda(int i, int i2, State state, Modifier modifier, Function0 function0) {
        this.classId = 0;
        this.subject = state;
        this.modifierOrAction = modifier;
        this.callback = function0;
        this.changed = i;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                State state = (State) this.subject;
                Modifier modifier = (Modifier) this.modifierOrAction;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int i = this.flags;
                MiniArtBlockLayoutKt.CloseBlock(state, modifier, this.callback, composer, updateChangedFlags, i);
                return Unit.INSTANCE;
            default:
                String str = (String) this.subject;
                int i2 = this.flags;
                Function0 function0 = (Function0) this.modifierOrAction;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // callback comes from the constructor's first Function0 and modifierOrAction from
                // its second, and they are passed to SeekSettingsView in that order.
                PlayerSettingsLayoutKt.SeekSettingsView(this.changed, str, this.callback, function0, composer2, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
        }
    }

    public /* synthetic */ PlayerSettingsContentLambda(int i, String str, Function0 function0, Function0 function02, int i2) {
        this.classId = 1;
        this.changed = i;
        this.subject = str;
        this.callback = function0;
        this.modifierOrAction = function02;
        this.flags = i2;
    }
}
