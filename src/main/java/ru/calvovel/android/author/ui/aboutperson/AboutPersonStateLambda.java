/*
 * Holds the state objects and action callback of the about-person content composable so Compose
 * can re-run that composable with a new Composer. The fields keep references to the int state and
 * both mutable states, so the restarted call reads and writes the same holders as the first call.
 */
package ru.calvovel.android.author.ui.aboutperson;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AboutPersonStateLambda implements Function2 {
    public final MutableIntState intState;
    public final MutableState firstState;
    public final MutableState secondState;
    public final Function0 onAction;
    public final int changed;

    public AboutPersonStateLambda(MutableIntState mutableIntState, MutableState mutableState, MutableState otherMutableState, Function0 function0, int changed) {
        this.intState = mutableIntState;
        this.firstState = mutableState;
        this.secondState = otherMutableState;
        this.onAction = function0;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) flagsObj).intValue();
        // The stored flags are combined with bit 0 so the restarted content is not skipped.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AboutPersonScreenKt.AboutPersonContent(this.intState, this.firstState, this.secondState, this.onAction, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
