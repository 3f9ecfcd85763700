/*
 * Serves as the restart body for two different composables, and the chosen constructor fixes
 * $variant. Variant 0 rebuilds SequencePagerLayout from pager UI state, a Koin scope, padding and
 * sequence callbacks. Variant 1 calls ViewHolderUi on a book finder quiz holder with text, quiz
 * state and pager state. Both share the $title field. The four generic slots are cast back in
 * invoke according to the variant, so each case must read them in the same order its constructor
 * wrote them.
 */
package ru.calvovel.android.sequence.ui.sequence;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

import ru.calvovel.android.sequence.ui.stateholders.SequencePagerUiState;
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.BookFinderQuizViewHolder;
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.BookFinderState;

// Restart lambda shared by two composables; the constructor used sets $variant.
public final class SequencePagerDispatchLambda
        implements Function2 {

     public final int $variant;

     public final Object $firstArg;

     public final Object $secondArg;

     /**
      * The title is typed as String and used by both variants, so it needs no cast in invoke.
      */
     public final String $title;

     /**
      * Holds PaddingValues for variant 0 or a BookFinderState for variant 1.
      */
     public final Object $thirdArg;

     /**
      * Holds SequenceCallbacks for variant 0 or a PagerState for variant 1.
      */
     public final Object $fourthArg;

     public final int $$changed;

    /**
     * The quiz constructor sets $variant to 1. The text goes into $secondArg, the quiz state into
     * $thirdArg and the pager state into $fourthArg, matching the casts in the default case.
     */
    public SequencePagerDispatchLambda(BookFinderQuizViewHolder quizViewHolder, String title, String text, BookFinderState state, PagerState pagerState, int changed) {
        this.$variant = 1;
        this.$firstArg = quizViewHolder;
        this.$title = title;
        this.$secondArg = text;
        this.$thirdArg = state;
        this.$fourthArg = pagerState;
        this.$$changed = changed;
    }

    /**
     * The pager constructor sets $variant to 0. The state, scope, padding and callbacks fill the
     * generic slots in the order that case 0 reads them.
     */
    public SequencePagerDispatchLambda(SequencePagerUiState sequencePagerUiState, Scope scope, String title, PaddingValues paddingValues, SequenceCallbacks sequenceCallbacks, int changed) {
        this.$variant = 0;
        this.$firstArg = sequencePagerUiState;
        this.$secondArg = scope;
        this.$title = title;
        this.$thirdArg = paddingValues;
        this.$fourthArg = sequenceCallbacks;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only the two constructors set the final $variant, so it is 0 or 1. The default branch
        // therefore handles exactly variant 1.
        switch (this.$variant) {
            case 0:
                // The case has no braces, so locals declared here stay in scope for the default
                // branch. This is why that branch names its Composer composer2.
                SequencePagerUiState state = (SequencePagerUiState) this.$firstArg;
                Scope scope = (Scope) this.$secondArg;
                PaddingValues contentPadding = (PaddingValues) this.$thirdArg;
                SequenceCallbacks callbacks = (SequenceCallbacks) this.$fourthArg;
                androidx.compose.runtime.Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                SequencePagerLayoutKt.SequencePagerLayout(state, scope, this.$title, contentPadding, callbacks, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                BookFinderQuizViewHolder quizViewHolder = (BookFinderQuizViewHolder) this.$firstArg;
                String text = (String) this.$secondArg;
                BookFinderState questionUiState = (BookFinderState) this.$thirdArg;
                PagerState pagerState = (PagerState) this.$fourthArg;
                androidx.compose.runtime.Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = this.$$changed;
                int stable = BookFinderQuizViewHolder.$stable;
                // ViewHolderUi is an instance method, so the holder stored in $firstArg is the
                // receiver of the call, not an argument. The flags come from the saved mask with
                // bit 0 set, for example 4 becoming 5.
                quizViewHolder.ViewHolderUi(this.$title, text, questionUiState, pagerState, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
