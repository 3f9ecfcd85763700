/*
 * Routes one stored lambda to six composables by variant. Variant 0 draws the cancel-auto-renewal
 * loading preview, 1 the sequence header loading, 2 the rewind button preview, 3 the centered
 * progress and 4 the e-reader promo layout. Any other value draws the create-profile preview. Five
 * branches build their mask from changedBits and return Unit; case 2 works differently.
 */
package app.subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.auth.presentation.login.profile.ui.AuthCreateProfileLayoutKt;
import ru.calvovel.android.book.options.presentation.ui.compose.BookOptionEreaderPromoLayoutKt;
import ru.calvovel.android.playerx.ui.player.compose.components.player.RewindButtonKt;
import ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks.ReaderBookmarksTabKt;
import ru.calvovel.android.sequence.ui.layout.SequenceLoadingLayoutKt;
import ru.calvovel.android.subscription.common.presentation.compose.view.CancelAutoRenewalViewKt;

public final class PreviewSwitchLambda implements Function2 {
    // Selects which composable this lambda renders.
    public final int variant;
    public final int changedBits;

    /**
     * Takes changedBits first, then caseIndex.
     */
    public PreviewSwitchLambda(int changedBits, int caseIndex) {
        this.variant = caseIndex;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int caseIndex = this.variant;
        Composer composer = (Composer) obj;
        // Cast once up front; every branch except case 2 unboxes it without passing the value on.
        Integer intValue = (Integer) obj2;
        switch (caseIndex) {
            case 0:
                intValue.intValue();
                CancelAutoRenewalViewKt.CancelAutoRenewalLoadingDisabledPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            case 1:
                intValue.intValue();
                SequenceLoadingLayoutKt.HeaderLoading(composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            case 2:
                // Only case 2 passes the runtime's mask from obj2, alongside the raw changedBits,
                // to showRewindButtonPreview, and it returns whatever that call returns instead of
                // Unit.INSTANCE.
                int changed = intValue;
                return RewindButtonKt.showRewindButtonPreview(changedBits, composer, changed);
            case 3:
                intValue.intValue();
                ReaderBookmarksTabKt.CenteredProgress(composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            case 4:
                intValue.intValue();
                BookOptionEreaderPromoLayoutKt.BookOptionEreaderPromoLayout(composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            // Any variant outside 0 to 4 lands here.
            default:
                intValue.intValue();
                AuthCreateProfileLayoutKt.AuthCreateProfileLayoutPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
        }
    }
}
