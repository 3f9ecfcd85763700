/*
 * Same shape as PreviewLambda, with six targets: the index picks one of six composable functions,
 * and each receives the composer plus the stored changedFlags with bit 0 set, passed through
 * updateChangedFlags. The second invoke argument is cast to Integer, so any other type there fails
 * with ClassCastException.
 */
package compose.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.bonusannounce.presentation.faq.type.BonusFaqHowToPayWithBonusesLayoutKt;
import ru.calvovel.android.bookcard.presentation.ui.components.WebtoonChapterKt;
import ru.calvovel.android.chapterlist.ui.compose.chapter.ChaptersTabLayoutKt;
import ru.calvovel.android.checkout.core.presentation.compose.payment.phone.view.state.LoadingStateViewKt;
import ru.calvovel.android.reader.upsale.compose.UpsellShimmerPlaceHolderKt;
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementLoadingLayoutKt;

public final class PreviewRouter implements Function2 {
    public final int index;
    /**
     * Set once at construction; every call derives the passed flags from it, so repeated
     * invocations pass the same value.
     */
    public final int changedFlags;

    public PreviewRouter(int changedFlags, int index) {
        this.index = index;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int index = this.index;
        int changed = this.changedFlags;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Indices 0 to 4 are explicit; 5 and every other value fall to InputShimmer.
        switch (index) {
            case 0:
                // With changed equal to 4, the value handed to updateChangedFlags is 4 | 1, which
                // is 5.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                WebtoonChapterKt.WebtoonChapterNoDatePreview(composer, flags);
                return Unit.INSTANCE;
            case 1:
                // HowToPayWithBonusesInLitres is called exactly like the preview functions, with
                // the composer and rebuilt flags only.
                BonusFaqHowToPayWithBonusesLayoutKt.HowToPayWithBonusesInLitres(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 2:
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // static read that makes sure the layout class is initialized
                // (ChaptersTabLayoutKt.initMarker: the built ChaptersTabLayout.kt holds no such static; the call below initializes the class)
                ChaptersTabLayoutKt.ChapterItemPreview(composer, flags2);
                return Unit.INSTANCE;
            case 3:
                UpsellShimmerPlaceHolderKt.BooksRowShimmer(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 4:
                LitresSubscriptionManagementLoadingLayoutKt.LitresSubscriptionManagementHeaderLoadingLayout(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                LoadingStateViewKt.InputShimmer(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
