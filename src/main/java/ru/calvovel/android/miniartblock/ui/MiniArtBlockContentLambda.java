/*
 * Packs three composable restart calls into one Function2, with classId choosing the body and
 * first, second and third cast to that body's parameter types. Body 0 redraws
 * MiniArtBlockLayoutKt.miniArtBlockLayout and the default body
 * AboutSequenceScreenKt.AboutSequenceScreen, each with the Composer from invoke and the captured
 * changed mask passed through updateChangedFlags with bit 0 set. Body 1 hands changed and both
 * invoke arguments unchanged to SleepTimerVIewKt.updateEnabledSleepTimerView and returns whatever
 * that returns.
 */
package ru.calvovel.android.miniartblock.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.playerx.ui.player.compose.LayoutPlayerHostResolverCallback;
import ru.calvovel.android.playerx.ui.player.compose.components.sleeptimer.SleepTimerVIewKt;
import ru.calvovel.android.sequence.ui.sequence.AboutSequenceScreenKt;
import ru.calvovel.android.sequence.ui.tab.AboutSequenceTabStateHolder;

public final class MiniArtBlockContentLambda implements Function2 {
    // Selects which of the merged lambda bodies runs
    public final /* synthetic */ int classId;
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;
    public final /* synthetic */ Object third;
    public final /* synthetic */ int changed;

    /**
     * Argument order differs from field order: the three objects come first, then changed, and
     * classId last.
     */
    public /* synthetic */ MiniArtBlockContentLambda(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.classId = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any classId besides 0 and 1 reaches the default body, so the stored objects must have
        // the types that body casts them to.
        switch (this.classId) {
            case 0:
                MiniArtBlockLayoutKt.miniArtBlockLayout((Modifier) this.first, (MiniArtBlockData) this.second, (MiniArtBlockCallbacks) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                return SleepTimerVIewKt.updateEnabledSleepTimerView((Function0) this.first, (LayoutPlayerHostResolverCallback) this.second, (Long) this.third, this.changed, (Composer) obj, (Integer) obj2);
            default:
                AboutSequenceScreenKt.AboutSequenceScreen((AboutSequenceTabStateHolder) this.first, (Function1) this.second, (Function1) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
