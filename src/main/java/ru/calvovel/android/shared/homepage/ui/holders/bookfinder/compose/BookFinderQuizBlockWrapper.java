/*
 * Replays BookFinderQuizBlockKt.BookFinderQuizLoadedBlock with its captured quiz callbacks, quiz
 * content, action callback, loaded block and pager state, so the loaded quiz block can recompose
 * by itself. This call carries no default mask, so every argument is always supplied.
 */
package ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockBookFinderQuiz;
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock;

public final class BookFinderQuizBlockWrapper implements Function2 {
    public final int $$changed;
    public final QuizCallBacks $callbacks;
    public final LoadedBlock loadedBlock;
    public final Function0 $onAction;
    public final PagerState $pagerState;
    public final ContentBlockBookFinderQuiz quiz;

    public BookFinderQuizBlockWrapper(QuizCallBacks quizCallBacks, ContentBlockBookFinderQuiz contentBlockBookFinderQuiz, Function0 function0, LoadedBlock loadedBlock, PagerState pagerState, int i) {
        $callbacks = quizCallBacks;
        quiz = contentBlockBookFinderQuiz;
        $onAction = function0;
        this.loadedBlock = loadedBlock;
        $pagerState = pagerState;
        $$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The argument order must match BookFinderQuizLoadedBlock: callbacks, quiz, onAction,
        // loaded block, pager state. Only the captured $$changed, with its lowest bit set and
        // passed through updateChangedFlags, is sent as the change mask, and the int given to
        // invoke is dropped.
        BookFinderQuizBlockKt.BookFinderQuizLoadedBlock($callbacks, quiz, $onAction, loadedBlock, $pagerState, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
