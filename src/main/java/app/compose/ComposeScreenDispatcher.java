/*
 * Holds two untyped arguments and, when invoked as a (Composer, Int) function, casts them to the
 * parameters of one of six composables chosen by type. It then calls that composable with the
 * given composer. The cast types depend on type, so a caller must pair each type with matching
 * arguments or invoke fails with a ClassCastException. Types 0 to 4 each name one screen or
 * component, and any other value renders the tips list. The change flags passed on are the
 * captured ones with bit 0 set.
 */
package app.compose;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

import ru.calvovel.android.auth.presentation.social.SocialAuthViewModel;
import ru.calvovel.android.auth.presentation.social.ui.SocialAuthCallbacks;
import ru.calvovel.android.auth.presentation.social.ui.SocialAuthLayoutKt;
import ru.calvovel.android.authorslist.ui.AuthorsListCallbacks;
import ru.calvovel.android.authorslist.ui.AuthorsListUiState;
import ru.calvovel.android.authorslist.ui.AuthorsListViewKt;
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.core.models.subscription.freeze.FreezeSubscriptionArgs;
import ru.calvovel.android.customdebug.logs.presentation.DebugLogsCallbacks;
import ru.calvovel.android.customdebug.logs.presentation.DebugLogsScreenKt;
import ru.calvovel.android.customdebug.logs.presentation.DebugLogsUiState;
import ru.calvovel.android.reader.readernew.additional.menu.ReaderMenuItem;
import ru.calvovel.android.reader.readernew.additional.menu.ui.ReaderMenuScreenKt;
import ru.calvovel.android.subsciption.freeze.presentation.FreezeSubscriptionScreenKt;
import ru.calvovel.android.vpn.presentation.ProxyUserScreenKt;

public final class ComposeScreenDispatcher implements Function2 {
  public final int type;
  public final Object first;
  public final Object second;
  public final int validChanges;
  
  /**
   * The parameter order (changed, first, type, second) differs from the field order, so call sites
   * must put type third.
   */
  public ComposeScreenDispatcher(int changed, Object first, int type, Object second) {
    this.type = type;
    this.first = first;
    this.second = second;
    validChanges = changed;
  }
  
  @Override
  public final Object invoke(Object p1, Object p2) {
    Object second;
    int type;
    Object first;
    Composer composer;
    type = this.type;
    first = this.first;
    second = this.second;
    composer = (Composer)p1;
    ((Integer)p2).intValue();
    switch(type) {
      default:
        // Reached for every type outside 0 to 4, for example 5 or -1. Here first must be a column
        // scope and second an immutable list.
        ProxyUserScreenKt.renderTips((ColumnScope)first, (ImmutableList)second, composer, RecomposeScopeImplKt.updateChangedFlags(validChanges | 0x1));
        break;
      case 0:
        SocialAuthLayoutKt.SocialAuthEffects((SocialAuthViewModel.UiState)first, (SocialAuthCallbacks)second, composer, RecomposeScopeImplKt.updateChangedFlags(validChanges | 0x1));
        break;
      case 1:
        ReaderMenuScreenKt.ReaderMenuItemRow((ReaderMenuItem)first, (Function0)second, composer, RecomposeScopeImplKt.updateChangedFlags(validChanges | 0x1));
        break;
      case 2:
        AuthorsListViewKt.AuthorsListView((AuthorsListUiState)first, (AuthorsListCallbacks)second, composer, RecomposeScopeImplKt.updateChangedFlags(validChanges | 0x1));
        break;
      case 3:
        // For type 3 first holds the callbacks and second the state. The call passes them swapped,
        // state first, unlike the other branches.
        DebugLogsCallbacks callbacks = (DebugLogsCallbacks)first;
        DebugLogsUiState state = (DebugLogsUiState)second;
        DebugLogsScreenKt.DebugLogsContent(state, callbacks, composer, RecomposeScopeImplKt.updateChangedFlags(validChanges | 0x1));
        break;
      case 4:
        FreezeSubscriptionScreenKt.FreezeSubscriptionScreen((FreezeSubscriptionArgs)first, (ComposeFeatureNavigator)second, composer, RecomposeScopeImplKt.updateChangedFlags(validChanges | 0x1));
        break;
    }
    return Unit.INSTANCE;
  }
}
