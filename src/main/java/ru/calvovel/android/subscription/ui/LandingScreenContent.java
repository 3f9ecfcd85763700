/*
 * Supplies the Compose content for the landing fragment. When invoked with a composer and change
 * flags, it either skips or renders the landing screen with the fragment's view model and a
 * callback that calls the fragment's setFragmentResultOpenLitresSubscription. The callback object
 * is cached in the composition, so recompositions reuse it.
 */
package ru.calvovel.android.subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import ru.calvovel.android.subscription.presentation.LitresSubscriptionViewModel;
import ru.calvovel.android.subscription.ui.compose.LitresSubscriptionLandingScreenKt;

public final class LandingScreenContent implements Function2 {
  public final LitresSubscriptionLandingFragment fragment;

  public LandingScreenContent(LitresSubscriptionLandingFragment litresSubscriptionLandingFragment) {
    this.fragment = litresSubscriptionLandingFragment;
  }

  @Override
  // kotlin.jvm.functions.Function2
  public Object invoke(Object composer, Object changed) {
    invoke((Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(Composer composer, int changed) {
    // For changed = 2 the first argument is false and the composer may skip, going to
    // skipToGroupEnd below; changed = 0 gives 0 != 2, so the body is asked to run.
    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-1703676239, changed, -1, "ru.calvovel.android.subscription.ui.LitresSubscriptionLandingFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (LitresSubscriptionLandingFragment.kt:82)");
      }
      LitresSubscriptionViewModel litresSubscriptionViewModel = this.fragment.getLitresSubscriptionViewModel$features_subscription_release();
      boolean changedInstance = composer.changedInstance(this.fragment);
      Object rememberedValue = composer.rememberedValue();
      // The callback is rebuilt only when the fragment instance differs from the last composition
      // or nothing was stored yet; otherwise the same object is passed, keeping the screen's input
      // stable.
      if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
        rememberedValue = new LitresSubscriptionLandingFragmentOnCreateViewClosure1x1x1x1x1(0,
            this.fragment, LitresSubscriptionLandingFragment.class,
            "setFragmentResultOpenLitresSubscription",
            "setFragmentResultOpenLitresSubscription()V", 0);
        composer.updateRememberedValue(rememberedValue);
      }
      LitresSubscriptionLandingScreenKt.LitresSubscriptionLandingScreen(litresSubscriptionViewModel, (Function0) ((KFunction) rememberedValue), (Function0) null, composer, 0, 4);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
  }
}
