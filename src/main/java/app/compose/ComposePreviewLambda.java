/*
 * Calls one of five composables that take no arguments, chosen by type. It passes the composer
 * given to invoke and the captured change flags with bit 0 set. Types 0, 1, 2 and 3 each select
 * one composable, and any other value selects the advantage row layout.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.auth.presentation.general.OtherMethodItemKt;
import ru.calvovel.android.auth.presentation.social.ui.SocialAuthLayoutKt;
import ru.calvovel.android.design.compose.components.SubscribeButtonKt;
import ru.calvovel.android.features.coupons.ui.layouts.RedeemingLayoutKt;
import ru.calvovel.android.subscription.ui.compose.blocks.SubscriptionAdvantageBlockKt;

public final class ComposePreviewLambda implements Function2 {
  public final int type;
  /**
   * Flags from the first call; for example 0 becomes 1 before it reaches updateChangedFlags.
   */
  public final int validChanges;
  
  public ComposePreviewLambda(int changed, int type) {
    this.type = type;
    validChanges = changed;
  }
  
  @Override
  public final Object invoke(Object p1, Object p2) {
    int type;
    type = this.type;
    ((Integer)p2).intValue();
    switch(type) {
      default:
        SubscriptionAdvantageBlockKt.AdvantageRowLayout((Composer)p1, RecomposeScopeImplKt.updateChangedFlags(validChanges | 0x1));
        break;
      case 0:
        SocialAuthLayoutKt.SocialAuthTitle((Composer)p1, RecomposeScopeImplKt.updateChangedFlags(validChanges | 0x1));
        break;
      case 1:
        SubscribeButtonKt.SubsButtonPreviewPrimarySubscribed((Composer)p1, RecomposeScopeImplKt.updateChangedFlags(validChanges | 0x1));
        break;
      case 2:
        RedeemingLayoutKt.RedeemingLayoutPreview((Composer)p1, RecomposeScopeImplKt.updateChangedFlags(validChanges | 0x1));
        break;
      case 3:
        OtherMethodItemKt.ItemsPreview((Composer)p1, RecomposeScopeImplKt.updateChangedFlags(validChanges | 0x1));
        break;
    }
    return Unit.INSTANCE;
  }
}
