/*
 * Runs one of three argument-free composables chosen by kind, passing on only the composer and a
 * changed mask. Kind 0 draws the audiobook loading layout, 1 draws the coming-soon chapter item
 * preview, and any other value hands off to the sleep-timer preview helper.
 */
package app.paywall.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.chapterlist.ui.compose.chapter.ChaptersTabLayoutKt;
import ru.calvovel.android.paywall.ui.screens.ArtPaywallLoadingLayoutKt;
import ru.calvovel.android.playerx.ui.player.compose.components.sleeptimer.SleepTimerUntilEndViewKt;

public final class ChapterPreviewLambda implements Function2 {
    public final int changedFlags;
    // Selects which composable this shared lambda renders.
    public final int kind;

    public ChapterPreviewLambda(int changedFlags, int kind) {
        this.kind = kind;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        int changedFlags = this.changedFlags;
        Composer composer = (Composer) composerArg;
        // The cast happens before the switch, so a non-Integer second argument fails with
        // ClassCastException whatever the kind.
        Integer changedValue = (Integer) changedArg;
        switch (kind) {
            case 0:
                changedValue.intValue();
                ArtPaywallLoadingLayoutKt.audioBookLoading(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                changedValue.intValue();
                ChaptersTabLayoutKt.ChapterItemPreviewComingSoon(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            default:
                // Unlike the other branches, this one hands on the raw stored mask and the boxed
                // changed value unchanged. It returns the helper's result in place of
                // Unit.INSTANCE.
                return SleepTimerUntilEndViewKt.updateSleepTimerUntilEndViewPreview(changedFlags, composer, changedValue);
        }
    }
}
