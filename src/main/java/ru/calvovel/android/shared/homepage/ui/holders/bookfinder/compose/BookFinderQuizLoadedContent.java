/*
 * Composable content lambda for a loaded book-finder quiz block. It checks whether the group must
 * run. If it must, it pulls the title and subtitle from the quiz, the BookFinderState from the
 * loaded block and the handlers from QuizCallBacks, then renders BookFinderQuiz with the shared
 * pager state. If it need not run, it skips the group. Optional tracing brackets the work.
 */
package ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockBookFinderQuiz;
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock;
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.BookFinderState;
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState;

public final class BookFinderQuizLoadedContent implements Function2 {
    public final ContentBlockBookFinderQuiz $quiz;
    public final LoadedBlock $loadedBlock;
    public final QuizCallBacks $callbacks;
    public final PagerState $pagerState;

    public BookFinderQuizLoadedContent(ContentBlockBookFinderQuiz contentBlockBookFinderQuiz, LoadedBlock loadedBlock, QuizCallBacks quizCallBacks, PagerState pagerState) {
        $quiz = contentBlockBookFinderQuiz;
        $loadedBlock = loadedBlock;
        $callbacks = quizCallBacks;
        $pagerState = pagerState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        // The low two bits of changed decide skipping, and bit 0 is passed as the force flag. For
        // example, changed = 2 gives 2 & 3 == 2, so parametersChanged is false and the force bit
        // is 0, and the composer may skip. With changed = 3, parametersChanged is true and the
        // force bit is 1, so the body runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Trace events are emitted only while a trace is active. The start here and the
                // end after the BookFinderQuiz call must stay paired.
                ComposerKt.traceEventStart(424829573, changed, -1, "ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose.BookFinderQuizBlockLoadedState.<anonymous> (BookFinderQuizBlock.kt:137)");
            }
            ContentBlockBookFinderQuiz contentBlockBookFinderQuiz = $quiz;
            String title = contentBlockBookFinderQuiz.getTitle();
            String subTitle = contentBlockBookFinderQuiz.getSubTitle();
            // The loaded block's content is assumed to be a BookFinderQuizLoadedState; any other
            // content type makes this cast throw ClassCastException.
            BookFinderState bookFinderState = ((BlockLoadedState.BookFinderQuizLoadedState) $loadedBlock.getContent()).getBookFinderState();
            QuizCallBacks callbacks = $callbacks;
            // Each handler is read from QuizCallBacks on every execution, so replacing a callback
            // there takes effect on the next recomposition. The locals are passed to
            // BookFinderQuiz by position, so their order below decides which slot each handler
            // fills.
            BookFinderQuizFavouriteClickHandler onFavouriteClick = callbacks.onFavouriteClick;
            BookFinderQuizOpenBookHandler onBookClick = callbacks.onBookClick;
            Function1<String, Unit> onOptionClick = callbacks.onOptionClick;
            Function0<Unit> onNextClick = callbacks.onNextClick;
            Function0<Unit> onPrevClick = callbacks.onPrevClick;
            Function0<Unit> onRestartClick = callbacks.onRestartClick;
            androidx.compose.foundation.lazy.i_2 onPagerScrolled = callbacks.onPagerScrolled;
            // A null modifier is passed with a default mask of 1, which marks the first parameter
            // (the modifier) as omitted, so BookFinderQuiz uses its own default modifier. Both
            // change masks are 0, so nothing about the arguments' stability is asserted.
            BookFinderQuizKt.BookFinderQuiz(null, title, subTitle, bookFinderState, onFavouriteClick, onBookClick, onOptionClick, onNextClick, onPrevClick, onRestartClick, $pagerState, onPagerScrolled, composer, 0, 0, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When execution is not needed, skipToGroupEnd keeps the group's previous output and
            // moves the composer past it.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
