/*
 * Stores the theme list, current theme, selection callback and spacing of one ScrollableThemeRow
 * call so Compose can replay it when the row's scope restarts. invoke repeats the call with the
 * restart Composer and adjusted changed flags.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui.components.base;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

import ru.calvovel.android.reader.readernew.additional.settings.domain.model.ReaderTheme;

// Recomposition restart lambda for the scrollable theme row.
public final class ThemeListLambda implements Function2 {
    public final ImmutableList themes;
    public final ReaderTheme selectedTheme;
    public final Function1 onThemeSelected;
    public final float spacing;
    /**
     * There is no defaults mask here because ScrollableThemeRow receives only the changed word.
     */
    public final int changedFlags;

    public ThemeListLambda(ImmutableList themes, ReaderTheme selectedTheme, Function1 onThemeSelected, float spacing, int changedFlags) {
        this.themes = themes;
        this.selectedTheme = selectedTheme;
        this.onThemeSelected = onThemeSelected;
        this.spacing = spacing;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object unused) {
        ((Integer) unused).intValue();
        float f = ThemeSelectorKt.borderWidth;
        // changedFlags | 1 sets the force bit (0 becomes 1) before updateChangedFlags adjusts it,
        // and the result is passed straight into ScrollableThemeRow.
        ThemeSelectorKt.ScrollableThemeRow(themes, selectedTheme, onThemeSelected, spacing, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
