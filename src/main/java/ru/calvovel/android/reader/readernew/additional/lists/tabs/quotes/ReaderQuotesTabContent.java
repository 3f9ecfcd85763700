/*
 * Calls QuotesList again with a stored quote list, title, item renderer, several callbacks and
 * changed mask. Compose can thus repeat the list with the same arguments through Function2
 * (Composer, Integer).
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final class ReaderQuotesTabContent implements Function2 {
    public final Function2 $itemContent;
    public final int $$changed;
    public final ImmutableList $quotes;
    public final Function1 $onDeleteQuote;
    public final Function1 $onEdit;
    public final Function0 $onLoadMore;
    public final Function1 $onQuoteClick;
    public final Function1 $onShareQuote;
    public final Function0 $onDownloadAll;
    public final String $title;

    /**
     * The parameter names do not follow the types. function2, function3 and function4 are
     * Function1 callbacks for edit, delete and share. function0 is the download-all callback, and
     * function5 is the Function0 stored as onLoadMore.
     */
    public ReaderQuotesTabContent(ImmutableList quotes, String title, Function1 function1, Function2 itemContent, Function1 function2, Function1 function3, Function1 function4, Function0 function0, Function0 function5, int i) {
        this.$quotes = quotes;
        this.$title = title;
        this.$onQuoteClick = function1;
        this.$itemContent = itemContent;
        this.$onEdit = function2;
        this.$onDeleteQuote = function3;
        this.$onShareQuote = function4;
        this.$onDownloadAll = function0;
        this.$onLoadMore = function5;
        this.$$changed = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Arguments go in constructor order, with itemContent fourth. Bit 0 of the changed mask is
        // set to force the list to run.
        ReaderQuotesTabKt.QuotesList(this.$quotes, this.$title, this.$onQuoteClick, this.$itemContent, this.$onEdit, this.$onDeleteQuote, this.$onShareQuote, this.$onDownloadAll, this.$onLoadMore, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
