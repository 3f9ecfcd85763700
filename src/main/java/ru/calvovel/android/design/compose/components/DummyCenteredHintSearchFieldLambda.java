/*
 * Restart lambda for DummyCenteredHintSearchField. It keeps the modifier, click callback, hint
 * resource id and flag masks of one call, and replays the call with the composer that Compose
 * passes in.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DummyCenteredHintSearchFieldLambda implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    /**
     * Integer resource id, forwarded unchanged and not resolved here.
     */
    public final int hintResId;
    public final int changed;
    public final int changedDefault;

    public DummyCenteredHintSearchFieldLambda(Modifier modifier, Function0 onClick, int hintResId, int changed, int changedDefault) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.hintResId = hintResId;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 marks the replay as forced, so a captured 4 becomes 5; the incoming changed
        // argument is only unboxed.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DummyCenteredHintSearchFieldKt.DummyCenteredHintSearchField(this.modifier, this.onClick, this.hintResId, composer, updateChangedFlags, this.changedDefault);
        return Unit.INSTANCE;
    }
}
