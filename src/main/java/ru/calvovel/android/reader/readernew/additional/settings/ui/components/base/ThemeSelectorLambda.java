/*
 * Captures the selected theme, selection callback, enabled flag and modifier of one ThemeSelector
 * call so Compose can run it again when that scope restarts. invoke replays these with the
 * Composer passed in, the changed flags with the force bit set, and the original defaults mask,
 * then returns Unit.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui.components.base;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reader.readernew.additional.settings.domain.model.ReaderTheme;

// Recomposition restart lambda for ThemeSelector.
public final class ThemeSelectorLambda implements Function2 {
    /**
     * A plain ReaderTheme, not a State, so a replay shows the theme captured at construction.
     */
    public final ReaderTheme selectedTheme;
    public final Function1 onThemeSelected;
    /**
     * Enable switch captured by value and forwarded unchanged.
     */
    public final boolean enabled;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public ThemeSelectorLambda(ReaderTheme selectedTheme, Function1 onThemeSelected, boolean enabled, Modifier modifier, int changedFlags, int defaultFlags) {
        this.selectedTheme = selectedTheme;
        this.onThemeSelected = onThemeSelected;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object unused) {
        ((Integer) unused).intValue();
        float f = ThemeSelectorKt.borderWidth;
        // ORing in 1 (0 becomes 1) forces the selector to compose on restart. updateChangedFlags
        // then fits the word to this pass.
        int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // defaultFlags is passed back untouched so parameters defaulted in the first call stay
        // defaulted here.
        ThemeSelectorKt.ThemeSelector(this.selectedTheme, onThemeSelected, enabled, modifier, (Composer) composer, i, defaultFlags);
        return Unit.INSTANCE;
    }
}
