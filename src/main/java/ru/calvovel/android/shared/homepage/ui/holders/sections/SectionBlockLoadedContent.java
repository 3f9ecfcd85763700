/*
 * Draws a loaded sections block as a composable lambda: when the composer lets it run, it starts
 * an effect keyed on the content block, then lays out the block title and the loaded items with a
 * callback built from the view model, home tab and block. The effect body and the callback are
 * both cached in the composer's remembered slots and are rebuilt only when their captured keys
 * change, so recompositions reuse the same objects.
 */
package ru.calvovel.android.shared.homepage.ui.holders.sections;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.PersistentList;

import ru.calvovel.android.reader.readernew.ui.components.render.ActionLambda;
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSectionsList;
import ru.calvovel.android.shared.homepage.domain.models.HomeTab;
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState;

public final class SectionBlockLoadedContent implements Function2 {
    public final ContentBlockSectionsList contentBlock;
    public final SectionsBlockViewModel viewModel;
    public final BlockLoadedState.SectionsListLoadedState loadedState;
    public final HomeTab homeTab;

    public SectionBlockLoadedContent(ContentBlockSectionsList contentBlockSectionsList, SectionsBlockViewModel sectionsBlockViewModel, BlockLoadedState.SectionsListLoadedState sectionsListLoadedState, HomeTab homeTab) {
        this.contentBlock = contentBlockSectionsList;
        this.viewModel = sectionsBlockViewModel;
        this.loadedState = sectionsListLoadedState;
        this.homeTab = homeTab;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int changedFlags = (Integer) changedValue;
        // The body runs unless the composer may skip it; low two bits equal to 2 (for example
        // flags 2) report that no parameter changed, and bit 0 is passed as the force flag.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(115438099, changedFlags, -1, "ru.calvovel.android.shared.homepage.ui.holders.sections.SectionBlockLoadedState.<anonymous> (SectionsBlock.kt:96)");
            }
            String title;
            PersistentList<SectionListItem> items;
            // The non-short-circuit or makes both checks run on every pass, because each check
            // also records its key in the composer; skipping one would leave the stored keys out
            // of step.
            boolean changed = composer.changedInstance(this.viewModel) | composer.changed(this.contentBlock);
            Object rememberedValue = composer.rememberedValue();
            // An empty slot means this is the first composition, so the effect lambda is created
            // then or when a key changed.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new SectionsBlockKt$SectionBlockLoadedState$2$1$1(this.viewModel, this.contentBlock, null);
                composer.updateRememberedValue(rememberedValue);
            }
            // Keyed on the content block, so the effect is restarted only when a different block
            // arrives, not on every recomposition.
            EffectsKt.LaunchedEffect(this.contentBlock, (Function2) rememberedValue, composer, 0);
            title = this.contentBlock.getTitle();
            items = this.loadedState.getItems();
            // This callback depends on three keys, so a change in the view model, home tab or
            // content block rebuilds it.
            changed = (composer.changedInstance(this.viewModel) | composer.changedInstance(this.homeTab)) | composer.changed(this.contentBlock);
            rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ActionLambda(this.viewModel, this.homeTab, this.contentBlock, 1);
                composer.updateRememberedValue(rememberedValue);
            }
            SectionsBlockKt.sectionBlockLayout(title, items, (Function2) rememberedValue, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed, so the composer keeps the previous output of this group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
