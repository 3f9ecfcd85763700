/*
 * Computes, inside a replaceable Compose group, the notice to show once the social auth UI state
 * reports a cancellation. When cancelled, it tells the callbacks the notice was consumed and
 * returns a localized string; otherwise it returns null. Unlike the other lambdas here, it returns
 * that string rather than Unit.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.functions.Function2;

import ru.calvovel.android.auth.presentation.social.SocialAuthViewModel;
import ru.calvovel.android.auth.presentation.social.ui.SocialAuthCallbacks;

public final class SocialAuthEffectsLambda implements Function2 {
  public final SocialAuthViewModel.UiState uiState;
  public final SocialAuthCallbacks callbacks;
  
  public SocialAuthEffectsLambda(SocialAuthViewModel.UiState state, SocialAuthCallbacks callbacks) {
    uiState = state;
    this.callbacks = callbacks;
  }
  
  @Override
  public final Object invoke(Object p1, Object p2) {
    int changed;
    String message;
    Composer composer = (Composer)p1;
    changed = ((Integer)p2).intValue();
    composer.startReplaceGroup(-1964299875);
    if (ComposerKt.isTraceInProgress())
      ComposerKt.traceEventStart(-1964299875, changed, -1, "ru.calvovel.android.auth.presentation.social.ui.SocialAuthEffects.<anonymous> (SocialAuthLayout.kt:122)");
    if (uiState.getCancelled()) {
      composer.startReplaceGroup(471867062);
      // The consumed callback runs during composition, before the string is read, each time this
      // branch is composed.
      callbacks.getCancelNotifyConsumed().invoke();
      message = StringResources_androidKt.stringResource(ru.calvovel.android.strings.R.string.my_books_tab_library_canceled_request, composer, 0);
      composer.endReplaceGroup();
    } else {
      // Each branch opens its own group with a distinct key, so switching between cancelled and
      // not cancelled replaces the group's content.
      composer.startReplaceGroup(472011305);
      composer.endReplaceGroup();
      message = null;
    }
    if (ComposerKt.isTraceInProgress())
      ComposerKt.traceEventEnd();
    composer.endReplaceGroup();
    return message;
  }
}
