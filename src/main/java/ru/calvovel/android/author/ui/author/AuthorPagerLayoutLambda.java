/*
 * Replays one AuthorTabItem call for Compose. The constructor stores the ui state, tab list,
 * selection flag, tab and page index, and invoke forwards them with the Composer to
 * AuthorPagerLayoutKt.AuthorTabItem.
 */
package ru.calvovel.android.author.ui.author;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AuthorPagerLayoutLambda implements Function2 {
    /**
     * Selection is fixed at construction, so a tab switch needs a new instance to change it.
     */
    public final boolean $isSelected;
    public final int $$changed;
    public final int $page;
    public final AuthorTab $tab;
    public final SnapshotStateList $tabs;
    public final AuthorUiState $uiState;

    public AuthorPagerLayoutLambda(AuthorUiState uiState, SnapshotStateList tabs, boolean isSelected, AuthorTab tab, int page, int changed) {
        this.$uiState = uiState;
        this.$tabs = tabs;
        this.$isSelected = isSelected;
        this.$tab = tab;
        this.$page = page;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // Forwards the stored change bits with bit 0 set, so the replayed item is recomposed.
        AuthorPagerLayoutKt.AuthorTabItem(this.$uiState, this.$tabs, this.$isSelected, this.$tab, this.$page, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
