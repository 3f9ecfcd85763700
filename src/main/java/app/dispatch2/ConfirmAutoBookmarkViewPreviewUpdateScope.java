/*
 * Re-runs one of three composable functions, chosen by kind, each time it is invoked with a
 * Composer and an int. The int is unboxed and then ignored. Kind 0 draws NoveltyDoorItem, kind 1
 * draws ErrorBody, and every other kind draws ConfirmAutoBookmarkViewPreview. Each one gets the
 * stored changed flags with bit 0 set, passed through updateChangedFlags.
 */
package app.dispatch2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.solnovio.ui.layout.SolnoVioErrorLayoutKt;
import ru.calvovel.android.design.compose.components.ConfirmAutoBookmarkViewKt;
import ru.calvovel.search.presentation.viewholders.suggest.NoveltyDoorViewHolderKt;

public final class ConfirmAutoBookmarkViewPreviewUpdateScope implements Function2 {
    public final int kind;
    public final int changed;

    /**
     * The constructor takes changed before kind, the reverse of the field order, so callers must
     * pass the flags first.
     */
    public ConfirmAutoBookmarkViewPreviewUpdateScope(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (kind) {
            case 0: {
                // OR-ing with 1 sets bit 0 of the stored flags: changed 6 becomes 7, and 7 stays
                // 7.
                NoveltyDoorViewHolderKt.NoveltyDoorItem(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }

            case 1: {
                SolnoVioErrorLayoutKt.ErrorBody(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }

            default: {
                ConfirmAutoBookmarkViewKt.ConfirmAutoBookmarkViewPreview(composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }

        }
    }
}
