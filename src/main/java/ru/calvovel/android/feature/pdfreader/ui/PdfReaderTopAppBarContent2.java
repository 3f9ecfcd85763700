/*
 * Restart function for PdfReaderTopAppBar: it keeps every argument of the first call, including
 * the title state, the fullscreen and night-mode flags, the tint, the five click callbacks, and
 * both the changed and default bitmasks. On recomposition it replays the call with those same
 * values.
 */
package ru.calvovel.android.feature.pdfreader.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PdfReaderTopAppBarContent2 implements Function2 {
    public final Modifier $modifier;
    public final boolean $isFullscreen;
    public final boolean $isNightMode;
    public final Function0 $onBackClick;
    public final Function0 $onBookmarkClick;
    public final Function0 $onSearchClick;
    public final Function0 $onSettingsClick;
    public final Function0 $onShareClick;
    public final String $title;
    public final long $tintColor;
    public final State $titleState;
    public final int $$changed;
    /**
     * Bitmask of parameters for which the caller used the default value; the replay needs it so
     * those parameters are set up the same way again.
     */
    public final int $$default;

    public PdfReaderTopAppBarContent2(State titleState, boolean isFullscreen, boolean isNightMode, String title, Modifier modifier, long tintColor, Function0 onBackClick, Function0 onSettingsClick, Function0 onSearchClick, Function0 onBookmarkClick, Function0 onShareClick, int changed, int defaults) {
        $titleState = titleState;
        $isFullscreen = isFullscreen;
        $isNightMode = isNightMode;
        $title = title;
        $modifier = modifier;
        $tintColor = tintColor;
        $onBackClick = onBackClick;
        $onSettingsClick = onSettingsClick;
        $onSearchClick = onSearchClick;
        $onBookmarkClick = onBookmarkClick;
        $onShareClick = onShareClick;
        $$changed = changed;
        $$default = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 is set only on the changed flags to force execution; the default mask is left as
        // captured.
        int $dirty = $$changed | 1;
        int i = $$default;
        // Both masks go through updateChangedFlags before the call, and the argument order must
        // match the composable's parameter list exactly, because any swap would pass wrong values
        // without error.
        PdfReaderTopAppBarKt.PdfReaderTopAppBar($titleState, $isFullscreen, $isNightMode, $title, $modifier, $tintColor, $onBackClick, $onSettingsClick, $onSearchClick, $onBookmarkClick, $onShareClick, $composer, RecomposeScopeImplKt.updateChangedFlags($dirty), RecomposeScopeImplKt.updateChangedFlags(i));
        return Unit.INSTANCE;
    }
}
