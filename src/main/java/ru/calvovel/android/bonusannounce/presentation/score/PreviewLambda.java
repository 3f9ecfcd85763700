/*
 * Replays one of three argument-free composables picked by lambdaId, passing only the Composer and
 * the captured changed flags with bit 0 set. Id 0 runs HowItWorkBlock, id 1 runs
 * BookmarkScreenEmptyListPreview, and every other id runs HardUpdateLayoutPreview.
 */
package ru.calvovel.android.bonusannounce.presentation.score;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.feature.pdfreader.ui.bookmarks.BookmarksScreenKt;
import ru.calvovel.android.softhardupdate.presentation.hard.HardUpdateLayoutKt;

public final /* synthetic */ class PreviewLambda implements Function2 {
    public final /* synthetic */ int lambdaId;
    public final /* synthetic */ int changed;

    /**
     * The parameter order is (changed, lambdaId), the reverse of the field order.
     */
    public /* synthetic */ PreviewLambda(int changed, int lambdaId) {
        this.lambdaId = lambdaId;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.lambdaId;
        // The Composer cast happens once, before the switch, because every branch uses the same
        // value.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (id) {
            case 0:
                BonusScoreLayoutKt.HowItWorkBlock(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                BookmarksScreenKt.BookmarkScreenEmptyListPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                // Any id other than 0 or 1 reaches this branch.
                HardUpdateLayoutKt.HardUpdateLayoutPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
