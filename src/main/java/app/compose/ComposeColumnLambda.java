/*
 * Adapts one of two composable calls to the (Composer, Int) function shape so it can be called
 * again when its scope recomposes. Each constructor fixes the type and the arguments. invoke then
 * picks the call by type and passes the stored arguments, the supplied composer and the stored
 * change flags with bit 0 set.
 */
package app.compose;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.auth.presentation.social.SocialAuthViewModel;
import ru.calvovel.android.auth.presentation.social.ui.SocialAuthLayoutKt;
import ru.calvovel.android.reviews.ui.compose.write.WriteReviewData;
import ru.calvovel.android.reviews.ui.compose.write.WriteReviewViewKt;

public final class ComposeColumnLambda implements Function2 {
  public final int type;
  public final Object first;
  public final Object second;
  public final Function1 callback;
  /**
   * Change flags captured from the original call and reused on every re-invocation.
   */
  public final int validChanges;
  
  public ComposeColumnLambda(ColumnScope columnScope, SocialAuthViewModel.SocListState socListState, Function1 function1, int changed) {
    type = 0;
    first = columnScope;
    second = socListState;
    callback = function1;
    validChanges = changed;
  }
  
  public ComposeColumnLambda(WriteReviewData data, Function1 function1, Function1 function12, int changed) {
    type = 1;
    first = data;
    callback = function1;
    // This constructor puts its first callback in callback and its second in second, so invoke
    // passes them back to the review view in that order.
    second = function12;
    validChanges = changed;
  }
  
  @Override
  public final Object invoke(Object p1, Object p2) {
    int type;
    Object first;
    Object second;
    Function1 callback;
    int validChanges;
    Composer composer;
    validChanges = this.validChanges;
    type = this.type;
    first = this.first;
    second = this.second;
    callback = this.callback;
    composer = (Composer)p1;
    ((Integer)p2).intValue();
    int i;
    switch(type) {
      default:
        // Bit 0 is forced on before updateChangedFlags, so a stored value of 6 is passed as 7.
        i = validChanges | 0x1;
        WriteReviewViewKt.WriteReviewView((WriteReviewData)first, callback, (Function1)second, composer, RecomposeScopeImplKt.updateChangedFlags(i));
        break;
      case 0:
        i = validChanges | 0x1;
        SocialAuthLayoutKt.SocialAuthMethods((ColumnScope)first, (SocialAuthViewModel.SocListState)second, callback, composer, RecomposeScopeImplKt.updateChangedFlags(i));
        break;
    }
    return Unit.INSTANCE;
  }
}
