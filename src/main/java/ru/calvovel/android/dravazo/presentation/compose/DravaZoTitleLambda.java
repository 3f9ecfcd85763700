/*
 * Captures the scope, the strings and the changed flags once, then replays all of them on every
 * invoke. A redraw therefore reuses the values from the moment the lambda was built.
 */
package ru.calvovel.android.dravazo.presentation.compose;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that redraws DravaZoTitleAndSubtitle in the same column scope with the captured
 * title and subtitle.
 */
public final class DravaZoTitleLambda implements Function2 {
    public final ColumnScope scope;
    public final String title;
    public final String subtitle;
    /**
     * Flags handed to the composable, with bit 0 set on every redraw. For example, 6 becomes 7
     * before updateChangedFlags runs.
     */
    public final int changed;

    public DravaZoTitleLambda(ColumnScope columnScope, String title, String subtitle, int changed) {
        this.scope = columnScope;
        this.title = title;
        this.subtitle = subtitle;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DravaZoItemCommonsKt.DravaZoTitleAndSubtitle(this.scope, this.title, this.subtitle, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
