/*
 * Keeps every argument of one PreorderBooksList call: a modifier, title, subtitle, raw item list,
 * three raw Function1 callbacks, an item-content Function2, a list state and two flag words.
 * invoke repeats that call with the composer it is given. Only the first flag word is changed on
 * the way.
 */
package ru.calvovel.android.shared.homepage.ui.holders.sooninsales.compose;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.collections.immutable.ImmutableList;

public final class PreorderBooksListUpdater implements kotlin.jvm.functions.Function2<Composer, Integer, Unit> {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final ImmutableList items;
    public final Function1 onItemClick;
    public final kotlin.jvm.functions.Function2 itemContent;
    public final Function1 onItemLongClick;
    public final Function1 onSecondaryClick;
    public final LazyListState listState;
    /**
     * First flag word. Each replay sets its lowest bit and passes it through updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * Second flag word. It is passed to PreorderBooksList exactly as stored, with no bit set and
     * no updateChangedFlags call.
     */
    public final int changedFlags2;

    public PreorderBooksListUpdater(
            Modifier modifier,
            String title,
            String subtitle,
            ImmutableList items,
            Function1 onItemClick,
            kotlin.jvm.functions.Function2 itemContent,
            Function1 onItemLongClick,
            Function1 onSecondaryClick,
            LazyListState listState,
            int changedFlags,
            int changedFlags2
    ) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
        this.onItemClick = onItemClick;
        this.itemContent = itemContent;
        this.onItemLongClick = onItemLongClick;
        this.onSecondaryClick = onSecondaryClick;
        this.listState = listState;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignoredChanged) {
        // The argument order must match PreorderBooksList: modifier, title, subtitle, items,
        // onItemClick, itemContent, onItemLongClick, onSecondaryClick, listState, composer, then
        // the two flag words. The raw Function1 and Function2 types leave any mismatch in argument
        // types unchecked until the callbacks run.
        PreorderBooksListKt.PreorderBooksList(
                modifier,
                title,
                subtitle,
                items,
                onItemClick,
                itemContent,
                onItemLongClick,
                onSecondaryClick,
                listState,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                changedFlags2
        );
        return Unit.INSTANCE;
    }
}
