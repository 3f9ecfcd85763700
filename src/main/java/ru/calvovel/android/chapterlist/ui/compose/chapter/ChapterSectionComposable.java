/*
 * Dispatches one stored argument to one of four composables by kind. Kind 0 draws the
 * available-chapter subtitle, kind 1 the checkout summary section, kind 2 the push generation
 * screen, and any other value the mini art progress block. The argument is untyped and cast in
 * each branch, so its runtime type must match the kind, or invoke throws ClassCastException. Every
 * branch sets bit 0 of the stored mask, passes it through updateChangedFlags, and drops the
 * Integer argument after unboxing it.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.SectionUiModelViewKt;
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.SectionUiModel;
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.customdebug.pushgeneration.presentation.PushGenerationScreenKt;
import ru.calvovel.android.miniartblock.ui.MiniArtBlockLayoutKt;

public final class ChapterSectionComposable implements Function2 {

    // selects which composable is invoked with the argument
    public final int kind;
    public final Object argument;
    public final int changed;

    /**
     * Arguments come in the order argument, mask, kind. For example, new
     * ChapterSectionComposable(summary, 0, 1) draws SummarySection with a mask that enters
     * updateChangedFlags as 1.
     */
    public ChapterSectionComposable(Object obj, int i, int i2) {
        this.kind = i2;
        this.argument = obj;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        int changed = this.changed;
        Object obj3 = this.argument;
        switch (i) {
            case 0: {
                // Kind 0 requires a ChapterUiModel argument.
                ChapterUiModel model = (ChapterUiModel) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int constant = ChaptersTabLayoutKt.chaptersTabConstant;
                ChaptersTabLayoutKt.AvailableChapterSubtitle(model, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                SectionUiModel.Summary summary = (SectionUiModel.Summary) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                SectionUiModelViewKt.SummarySection(summary, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                ComposeFeatureNavigator navigator = (ComposeFeatureNavigator) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                PushGenerationScreenKt.PushGenerationScreen(navigator, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            // Every kind other than 0, 1 and 2, negative values included, lands here and requires
            // a State argument.
            default: {
                State state = (State) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                MiniArtBlockLayoutKt.progressBlock(state, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
