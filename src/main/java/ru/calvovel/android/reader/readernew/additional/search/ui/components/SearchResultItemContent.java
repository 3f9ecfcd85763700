/*
 * Captures display text, a SearchHit, a click callback, a modifier, and a changed and a default
 * mask. On invoke it calls ReaderSearchResultItem with them and the Composer it receives.
 */
package ru.calvovel.android.reader.readernew.additional.search.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reader.readernew.additional.search.domain.model.SearchHit;

public final class SearchResultItemContent
implements Function2 {
    public final Function0 $onClick;
    public final int $$changed;
    public final String $text;
    /**
     * Holds the SearchHit given as the second constructor argument, which is passed second to
     * ReaderSearchResultItem.
     */
    public final SearchHit $this_ReaderSearchResultItem;
    public final int $$default;
    public final Modifier $modifier;

    public SearchResultItemContent(String string, SearchHit searchHit, Function0 onClick, Modifier modifier, int changed, int defaults) {
        this.$text = string;
        this.$this_ReaderSearchResultItem = searchHit;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer $composer = (Composer) o;
        ((Integer) o1).intValue();
        String string = this.$text;
        SearchHit searchHit = this.$this_ReaderSearchResultItem;
        Function0 onClick = this.$onClick;
        Modifier modifier = this.$modifier;
        int changed = this.$$changed;
        // Bit 0 is set on the captured mask before updateChangedFlags, so a captured 6 becomes 7;
        // the default mask on the next line is left as captured.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int $$default = this.$$default;
        // The Composer goes between modifier and the flags, matching ReaderSearchResultItem's
        // parameter order.
        ReaderSearchResultItemKt.ReaderSearchResultItem(string, searchHit, onClick, modifier, $composer, updatedFlags, $$default);
        return Unit.INSTANCE;
    }
}
