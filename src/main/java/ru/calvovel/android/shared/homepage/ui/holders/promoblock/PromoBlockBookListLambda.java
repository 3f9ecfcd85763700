/*
 * Reruns PromoBlockBookList with the modifier, title, immutable book list, click handler, footer
 * content and per-item content it captured. The footer and item slots are themselves composable
 * functions, Function2 and Function3, and are passed back as the same instances the original call
 * received.
 */
package ru.calvovel.android.shared.homepage.ui.holders.promoblock;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.collections.immutable.ImmutableList;

public final class PromoBlockBookListLambda implements Function2 {
    public final Modifier $modifier;
    public final String $title;
    public final ImmutableList $books;
    public final Function1 $onBookClick;
    public final Function2 $footer;
    public final Function3 $itemContent;
    public final int $$changed;
    /**
     * Mask of defaulted parameters, kept as received so that arguments the first call left at
     * their defaults stay defaulted.
     */
    public final int $$default;

    public PromoBlockBookListLambda(Modifier modifier, String title, ImmutableList books, Function1 onBookClick, Function2 footer, Function3 itemContent, int i, int i2) {
        this.$modifier = modifier;
        this.$title = title;
        this.$books = books;
        this.$onBookClick = onBookClick;
        this.$footer = footer;
        this.$itemContent = itemContent;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Nine arguments are passed: the six captured values, then the Composer, the forced flags
        // and the default mask.
        PromoBlockBookListKt.PromoBlockBookList(this.$modifier, this.$title, this.$books, this.$onBookClick, this.$footer, this.$itemContent, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
