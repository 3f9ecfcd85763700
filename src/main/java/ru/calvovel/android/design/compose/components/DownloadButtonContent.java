/*
 * Captures every input of one DownloadButton_gibX1Mk call and repeats the call when invoked with a
 * Composer. The inputs are the download state, a progress State, a packed long color, enabled and
 * loading flags, a click callback, a size and a label. The progress State object itself is
 * forwarded, not a value read from it, so the button receives the holder rather than a snapshot.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DownloadButtonContent implements Function2 {
    /**
     * The color is kept as a raw long and forwarded without conversion.
     */
    public final long $color;
    public final DownloadState $state;
    /**
     * The lowest bit of these flags is set before updateChangedFlags is applied; $$default goes
     * through unchanged.
     */
    public final int $$changed;
    public final int $$default;
    public final boolean $enabled;
    public final String $label;
    public final boolean $loading;
    public final Function0 $onClick;
    public final State $progress;
    public final float $size;

    /**
     * The constructor parameter order differs from the field order but matches the order of the
     * forwarded call.
     */
    public DownloadButtonContent(DownloadState downloadState, State progress, long color, boolean enabled, Function0 onClick, float size, boolean loading, String label, int changed, int defaults) {
        this.$state = downloadState;
        this.$progress = progress;
        this.$color = color;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$size = size;
        this.$loading = loading;
        this.$label = label;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        DownloadState downloadState = this.$state;
        State progress = this.$progress;
        long color = this.$color;
        boolean enabled = this.$enabled;
        Function0 onClick = this.$onClick;
        float size = this.$size;
        boolean loading = this.$loading;
        String label = this.$label;
        DownloadButtonKt.DownloadButton_gibX1Mk(downloadState, progress, color, enabled, onClick, size, loading, label, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
