/*
 * Composes the loaded state of a switchable art slider: it reads the slider content from the
 * loaded block, the title and subtitle from the block, and the list state from the view model,
 * then calls SwitchableArtSlider. Five callbacks are built and cached in the composition, each
 * rebuilt only when the view model, tab or block it captures has changed. When the composer
 * reports there is nothing to do, the whole group is skipped instead.
 */
package homepage.sliders;

import androidx.compose.foundation.gestures.g1_2;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.text.contextmenu.internal.z_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.work.impl.model.MultiCaseLambda2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSwitchableTabsSlider;
import ru.calvovel.android.shared.homepage.domain.models.HomeTab;
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock;
import ru.calvovel.android.shared.homepage.ui.holders.renrimex.SwitchableArtSliderContent;
import ru.calvovel.android.shared.homepage.ui.holders.renrimex.SwitchableArtSliderViewHolderViewModel;
import ru.calvovel.android.shared.homepage.ui.holders.renrimex.compose.SwitchableArtSliderKt;
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState;

public final class SwitchableArtSliderLoadedContent implements Function2 {
    public final LoadedBlock loadedBlock;
    public final ContentBlockSwitchableTabsSlider contentBlock;
    public final SwitchableArtSliderViewHolderViewModel viewModel;
    public final HomeTab homeTab;

    public SwitchableArtSliderLoadedContent(LoadedBlock loadedBlock, ContentBlockSwitchableTabsSlider contentBlockSwitchableTabsSlider, SwitchableArtSliderViewHolderViewModel switchableArtSliderViewHolderViewModel, HomeTab homeTab) {
        this.loadedBlock = loadedBlock;
        this.contentBlock = contentBlockSwitchableTabsSlider;
        this.viewModel = switchableArtSliderViewHolderViewModel;
        this.homeTab = homeTab;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int flags = (Integer) p2;
        // The first argument is false when the low two bits of flags are exactly 2, for example
        // flags 2 or 6, and true for 0, 1 or 3; bit 0 is passed separately. A false answer leads
        // to the skip branch.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            // Start and end of the trace event are guarded by the same check, so they stay paired
            // while tracing is active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2118785560, flags, -1,
                        "ru.calvovel.android.shared.homepage.ui.holders.renrimex.compose.SwitchableArtSliderLoadedState.<anonymous> (SwitchableArtSliderBlock.kt:113)");
            }
            // The loaded block's content must be a SwitchableArtSliderLoadedState; any other state
            // throws ClassCastException here.
            SwitchableArtSliderContent switchableArtSliderContent = ((BlockLoadedState.SwitchableArtSliderLoadedState) this.loadedBlock.getContent())
                    .getSwitchableArtSliderContent();
            ContentBlockSwitchableTabsSlider slider = this.contentBlock;
            String title = slider.getTitle();
            String subTitle = slider.getSubTitle();
            SwitchableArtSliderViewHolderViewModel viewModel = this.viewModel;
            LazyListState lazyListState = viewModel.getLazyListState();
            boolean viewModelChanged = composer.changedInstance(viewModel);
            HomeTab tab = this.homeTab;
            boolean firstChanged = viewModelChanged | composer.changedInstance(tab);
            // rememberedValue reads the next cached slot in call order, so the five remember steps
            // must keep their order and number on every composition; adding or removing one would
            // pair callbacks with the wrong slots.
            Object firstRemembered = composer.rememberedValue();
            // A new callback is built when a captured input changed or the slot still holds the
            // empty marker, as it does on the first composition.
            if (firstChanged || firstRemembered == Composer.Companion_2.getEmpty()) {
                firstRemembered = new MultiCaseLambda2(1, viewModel, tab);
                composer.updateRememberedValue(firstRemembered);
            }
            Function1 firstCallback = (Function1) firstRemembered;
            // The view model and tab are checked with changedInstance, which compares references,
            // while the block goes through changed, which compares with equals; a new but equal
            // block therefore keeps the cached callback.
            boolean secondChanged = composer.changedInstance(viewModel) | composer.changedInstance(tab) | composer.changed(slider);
            Object secondRemembered = composer.rememberedValue();
            if (secondChanged || secondRemembered == Composer.Companion_2.getEmpty()) {
                secondRemembered = new SliderClickHandler(viewModel, tab, slider, 0);
                composer.updateRememberedValue(secondRemembered);
            }
            Function1 secondCallback = (Function1) secondRemembered;
            boolean thirdChanged = composer.changedInstance(viewModel);
            Object thirdRemembered = composer.rememberedValue();
            if (thirdChanged || thirdRemembered == Composer.Companion_2.getEmpty()) {
                // Depends only on the view model, so a change of tab or block keeps the same
                // cached object.
                thirdRemembered = new g1_2(viewModel, 4);
                composer.updateRememberedValue(thirdRemembered);
            }
            Function1 thirdCallback = (Function1) thirdRemembered;
            boolean fourthChanged = composer.changedInstance(viewModel) | composer.changed(slider) | composer.changedInstance(tab);
            Object fourthRemembered = composer.rememberedValue();
            if (fourthChanged || fourthRemembered == Composer.Companion_2.getEmpty()) {
                fourthRemembered = new z_2(viewModel, slider, tab, 2);
                composer.updateRememberedValue(fourthRemembered);
            }
            Function1 fourthCallback = (Function1) fourthRemembered;
            boolean fifthChanged = composer.changedInstance(viewModel) | composer.changedInstance(tab) | composer.changed(slider);
            Object fifthRemembered = composer.rememberedValue();
            if (fifthChanged || fifthRemembered == Composer.Companion_2.getEmpty()) {
                fifthRemembered = new SliderItemCallback(viewModel, tab, slider);
                composer.updateRememberedValue(fifthRemembered);
            }
            // The fifth cached value is passed as the item callback and the view model's lazy list
            // state as the list state; both flag words are 0.
            SwitchableArtSliderKt.SwitchableArtSlider(switchableArtSliderContent, title, subTitle, firstCallback, secondCallback,
                    thirdCallback, fourthCallback, (Function2) fifthRemembered, lazyListState, composer, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Reuses the previous output of this group without running any of the remember steps.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
