/*
 * Builds the content slot of a parameterized preview Scaffold. It receives the Scaffold's padding
 * and places a Box padded by it. Inside the box it reflectively invokes the composable named by
 * class and method name. The single argument passed is the element of the argument array at the
 * index held in the shared int state. That state is read during composition, so changing it
 * recomposes this content with a different argument.
 */
package app.compose.lambdas2;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.tooling.ComposableInvoker;
import androidx.compose.ui.tooling.PreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class PaddedPreviewContentLambda implements Function3 {
   public final String fqName;
   public final String methodName;
   /**
    * Candidate parameter values for the previewed composable; exactly one is passed per
    * composition.
    */
   public final Object[] arguments;
   /**
    * Must hold an index within arguments, or the lookup in invoke throws
    * ArrayIndexOutOfBoundsException.
    */
   public final MutableIntState indexState;

   public PaddedPreviewContentLambda(String fqName, String methodName, Object[] arguments, MutableIntState indexState) {
      this.fqName = fqName;
      this.methodName = methodName;
      this.arguments = arguments;
      this.indexState = indexState;
   }

   @Override
   public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
      PaddingValues values = (PaddingValues) paddingArg;
      Composer composer = (Composer) composerArg;
      int changed = (Integer) changedArg;
      int stable = PreviewActivity.$stable;
      // When the caller supplied no change information for values (bits under mask 6 are zero), it
      // is compared here: 4 marks it changed, 2 marks it the same.
      if ((changed & 6) == 0) {
         changed |= composer.changed(values) ? 4 : 2;
      }
      // Example: values unchanged sets bit 2; with bit 0x10 set and bit 0 clear, changed & 0x13
      // equals 18, so shouldExecute may skip and skipToGroupEnd runs instead.
      if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(57310875, changed, -1,
                  "androidx.compose.ui.tooling.PreviewActivity.setParameterizedContent.<anonymous>.<anonymous> (PreviewActivity.android.kt:107)");
         }
         // Applies the Scaffold's padding so the previewed composable is laid out inside the
         // Scaffold's insets.
         Modifier modifier = PaddingKt.padding(Modifier.Companion_2, values);
         // Children are placed at the top-start corner, without forcing the minimum constraints
         // onto them.
         MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion_2.getTopStart(), false);
         int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
         CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
         ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion_2;
         Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
         if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }
         // A new node is created on first insertion and reused on recomposition; endNode below
         // closes it.
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }
         Composer updater = Updater.constructor_impl(composer);
         androidx.compose.animation.MeasurePolicyAndLocalsSetter.c(nodeCompanion, updater, policy, updater, currentCompositionLocalMap);
         Updater.set_impl_2(updater, materialized,
               androidx.compose.animation.CompositeKeyHashUpdater.f(nodeCompanion, updater, hashCode, updater));
         BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
         ComposableInvoker invoker = ComposableInvoker.INSTANCE;
         // Invoke the previewed composable with the currently selected parameter
         Object[] args = new Object[1];
         int index = indexState.getIntValue();
         args[0] = arguments[index];
         // The composable is resolved by class and method name and runs inside the current
         // composer, so its nodes become children of the box.
         invoker.invokeComposable(fqName, methodName, composer, args);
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
