/*
 * Restart callback that replays SequenceBooksList with the sequence id, title, modifier and books
 * provider captured at construction, so Compose can recompose that call on its own.
 */
package ru.calvovel.android.sequence.ui.sequence;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.booklist.ui.provider.FilterableBooksListForComposeFragmentProvider;

public final class SequenceBooksListUpdate implements Function2 {
    public final long $sequenceId;
    public final String $title;
    public final Modifier $modifier;
    public final FilterableBooksListForComposeFragmentProvider $booksProvider;
    /**
     * Change flags from the original call, reused unchanged on every restart.
     */
    public final int $$changed;

    public SequenceBooksListUpdate(long sequenceId, String title, Modifier modifier, FilterableBooksListForComposeFragmentProvider booksProvider, int changed) {
        this.$sequenceId = sequenceId;
        this.$title = title;
        this.$modifier = modifier;
        this.$booksProvider = booksProvider;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // Setting the lowest bit before updateChangedFlags forces this call to run even when the
        // captured arguments match the previous ones.
        SequenceBooksScreenKt.SequenceBooksList(this.$sequenceId, this.$title, this.$modifier, this.$booksProvider, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
