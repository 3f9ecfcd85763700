/*
 * Renders one of two composable bodies depending on caseIndex, reading its three untyped fields
 * under the types that case expects. Case 0 sets up a parameterized preview. It remembers an
 * integer index state starting at 0 and builds a Scaffold from two remembered composable lambdas
 * that share the argument array and that index state. Any other caseIndex lays out a Column for
 * the cancel auto-renewal dialog. The column holds an optional description with the expiry date, a
 * primary save button, an 8 dp spacer and a secondary cancel button. Both bodies skip through
 * shouldExecute and pair trace start and end only while tracing is active.
 */
package app.compose.lambdas2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.p_2;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.tooling.PreviewActivity;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ru.calvovel.android.design.compose.components.ButtonType;
import ru.calvovel.android.design.compose.components.LitresButtonKt;
import ru.calvovel.android.design.compose.extensions.SpacerKt;
import ru.calvovel.android.design.compose.typography.LitresTextStyles;
import ru.calvovel.android.playerx.ui.player.compose.PlayerActionLambda;
import ru.calvovel.android.subscription.common.presentation.model.SubscriptionStatusUiModel;
import ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementUiState;

public final class CancelAutoRenewalDialogContentLambda implements Function2 {
   // 0: parameterized preview content; any other value: cancel auto-renewal dialog body
   public final int caseIndex;
   /**
    * Case 0: the Object[] of preview arguments; otherwise the
    * LitresSubscriptionManagementUiState.Data shown in the dialog.
    */
   public final Object payload;
   /**
    * Case 0: the class name string passed to the preview content; otherwise the MutableState
    * captured by both button actions.
    */
   public final Object extra;
   /**
    * Case 0: the method name string; otherwise the Function0 captured by the cancel action.
    */
   public final Object tail;

   /**
    * Nothing is checked here, so fields that do not match caseIndex fail only later, with a
    * ClassCastException inside invoke.
    */
   public CancelAutoRenewalDialogContentLambda(Object payload, Object extra, Object tail, int caseIndex) {
      this.caseIndex = caseIndex;
      this.payload = payload;
      this.extra = extra;
      this.tail = tail;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int caseIndex = this.caseIndex;
      // Stays true, so the default case's skip condition reduces to (changed & 3) != 2.
      boolean executeDefault = true;
      Object tail = this.tail;
      Object extra = this.extra;
      Object payload = this.payload;
      switch (caseIndex) {
      case 0:
         {
            Object[] previewArgs = (Object[]) payload;
            String className = (String) extra;
            String methodName = (String) tail;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            int stable = PreviewActivity.$stable;
            // The first argument is false only when the low two bits of changed equal 2;
            // shouldExecute may then skip, and the else branch calls skipToGroupEnd to keep the
            // slot table aligned.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-861939235, changed, -1,
                        "androidx.compose.ui.tooling.PreviewActivity.setParameterizedContent.<anonymous> (PreviewActivity.android.kt:103)");
               }
               // On first composition the slot holds the empty marker, so a new state starting at
               // index 0 is stored. Later recompositions reuse it, so the chosen index survives
               // recomposition.
               Object remembered = composer.rememberedValue();
               if (remembered == Composer.Companion_2.getEmpty()) {
                  remembered = SnapshotIntStateKt.mutableIntStateOf(0);
                  composer.updateRememberedValue(remembered);
               }
               MutableIntState indexState = (MutableIntState) remembered;
               // Both lambdas receive the same previewArgs and indexState. Because the content
               // lambda reads the state while composing, any write to it recomposes the content
               // with another argument.
               ScaffoldKt.Scaffold_27mzLpw(null, null, null, null, null,
                     (Function2) ComposableLambdaKt.rememberComposableLambda(958604965, true,
                     new ComposeEventLambda(0, previewArgs, indexState), composer, 54), 0, false, null, false, null, 0.0F, 0L, 0L, 0L, 0L,
                     0L,
                     (Function3) ComposableLambdaKt.rememberComposableLambda(57310875, true,
                     new PaddedPreviewContentLambda(className, methodName, previewArgs, indexState), composer, 54), composer, 196608, 12582912, 131039);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
      default:
         {
            LitresSubscriptionManagementUiState.Data data = (LitresSubscriptionManagementUiState.Data) payload;
            MutableState state = (MutableState) extra;
            Function0 onCancel = (Function0) tail;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            // Same skip rule as the preview case; executeDefault is always true here.
            if (composer.shouldExecute((changed & 3) == 2 ? false : executeDefault, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(1322763423, changed, -1,
                        "ru.calvovel.android.subscription.management.presentation.compose.CancelAutoRenewalDialog.<anonymous> (LitresSubscriptionManagementScreen.kt:149)");
               }
               Modifier.Companion modifierCompanion = Modifier.Companion_2;
               // Children are stacked from the top and aligned to the start edge.
               MeasurePolicy policy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                     Alignment.Companion_2.getStart(), composer, 0);
               int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
               CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
               Modifier modifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
               ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion_2;
               Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
               // A missing applier is reported before any node work starts.
               if (composer.getApplier() == null) {
                  ComposablesKt.invalidApplier();
               }
               // On first insertion a new node is built from the constructor. On recomposition the
               // existing node is reused, and this open node is closed by the endNode call after
               // the second button.
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }
               // Writes the measure policy, composition locals, composite key hash and
               // materialized modifier onto the column node.
               Composer updater = Updater.constructor_impl(composer);
               androidx.compose.animation.MeasurePolicyAndLocalsSetter.c(nodeCompanion, updater, policy, updater,
                     currentCompositionLocalMap);
               Updater.set_impl_2(updater, modifier,
                     androidx.compose.animation.CompositeKeyHashUpdater.f(nodeCompanion, updater, hashCode, updater));
               ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
               // A null status leaves validTill null, which hides the description.
               SubscriptionStatusUiModel subscriptionStatus = data.getSubscriptionStatus();
               String validTill;
               if (subscriptionStatus != null) {
                  validTill = subscriptionStatus.getValidTill();
               } else {
                  validTill = null;
               }
               // The description with the expiry date is shown only when the date is known
               if (validTill == null) {
                  // The two branches use distinct replace-group keys, with the hidden branch an
                  // empty group. This keeps slot positions consistent when validTill switches
                  // between null and non-null.
                  composer.startReplaceGroup(1406140027);
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(1406140028);
                  // validTill is the only format argument of the description string, so a status
                  // valid till some date yields one sentence containing that date, styled as body
                  // L.
                  TextKt.Text_Nvy7gAk(StringResources_androidKt.stringResource(ru.calvovel.android.strings.R.string.dialog_cancel_prolongation_description,
                        new Object[]{validTill}, composer, 0), null, 0L, null, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, LitresTextStyles.INSTANCE.getBodyL(),
                        composer, 0, 0, 131070);
                  p_2.e(16, columnScope, composer, 54);
               }
               ButtonType.Primary primary = new ButtonType.Primary(false);
               String saveText = StringResources_androidKt.stringResource(ru.calvovel.android.strings.R.string.dialog_save_prolongation,
                     composer, 0);
               // The save action is rebuilt only on first composition or when the state object
               // differs from the previous composition, so it always captures the current state.
               boolean stateChanged = composer.changed(state);
               Object saveAction = composer.rememberedValue();
               if (stateChanged || saveAction == Composer.Companion_2.getEmpty()) {
                  saveAction = new androidx.activity.MultiActionFunction0Alt(state, 13);
                  composer.updateRememberedValue(saveAction);
               }
               LitresButtonKt.LitresButton(null, primary, null, null, saveText, null, (Function0) saveAction, null, false,
                     false, composer, ButtonType.Primary.$stable << 3, 941);
               SpacerKt.LitresSpacer_ziNgDLE(columnScope, Dp.constructor_impl(8), composer, 54);
               ButtonType.Secondary secondary = ButtonType.Secondary.INSTANCE;
               String cancelText = StringResources_androidKt.stringResource(ru.calvovel.android.strings.R.string.dialog_cancel_prolongation,
                     composer, 0);
               // The non-short-circuit | makes both changed calls run on every composition. Each
               // call records its own comparison slot, so skipping the second would desynchronize
               // the slot table.
               boolean cancelChanged = composer.changed(state) | composer.changed(onCancel);
               Object cancelAction = composer.rememberedValue();
               if (cancelChanged || cancelAction == Composer.Companion_2.getEmpty()) {
                  // Rebuilt when either the state or the cancel callback changes, so the action
                  // never holds a stale callback.
                  cancelAction = new PlayerActionLambda(2, state, onCancel);
                  composer.updateRememberedValue(cancelAction);
               }
               LitresButtonKt.LitresButton(null, secondary, null, null, cancelText, null, (Function0) cancelAction, null, false,
                     false, composer, ButtonType.Secondary.$stable << 3, 941);
               // Closes the column node opened by startReusableNode; the buttons and text above
               // become its children.
               composer.endNode();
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
