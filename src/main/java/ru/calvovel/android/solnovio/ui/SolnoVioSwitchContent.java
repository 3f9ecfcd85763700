/*
 * Serves as the restart lambda for four different composables, chosen by variant: 0 replays the
 * top app bar, 1 the close button inside a BoxScope, 2 the sequence-reviews error layout, and any
 * other value the unfreeze-subscription title. Arguments are stored untyped and cast inside
 * invoke, so a variant built with the wrong argument types fails only when Compose runs it.
 */
package ru.calvovel.android.solnovio.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.core.models.subscription.unfreeze.UnfreezeSubscriptionNavigationSource;
import ru.calvovel.android.features.talleza.ui.TalleZaLayoutKt;
import ru.calvovel.android.sequence.ui.reviews.layout.SequenceReviewsErrorLayoutKt;
import ru.calvovel.android.subsciption.unfreeze.presentation.UnfreezeSubscriptionContentKt;

public final class SolnoVioSwitchContent implements Function2 {
  // Selects which composable this instance recomposes.
  public final int variant;
  public final int changed;
  public final Object firstArg;
  public final Object secondArg;

  /**
   * General constructor: the caller picks variant and must pass firstArg and secondArg of the
   * types that branch casts to.
   */
  public SolnoVioSwitchContent(int changed, Object first, int variant, Object second) {
    this.variant = variant;
    this.firstArg = first;
    this.secondArg = second;
    this.changed = changed;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composerArg, Object changedArg) {
    // Every branch ignores the changedArg given by the composer and passes the stored changed,
    // with 1 OR-ed in, through updateChangedFlags.
    switch (this.variant) {
      case 0:
        Integer count = (Integer) this.firstArg;
        Function0 onDismiss = (Function0) this.secondArg;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        SolnoVioScreenKt.SolnoVioTopAppBar(count, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
      case 1:
        BoxScope boxScope = (BoxScope) this.firstArg;
        Function0 onClose = (Function0) this.secondArg;
        Composer giftComposer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        TalleZaLayoutKt.CloseButton(boxScope, onClose, giftComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
      case 2:
        // Argument order is reversed here: secondArg, the Function0, is passed first and firstArg,
        // the Function1, second.
        Function0 errorAction = (Function0) this.secondArg;
        Function1 errorCallback = (Function1) this.firstArg;
        Composer errorComposer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        SequenceReviewsErrorLayoutKt.SequenceReviewsErrorLayout(errorAction, errorCallback, errorComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
      // Covers variant 3 and any other value not matched above.
      default:
        String text = (String) this.firstArg;
        UnfreezeSubscriptionNavigationSource unfreezeSubscriptionNavigationSource = (UnfreezeSubscriptionNavigationSource) this.secondArg;
        Composer unfreezeComposer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        UnfreezeSubscriptionContentKt.title(text, unfreezeSubscriptionNavigationSource, unfreezeComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
  }

  /**
   * Shortcut for variant 2 that stores function0 in secondArg and function1 in firstArg, matching
   * the casts in that branch.
   */
  public SolnoVioSwitchContent(Function0 function0, Function1 function1, int changed) {
    this.variant = 2;
    this.secondArg = function0;
    this.firstArg = function1;
    this.changed = changed;
  }
}
