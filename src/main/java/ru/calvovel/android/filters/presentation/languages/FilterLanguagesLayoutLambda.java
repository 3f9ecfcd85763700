/*
 * When invoked with a Composer and an Integer, calls FilterLanguagesLayout again with the captured
 * UI state, callbacks and two strings. It passes the stored changed mask with its lowest bit set
 * and returns Unit.
 */
package ru.calvovel.android.filters.presentation.languages;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FilterLanguagesLayoutLambda implements Function2 {
    public final LanguagesUiState uiState;

    public final FilterLanguagesCallBacks callBacks;

    public final String firstText;

    public final String secondText;

    public final int changed;

    public FilterLanguagesLayoutLambda(LanguagesUiState languagesUiState, FilterLanguagesCallBacks filterLanguagesCallBacks, String str, String str2, int changed) {
        this.uiState = languagesUiState;
        this.callBacks = filterLanguagesCallBacks;
        this.firstText = str;
        this.secondText = str2;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting the lowest bit on the stored mask before normalising means, for example, that a
        // changed of 0 becomes 1. No defaults mask is passed, because this call takes none.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        FilterLanguagesLayoutKt.FilterLanguagesLayout(this.uiState, this.callBacks, this.firstText, this.secondText, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
