/*
 * Calls one of two screen-level composables with its two captured arguments, the composer from
 * invoke and the captured change flags with bit 0 set. Type 0 renders the social auth layout from
 * a UI state and callbacks. Any other type shows the error snackbar from a snackbar host state and
 * a modifier.
 */
package app.compose;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.auth.presentation.social.SocialAuthViewModel;
import ru.calvovel.android.auth.presentation.social.ui.SocialAuthCallbacks;
import ru.calvovel.android.auth.presentation.social.ui.SocialAuthLayoutKt;
import ru.calvovel.android.subsciption.freeze.presentation.FreezeSubscriptionScreenKt;

public final class ComposeScreenLambda implements Function2 {
  public final int type;
  public final Object first;
  public final Object second;
  public final int validChanges;
  
  /**
   * Takes parameters in the same order as the screen dispatcher: changed, first, type, second.
   */
  public ComposeScreenLambda(int changed, Object first, int type, Object second) {
    this.type = type;
    this.first = first;
    this.second = second;
    validChanges = changed;
  }
  
  @Override
  public final Object invoke(Object p1, Object p2) {
    // Each branch casts and unboxes p2 itself; its value is never used, since only the captured
    // flags reach the callee.
    switch(type) {
      default:
        SnackbarHostState snackbarHostState = (SnackbarHostState) first;
        Modifier modifier = (Modifier) second;
        Composer composer = (Composer)p1;
        ((Integer)p2).intValue();
        FreezeSubscriptionScreenKt.ErrorSnackbar(snackbarHostState, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(validChanges | 0x1));
        break;
      case 0:
        SocialAuthViewModel.UiState state = (SocialAuthViewModel.UiState) first;
        SocialAuthCallbacks callbacks = (SocialAuthCallbacks) second;
        Composer composer2 = (Composer) p1;
        ((Integer) p2).intValue();
        SocialAuthLayoutKt.SocialAuthLayout(state, callbacks, composer2, RecomposeScopeImplKt.updateChangedFlags(validChanges | 0x1));
    }
    return Unit.INSTANCE;
  }
}
