/*
 * Lets one Function2 type serve four unrelated bodies, chosen by caseIndex, each working on the
 * single captured object. Three branches are composable bodies that take a Composer and change
 * flags. Each of those checks whether it may skip, brackets its work with trace events while
 * tracing is active, and emits content. Branch 2 is instead a plain callback that receives two
 * Floats. The secret-room branch collects two flows into state, remembers its callbacks in the
 * composer's slots, and renders SecretRoomSlider, returning early when no slider content block is
 * available.
 */
package androidx.compose.material;

import androidx.compose.foundation.text.contextmenu.internal.ComposableContentLambda;
import androidx.compose.foundation.text.selection.SingletonFactory;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.StateFlow;

import app.serialization2.SerializerProvider;

import ru.calvovel.android.dravazo.presentation.compose.shortenned.ShortennedSlotLambda;
import ru.calvovel.android.design.compose.theme.LitresThemeKt;
import ru.calvovel.android.miniartblock.MiniArtBlockHelper;
import ru.calvovel.android.reader.readernew.ui.components.selection.PickerSide;
import ru.calvovel.android.reader.readernew.ui.components.selection.SelectionLayerKt;
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSecretRoomSlider;
import ru.calvovel.android.shared.homepage.ui.holders.secretroom.SecretRoomBlockState;
import ru.calvovel.android.shared.homepage.ui.holders.secretroom.SecretRoomSliderKt;
import ru.calvovel.android.shared.homepage.ui.holders.secretroom.SecretRoomViewHolder;
import ru.calvovel.android.shared.homepage.ui.holders.secretroom.SecretRoomViewHolderViewModel;
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewHolder;

public final class SwitchingComposable implements Function2 {
    /**
     * 0 selects the alert dialog content, 1 the mini art block, and 2 the picker callback. Any
     * other value selects the secret-room view holder body.
     */
    public final int caseIndex;

    /**
     * The captured object is cast per branch, so it must match the type that caseIndex selects.
     */
    public final Object captured;

    public SwitchingComposable(Object captured, int caseIndex) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0: {
                Function2 content = (Function2) this.captured;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                Modifier contentModifier = AlertDialogKt.contentModifier;
                // Skipping is allowed only when the two low bits of changed equal 2. For example,
                // changed = 2 lets the composer skip, while changed = 0 or 1 runs the body.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1265552690, changed, -1, "androidx.compose.material.AlertDialogContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AlertDialog.kt:222)");
                    }
                    // Medium content alpha is provided around a remembered content lambda that
                    // wraps the captured content, so text in that slot draws at medium emphasis.
                    CompositionLocalKt.CompositionLocalProvider(ContentAlphaKt.getLocalContentAlpha().provides(Float.valueOf(ContentAlpha.INSTANCE.getMedium(composer, 6))), ComposableLambdaKt.rememberComposableLambda(-2126650894, true, new ComposableContentLambda(content, 1), composer, 54), composer, ProvidedValue.$stable | 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                MiniArtBlockHelper miniArtBlockHelper = (MiniArtBlockHelper) this.captured;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1845630510, changed, -1, "ru.calvovel.android.miniartblock.MiniArtBlockHelper.setupView.<anonymous> (MiniArtBlockHelper.kt:63)");
                    }
                    // The helper's content is wrapped in the app theme through a remembered
                    // lambda. The key passed to rememberComposableLambda must stay stable, so that
                    // recomposition reuses the same lambda instance.
                    LitresThemeKt.LitresTheme(false, null, ComposableLambdaKt.rememberComposableLambda(1468613823, true, new ComposableContentLambda(miniArtBlockHelper, 4), composer, 54), composer, 384, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // In this branch both arguments are Floats rather than a Composer and flags.
                // Passing anything else throws ClassCastException.
                float firstValue = ((Float) obj).floatValue();
                float secondValue = ((Float) obj2).floatValue();
                float radius = SelectionLayerKt.popupCornerRadius;
                ((Function3) this.captured).invoke(PickerSide.START, Float.valueOf(firstValue), Float.valueOf(secondValue));
                return Unit.INSTANCE;
            }
            default: {
                SecretRoomViewHolder secretRoomViewHolder = (SecretRoomViewHolder) this.captured;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                int stability = SecretRoomViewHolder.$stable;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2090664297, changed, -1, "ru.calvovel.android.shared.homepage.ui.holders.secretroom.SecretRoomViewHolder.<anonymous>.<anonymous>.<anonymous> (SecretRoomViewHolder.kt:33)");
                    }
                    // The view holder's block flow and the view model's secret-books flow are both
                    // turned into lifecycle-aware State, which is read below.
                    State blockState = FlowExtKt.collectAsStateWithLifecycle((StateFlow) secretRoomViewHolder.getBlockStateFlow(), (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 0, 7);
                    State secretBooksState = FlowExtKt.collectAsStateWithLifecycle(((SecretRoomViewHolderViewModel) secretRoomViewHolder.getViewModel()).getSecretBooksState(), (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 0, 7);
                    BlockViewHolder.BlockUiModel blockUiModel = (BlockViewHolder.BlockUiModel) blockState.getValue();
                    // A null UI model gives a null block. A non-null block of any other type
                    // throws ClassCastException at this cast.
                    ContentBlockSecretRoomSlider contentBlockSecretRoomSlider = blockUiModel == null ? null : (ContentBlockSecretRoomSlider) blockUiModel.getContentBlock();
                    // With no slider block, the trace is closed here because the normal end call
                    // below is never reached. Nothing is drawn for this run.
                    if (contentBlockSecretRoomSlider == null) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        return Unit.INSTANCE;
                    }
                    String title = contentBlockSecretRoomSlider.getTitle();
                    SecretRoomBlockState secretRoomBlockState = (SecretRoomBlockState) secretBooksState.getValue();
                    String subTitle = contentBlockSecretRoomSlider.getSubTitle();
                    // The slot lambda is rebuilt only when the view holder instance or the content
                    // block changes, or when its slot is still empty. Otherwise the lambda from
                    // the previous run is reused.
                    boolean changedInstance = composer.changedInstance(secretRoomViewHolder) | composer.changed(contentBlockSecretRoomSlider);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ShortennedSlotLambda(1, secretRoomViewHolder, contentBlockSecretRoomSlider);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function2 slotLambda = (Function2) rememberedValue;
                    boolean actionInputsChanged = composer.changedInstance(secretRoomViewHolder) | composer.changed(contentBlockSecretRoomSlider);
                    // rememberedValue reads the next slot in order, so these four remember steps
                    // must keep their order. Making any of them conditional would shift the slots
                    // and hand back objects of the wrong type.
                    Object rememberedAction = composer.rememberedValue();
                    if (actionInputsChanged || rememberedAction == Composer.Companion.getEmpty()) {
                        // The details action uses the same two keys as the slot lambda, so it is
                        // also rebuilt when either the holder or the block changes.
                        rememberedAction = new SkuDetailsResponse(1, secretRoomViewHolder, contentBlockSecretRoomSlider);
                        composer.updateRememberedValue(rememberedAction);
                    }
                    Function0 detailsAction = (Function0) rememberedAction;
                    Object rememberedCallback = composer.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    // The two factory callbacks below have no keys. Each is created on the first
                    // run and then kept for as long as this group stays in the composition.
                    if (rememberedCallback == companion.getEmpty()) {
                        rememberedCallback = new SingletonFactory(11);
                        composer.updateRememberedValue(rememberedCallback);
                    }
                    Function0 factoryCallback = (Function0) rememberedCallback;
                    Object rememberedProvider = composer.rememberedValue();
                    if (rememberedProvider == companion.getEmpty()) {
                        rememberedProvider = new SerializerProvider(10);
                        composer.updateRememberedValue(rememberedProvider);
                    }
                    // The block title and subtitle come from the content block, while the block
                    // state comes from the view model flow. The callbacks are passed in the order
                    // they were remembered.
                    SecretRoomSliderKt.SecretRoomSlider(secretRoomBlockState, title, subTitle, slotLambda, detailsAction, factoryCallback, (Function0) rememberedProvider, composer, 1769472);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
