/*
 * Renders the reader screen by calling ReaderRoot with the activity's bridge and a ReaderHosts
 * bundle. It also passes lifecycle-aware State for the free pages indicator and the draft
 * comments, the current hub id, and six callbacks. Each callback is a function reference bound to
 * the bridge, the draft comments view model, the activity or the event router. It is cached in the
 * composition, so recomposition reuses it until its receiver changes. When Compose allows this
 * call to be skipped, the whole group is jumped over.
 */
package ru.calvovel.android.reader.readernew;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import ru.calvovel.android.reader.readernew.additional.fontpicker.ReaderFontPickerHost;
import ru.calvovel.android.reader.readernew.additional.lists.ReaderListsScreenHost;
import ru.calvovel.android.reader.readernew.additional.noteeditor.NoteEditorScreenHost;
import ru.calvovel.android.reader.readernew.additional.search.ReaderSearchScreenHost;
import ru.calvovel.android.reader.readernew.additional.settings.ReaderSettingsCompactHost;
import ru.calvovel.android.reader.readernew.additional.settings.ReaderSettingsFullHost;
import ru.calvovel.android.reader.readernew.contract.ReaderBridge;
import ru.calvovel.android.reader.readernew.event.ReaderEventRouter;
import ru.calvovel.android.reader.readernew.ui.ReaderHosts;
import ru.calvovel.android.reader.readernew.ui.ReaderRootKt;
import ru.calvovel.android.reader.readernew.ui.components.selection.NewSelectionController;
import ru.calvovel.android.reader.ui.draftcomments.DraftCommentsButtonViewModel;

public final class ReaderContentFunction implements Function2<Composer, Integer, Unit> {
    /**
     * Source of every dependency; its Lazy fields are resolved with getValue during each
     * composition that runs the body.
     */
    public final NewAdsReaderViewActivity activity;

    public ReaderContentFunction(NewAdsReaderViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        // num carries the change flags Compose passes for this call; its low bits, together with
        // the composer, decide whether the body must run.
        int i = num;
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // traceEventStart must be paired with the traceEventEnd at the end of the body,
                // and both are guarded by the same isTraceInProgress check.
                ComposerKt.traceEventStart(208286582, i, -1, "ru.calvovel.android.reader.readernew.NewAdsReaderViewActivity.onCreate.<anonymous> (NewAdsReaderViewActivity.kt:442)");
            }
            // Both flows are collected as State tied to the lifecycle, so ReaderRoot recomposes
            // when they emit new values.
            State collectAsStateWithLifecycle = FlowExtKt.collectAsStateWithLifecycle(this.activity.adsController.getValue().getFreePagesIndicator(), (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 0, 7);
            State collectAsStateWithLifecycle2 = FlowExtKt.collectAsStateWithLifecycle(this.activity.draftCommentsViewModel.getValue().getState(), (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 0, 7);
            ReaderBridge readerBridge = this.activity.getReaderBridge();
            ReaderSettingsCompactHost backgroundColorProvider = this.activity.backgroundColorProvider.getValue();
            ReaderSettingsFullHost fullSettingsHost = this.activity.fullSettingsHost.getValue();
            ReaderFontPickerHost fullscreenController = this.activity.fullscreenController.getValue();
            ReaderListsScreenHost listsScreenHost = this.activity.listsScreenHost.getValue();
            ReaderSearchScreenHost ttsController = this.activity.ttsController.getValue();
            NoteEditorScreenHost readerSettingsRepository = this.activity.readerSettingsRepository.getValue();
            // Bundles the seven host objects in the order the ReaderHosts constructor takes them.
            ReaderHosts readerHosts = new ReaderHosts(backgroundColorProvider, fullSettingsHost, fullscreenController, listsScreenHost, ttsController, readerSettingsRepository, this.activity.readerPreferences.getValue());
            NewSelectionController selectionController = this.activity.selectionController.getValue();
            MutableState<Boolean> interfaceVisibleState = this.activity.interfaceVisibleState;
            // A book with no current position always passes -1L. For example, if
            // getCurrentPosition() is null, ReaderRoot gets -1 even when getHubId() would return a
            // value.
            long currentHubId = this.activity.getReaderBook2().getCurrentPosition() == null ? -1L : this.activity.getReaderBook2().getHubId();
            ReaderBridge readerBridge2 = this.activity.getReaderBridge();
            // changed compares the bridge with the value recorded on the last composition. A
            // difference, or a slot that was never filled, creates a new reference to
            // notifyAdsRewardItemClicked and stores it.
            boolean changed = composer.changed(readerBridge2);
            // Remembered slots are read in call order, so the six rememberedValue reads must keep
            // this sequence on every composition, or each would receive another callback's cached
            // value.
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new NewAdsReaderViewActivityOnCreateClosure12x1x1(0, readerBridge2, ReaderBridge.class,
                        "notifyAdsRewardItemClicked", "notifyAdsRewardItemClicked()V", 0);
                composer.updateRememberedValue(rememberedValue);
            }
            KFunction kFunction = (KFunction) rememberedValue;
            DraftCommentsButtonViewModel draftCommentsViewModel = this.activity.draftCommentsViewModel.getValue();
            // changedInstance compares by identity, so a new view model object replaces the cached
            // onButtonClick reference.
            boolean changedInstance = composer.changedInstance(draftCommentsViewModel);
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new NewAdsReaderViewActivityOnCreateClosure12x2x1(0, draftCommentsViewModel, DraftCommentsButtonViewModel.class,
                        "onButtonClick", "onButtonClick()V", 0);
                composer.updateRememberedValue(rememberedValue2);
            }
            KFunction kFunction2 = (KFunction) rememberedValue2;
            // Keyed on the activity itself, so the cached handleBackPress reference lasts as long
            // as this activity instance.
            boolean changedInstance2 = composer.changedInstance(this.activity);
            Object rememberedValue3 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue3 == Composer.Companion.getEmpty()) {
                rememberedValue3 = new NewAdsReaderViewActivityOnCreateClosure12x3x1(0, this.activity, NewAdsReaderViewActivity.class,
                        "handleBackPress", "handleBackPress()V", 0);
                composer.updateRememberedValue(rememberedValue3);
            }
            KFunction kFunction3 = (KFunction) rememberedValue3;
            // The event router is read again before each of the next three slots, so each cached
            // handler is keyed on the router instance current at that point.
            ReaderEventRouter eventRouter = this.activity.eventRouter.getValue();
            boolean changedInstance3 = composer.changedInstance(eventRouter);
            Object rememberedValue4 = composer.rememberedValue();
            if (changedInstance3 || rememberedValue4 == Composer.Companion.getEmpty()) {
                rememberedValue4 = new NewAdsReaderViewActivityOnCreateClosure12x4x1(1, eventRouter, ReaderEventRouter.class,
                        "handleSearchEvent",
                        "handleSearchEvent(Lru/calvovel/android/reader/readernew/additional/search/ReaderSearchEvent;)V", 0);
                composer.updateRememberedValue(rememberedValue4);
            }
            KFunction kFunction4 = (KFunction) rememberedValue4;
            ReaderEventRouter eventRouter2 = this.activity.eventRouter.getValue();
            boolean changedInstance4 = composer.changedInstance(eventRouter2);
            Object rememberedValue5 = composer.rememberedValue();
            if (changedInstance4 || rememberedValue5 == Composer.Companion.getEmpty()) {
                rememberedValue5 = new NewAdsReaderViewActivityOnCreateClosure12x5x1(1, eventRouter2, ReaderEventRouter.class,
                        "handleListsEvent",
                        "handleListsEvent(Lru/calvovel/android/reader/readernew/additional/lists/ReaderListsEvent;)V", 0);
                composer.updateRememberedValue(rememberedValue5);
            }
            KFunction kFunction5 = (KFunction) rememberedValue5;
            ReaderEventRouter eventRouter3 = this.activity.eventRouter.getValue();
            boolean changedInstance5 = composer.changedInstance(eventRouter3);
            Object rememberedValue6 = composer.rememberedValue();
            if (changedInstance5 || rememberedValue6 == Composer.Companion.getEmpty()) {
                rememberedValue6 = new NewAdsReaderViewActivityOnCreateClosure12x6x1(1, eventRouter3, ReaderEventRouter.class,
                        "handleMenuItem",
                        "handleMenuItem(Lru/calvovel/android/reader/readernew/additional/menu/ReaderMenuItem;)V", 0);
                composer.updateRememberedValue(rememberedValue6);
            }
            KFunction kFunction6 = (KFunction) rememberedValue6;
            // The first three callbacks are parameterless and cast to Function0; the three router
            // handlers take one event argument, per their descriptors, and are cast to Function1.
            ReaderRootKt.ReaderRoot(readerBridge, readerHosts, selectionController, interfaceVisibleState, collectAsStateWithLifecycle, currentHubId, collectAsStateWithLifecycle2, (Function0) kFunction, (Function0) kFunction2, (Function0) kFunction3, (Function1) kFunction4, (Function1) kFunction5, (Function1) kFunction6, composer, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the previously emitted UI and the remembered callbacks without
            // re-reading any activity state.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
