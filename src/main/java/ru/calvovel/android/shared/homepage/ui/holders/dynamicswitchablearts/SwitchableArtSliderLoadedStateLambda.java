/*
 * Renders the loaded state of a dynamic switchable-tabs slider block. It takes the slider data
 * from the loaded block's content and the title and subtitle from the block model. It then builds
 * five callbacks from the captured coroutine scope, list state, view model, tab, block and block
 * model, and hands everything to DynamicSwitchableTabsArtSlider. The callbacks are cached in the
 * composition across recompositions.
 */
package ru.calvovel.android.shared.homepage.ui.holders.dynamicswitchablearts;

import androidx.compose.foundation.h0_2;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import ru.calvovel.android.reviews.ui.compose.reply.SwitchableCallbackFunction;
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockDynamicSwitchableTabsSlider;
import ru.calvovel.android.shared.homepage.domain.models.HomeTab;
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock;
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState;

import app.compose.screens.ScreenActionLambda;

public final class SwitchableArtSliderLoadedStateLambda implements Function2 {
    public final CoroutineScope scope;
    public final ContentBlockDynamicSwitchableTabsSlider blockModel;
    public final LazyListState listState;
    public final DynamicSwitchableTabsArtSliderBlockViewModel viewModel;
    public final HomeTab tab;
    public final LoadedBlock block;

    public SwitchableArtSliderLoadedStateLambda(LoadedBlock loadedBlock, ContentBlockDynamicSwitchableTabsSlider contentBlockDynamicSwitchableTabsSlider, CoroutineScope coroutineScope, LazyListState lazyListState, DynamicSwitchableTabsArtSliderBlockViewModel dynamicSwitchableTabsArtSliderBlockViewModel, HomeTab homeTab) {
        this.block = loadedBlock;
        this.blockModel = contentBlockDynamicSwitchableTabsSlider;
        this.scope = coroutineScope;
        this.listState = lazyListState;
        this.viewModel = dynamicSwitchableTabsArtSliderBlockViewModel;
        this.tab = homeTab;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int i = (Integer) p1;
        // The two low bits of the changed int decide skipping. When i & 3 is 2, nothing is
        // reported as changed and the composer may skip. Any other value, such as 0 or 3, makes
        // the body execute. The lowest bit is passed as the force flag.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // The numeric key and the label only identify this group in composition traces.
                // Each traceEventStart must be matched by the traceEventEnd after the slider call.
                ComposerKt.traceEventStart(-1531875363, i, -1, "ru.calvovel.android.shared.homepage.ui.holders.dynamicswitchablearts.SwitchableArtSliderLoadedState.<anonymous> (DynamicSwitchableTabsArtSliderBlock.kt:123)");
            }
            LoadedBlock loadedBlock = this.block;
            // The cast assumes the block's content is the loaded switchable-slider state. Any
            // other content type throws ClassCastException here.
            DynamicTabsSwitchableArtSliderData dynamicTabsSwitchableArtSliderData = ((BlockLoadedState.DynamicTabsSwitchableArtSliderLoadedState) loadedBlock.getContent()).getSwitchableArtSliderContent();
            ContentBlockDynamicSwitchableTabsSlider contentBlock = this.blockModel;
            String string = contentBlock.getTitle();
            String string2 = contentBlock.getSubTitle();
            CoroutineScope coroutineScope = this.scope;
            // changedInstance compares by identity and changed by equality. The results are
            // combined with |, not ||, so every comparison runs and the composer's slot positions
            // stay aligned from one composition to the next.
            boolean zChangedInstance = composer.changedInstance(coroutineScope);
            LazyListState lazyListState = this.listState;
            boolean scopeOrListChanged = zChangedInstance | composer.changed(lazyListState);
            DynamicSwitchableTabsArtSliderBlockViewModel model = this.viewModel;
            boolean modelChanged = scopeOrListChanged | composer.changedInstance(model);
            HomeTab homeTab = this.tab;
            boolean tabSelectedKeysChanged = modelChanged | composer.changedInstance(homeTab);
            // each callback is remembered and rebuilt only when its captured values change
            Object object = composer.rememberedValue();
            if (tabSelectedKeysChanged || object == Composer.Companion.getEmpty()) {
                object = new SliderTabSelectedLambda(coroutineScope, lazyListState, model, homeTab);
                composer.updateRememberedValue(object);
            }
            Function1 function1 = (Function1) object;
            // Item-click callback keys are the view model, the tab and the loaded block, so a new
            // loaded block yields a fresh callback.
            boolean zChangedInstance2 = composer.changedInstance(model) | composer.changedInstance(homeTab) | composer.changed(loadedBlock);
            Object object2 = composer.rememberedValue();
            if (zChangedInstance2 || object2 == Composer.Companion.getEmpty()) {
                object2 = new SliderItemClickLambda(model, homeTab, loadedBlock, 0);
                composer.updateRememberedValue(object2);
            }
            Function1 function12 = (Function1) object2;
            boolean zChangedInstance3 = composer.changedInstance(model);
            Object object3 = composer.rememberedValue();
            // This callback depends only on the view model, so changes to the tab or the block
            // reuse the cached instance.
            if (zChangedInstance3 || object3 == Composer.Companion.getEmpty()) {
                object3 = new h0_2(model, 12);
                composer.updateRememberedValue(object3);
            }
            Function1 function13 = (Function1) object3;
            // The retry callback is keyed on the view model and tab, the same values it is built
            // from.
            boolean zChangedInstance4 = composer.changedInstance(model) | composer.changedInstance(homeTab);
            Object object4 = composer.rememberedValue();
            if (zChangedInstance4 || object4 == Composer.Companion.getEmpty()) {
                object4 = new ScreenActionLambda(2, model, homeTab);
                composer.updateRememberedValue(object4);
            }
            Function0 function0 = (Function0) object4;
            // The content lambda is keyed on the block model as well, since it also captures it.
            boolean zChangedInstance5 = composer.changedInstance(model) | composer.changedInstance(homeTab) | composer.changed(contentBlock);
            Object object5 = composer.rememberedValue();
            if (zChangedInstance5 || object5 == Composer.Companion.getEmpty()) {
                object5 = new SwitchableCallbackFunction(model, homeTab, contentBlock, 1);
                composer.updateRememberedValue(object5);
            }
            // Both trailing ints are 0. No changed bits are known and no parameter takes its
            // default, so the slider compares every argument itself.
            DynamicSwitchableTabsArtSliderKt.DynamicSwitchableTabsArtSlider(dynamicTabsSwitchableArtSliderData, string, string2, function1, function12, function13, function0, (Function2) object5, lazyListState, composer, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipped, nothing is re-emitted, and the composer moves past this group while
            // keeping the previous output.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
