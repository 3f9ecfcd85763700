/*
 * Stores the sequence id, title, modifier, books list provider and changed mask from a
 * SequenceBooksList call. When Compose invokes this object with a Composer, it calls
 * SequenceBooksList again with them. Because every field is final, restarts always reuse the
 * original arguments.
 */
package ru.calvovel.android.sequence.ui.sequence;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.booklist.ui.provider.FilterableBooksListForComposeFragmentProvider;

// Re-runs SequenceBooksList when its recompose scope is invalidated.
public final class SequenceBooksScreenModifierLambda
        implements Function2 {

     public final long $sequenceId;

     public final String $title;

     /**
      * The Modifier is passed back unchanged, so layout and styling set by the parent stay the
      * same across restarts.
      */
     public final Modifier $modifier;

     public final FilterableBooksListForComposeFragmentProvider $booksListProvider;

     public final int $$changed;

    public SequenceBooksScreenModifierLambda(long sequenceId, String title, Modifier modifier, FilterableBooksListForComposeFragmentProvider filterableBooksListForComposeFragmentProvider, int changed) {
        $sequenceId = sequenceId;
        $title = title;
        $modifier = modifier;
        $booksListProvider = filterableBooksListForComposeFragmentProvider;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The Integer argument is ignored. The saved mask ORed with 1, so that 8 becomes 9, goes
        // through updateChangedFlags before the restarted call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        SequenceBooksScreenKt.SequenceBooksList(this.$sequenceId, this.$title, this.$modifier, this.$booksListProvider, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
