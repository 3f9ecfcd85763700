/*
 * Holds two arguments and a changed mask and, when invoked with a Composer, picks one of four
 * calls by kind. Kind 0 forwards the second argument to the composable lambda in first. Kind 1
 * runs a Koin application preview from a Function1 and a Function2. Kind 2 draws an author item
 * with its callback, and any other value draws the web-view payment data state with its callbacks.
 * The Integer passed to invoke is only unboxed, and the stored mask is what reaches each callee.
 */
package app.ui.lambdas2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.scope.Scope;

import ru.calvovel.android.authorslist.ui.screen.AuthorsListDataLayoutKt;
import ru.calvovel.android.checkout.parts.payments.webview.presentation.compose.WebViewPaymentCallbacks;
import ru.calvovel.android.checkout.parts.payments.webview.presentation.compose.layout.WebViewPaymentDataStateLayoutKt;
import ru.calvovel.android.checkout.parts.payments.webview.presentation.viewmodel.WebViewPaymentUIState;
import ru.calvovel.android.core.models.SequenceAuthorDomain;

public final class PaymentScreenWrapper implements Function2 {

  public final int kind;

  public final Object first;

  public final Object second;

  public final int changedFlags;

  /**
   * Parameters come in the order mask, first, kind, second, which differs from the field order, so
   * callers must pass kind third.
   */
  public PaymentScreenWrapper(
      int changedFlags,
      Object first,
      int kind,
      Object second
  ) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    switch (kind) {
      case 0: {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only this branch applies updateChangedFlags before setting the lowest bit. Branches 1, 2
        // and the default set that bit on the stored mask first.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags) | 1;

        ComposableLambdaImpl content = (ComposableLambdaImpl) first;
        content.invoke(second, composer, flags);
        return Unit.INSTANCE;
      }
      case 1: {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Read of the Koin scope local; the value itself is not used
        ProvidableCompositionLocal<Scope> localKoinScope = KoinApplicationKt.getLocalKoinScope();
        KoinApplicationKt.KoinApplicationPreview((Function1) first, (Function2) second, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
      }
      case 2: {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        AuthorsListDataLayoutKt.AuthorItem((SequenceAuthorDomain) first, (Function1) second, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
      }
      // Kind 3 and every value outside 0 to 2, negative ones included, land here.
      default: {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        WebViewPaymentDataStateLayoutKt.WebViewPaymentDataStateLayout(
            (WebViewPaymentUIState.Data) first,
            (WebViewPaymentCallbacks) second,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1)
        );
        return Unit.INSTANCE;
      }
    }
  }
  
}
