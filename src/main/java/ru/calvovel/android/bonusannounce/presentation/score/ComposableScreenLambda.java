/*
 * Replays one of three three-argument composables selected by lambdaId: 0 gives BonusScoreLayout,
 * 1 gives ReaderSystemUiEffects, and any other id gives BooksListUiEffects. Each branch casts the
 * three Object fields to that composable's parameter types. The stored changed flags are passed
 * back with bit 0 set, through updateChangedFlags. firstArg, secondArg and thirdArg map in order
 * onto the composable's first three parameters, so their positions matter.
 */
package ru.calvovel.android.bonusannounce.presentation.score;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.commons.di.SnackbarDependencyProvider;
import ru.calvovel.android.reader.readernew.ui.ReaderScreenDeps;
import ru.calvovel.android.reader.readernew.ui.ReaderScreenEffectsKt;
import ru.calvovel.android.reader.readernew.ui.components.selection.NewSelectionController;
import ru.calvovel.android.ui.fragments.booklists.base.BookListUiEffectHandler;
import ru.calvovel.android.ui.fragments.booklists.compose.BooksListScreenKt;
import ru.calvovel.android.ui.fragments.booklists.compose.ComposeBooksListViewModel;

public final /* synthetic */ class ComposableScreenLambda implements Function2 {
    public final /* synthetic */ int lambdaId;
    public final /* synthetic */ Object firstArg;
    public final /* synthetic */ Object secondArg;
    public final /* synthetic */ Object thirdArg;
    public final /* synthetic */ int changed;

    /**
     * The id comes last in the parameter list, after the changed flags.
     */
    public /* synthetic */ ComposableScreenLambda(Object firstArg, Object secondArg, Object thirdArg, int changed, int lambdaId) {
        this.lambdaId = lambdaId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.lambdaId) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // For id 0 the arguments must be a BonusScoreCallback, a ScrollState and a
                // BonusScoreUiState, in that order. Any mismatch throws ClassCastException at the
                // cast.
                BonusScoreLayoutKt.BonusScoreLayout((BonusScoreCallback) this.firstArg, (ScrollState) this.secondArg, (BonusScoreUiState) this.thirdArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // For id 1, firstArg must be an AppCompatActivity, secondArg a ReaderScreenDeps
                // and thirdArg a NewSelectionController.
                ReaderScreenEffectsKt.ReaderSystemUiEffects((AppCompatActivity) this.firstArg, (ReaderScreenDeps) this.secondArg, (NewSelectionController) this.thirdArg, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The default branch covers every id except 0 and 1, so an id such as 5 also lands
                // here.
                BooksListScreenKt.BooksListUiEffects((ComposeBooksListViewModel) this.firstArg, (BookListUiEffectHandler) this.secondArg, (SnackbarDependencyProvider) this.thirdArg, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
