/*
 * Restart callback for one quiz question: it keeps the BookFinderState.Quiz, an answer callback,
 * start and finish callbacks, an enabled flag and the change mask, and replays
 * BookFinderQuizKt.QuizQuestion with them when Compose re-invokes it.
 */
package ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.BookFinderState;

public final class QuizBookFinderWrapper implements Function2 {
    public final int $$changed;
    public final Function1 $onAnswer;
    public final Function0 $onFinish;
    public final Function0 $onStart;
    public final BookFinderState.Quiz $quiz;
    public final boolean $isEnabled;

    public QuizBookFinderWrapper(BookFinderState.Quiz quiz, Function1 function1, Function0 function0, Function0 function02, boolean z, int i) {
        $quiz = quiz;
        $onAnswer = function1;
        $onStart = function0;
        $onFinish = function02;
        $isEnabled = z;
        $$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // QuizQuestion takes no default mask, so all six arguments are always passed. The two
        // Function0 callbacks share a type and are distinguished only by position. The captured
        // $$changed has bit 0 set and is passed through updateChangedFlags, while the int supplied
        // to invoke is ignored.
        BookFinderQuizKt.QuizQuestion($quiz, $onAnswer, $onStart, $onFinish, $isEnabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
