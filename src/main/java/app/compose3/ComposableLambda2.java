/*
 * Adapts two composable calls to the two-argument (composer, changed) function form that Compose
 * uses to restart a composable. The kind picks which call runs, $content and $extra carry that
 * call's two arguments, and the call returns Unit.
 */
package app.compose3;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.chapterlist.ui.compose.chapter.ChapterDraftViewKt;
import ru.calvovel.android.chapterlist.ui.compose.chapter.model.DraftChapterData;
import ru.calvovel.android.commons.ui.compose.LitresSnackbarHostKt;

public final class ComposableLambda2 implements Function2 {
    public final int $changed;
    public final int $changed1;
    public final Object $content;
    public final Object $extra;
    public final int kind;

    public ComposableLambda2(int changed, int changed1, int kind, Object content, Object extra) {
        this.kind = kind;
        this.$content = content;
        this.$extra = extra;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any kind other than 0 goes to the default branch, so a wrong kind casts $content to
        // DraftChapterData and fails with a ClassCastException when the types do not match.
        switch (this.kind) {
            case 0: {
                SnackbarHostState snackbarHostState = (SnackbarHostState) this.$content;
                Modifier modifier = (Modifier) this.$extra;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Here $changed is the mask given to updateChangedFlags with bit 1 set first (for
                // $changed 6, 6 | 1 = 7 goes in), and $changed1 is passed unchanged as the last
                // argument.
                LitresSnackbarHostKt.LitresSnackbarHost(snackbarHostState, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
                return Unit.INSTANCE;
            }
            default: {
                DraftChapterData draftChapterData = (DraftChapterData) this.$content;
                Function0 function0 = (Function0) this.$extra;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The roles swap against kind 0: $changed goes in unchanged before the composer,
                // while $changed1 is ORed with 1 and passed through updateChangedFlags.
                ChapterDraftViewKt.ChaptersDraftView(draftChapterData, function0, this.$changed, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed1 | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
