/*
 * Re-runs one of five composable calls that each take two stored arguments plus a Composer and a
 * changed mask. The caseIndex field picks the branch, and first and second are cast to the types
 * that branch's callee expects. Each branch unboxes the second invoke argument without using it,
 * sets bit 0 of changed, maps it through updateChangedFlags and returns Unit. Unlike the
 * three-argument dispatchers, no default mask is stored or forwarded.
 */
package app.compose2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.KoinApplication;
import org.koin.core.scope.Scope;

import ru.calvovel.android.solnovio.ui.layout.SolnoVioErrorLayoutKt;
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.errorblock.FooterState;
import ru.calvovel.android.paywall.ui.SequencePriceItemData;
import ru.calvovel.android.paywall.ui.screens.SequencePaywallDataLayoutKt;
import ru.calvovel.android.subscription.congratulation.presentation.PurchaseCongratulationScreenKt;
import ru.calvovel.android.ui.fragments.booklists.compose.BooksListFooterKt;

public final class ComposeScreenDispatcher implements Function2 {
   /**
    * Branch selector: 0 is the isolated Koin context, 1 the sale sequence button, 2 the error
    * layout, 3 the navigation effect, and anything else the books list footer.
    */
   public final int caseIndex;
   public final Object first;
   public final Object second;
   /**
    * Flags captured with the original call; each branch passes changed | 1, so a stored 0 reaches
    * updateChangedFlags as 1.
    */
   public final int changed;

   /**
    * caseIndex is the third parameter, between the two object slots, so callers must keep this
    * order.
    */
   public ComposeScreenDispatcher(int changed, Object first, int caseIndex, Object second) {
      this.caseIndex = caseIndex;
      this.first = first;
      this.second = second;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object forceArg) {
      // There are no bounds checks, so an out-of-range index such as 7 quietly runs the footer
      // branch.
      switch(this.caseIndex) {
      case 0: {
         KoinApplication application = (KoinApplication)this.first;
         Function2 content = (Function2)this.second;
         Composer composer = (Composer)composerArg;
         ((Integer)forceArg).intValue();
         int changed = this.changed;
         ProvidableCompositionLocal<Scope> scopeLocal = KoinApplicationKt.a;
         // The first slot must hold a KoinApplication instance here, not a configuration.
         KoinApplicationKt.KoinIsolatedContext(application, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
         return Unit.INSTANCE;
      }
      case 1: {
         SequencePriceItemData sequenceBlockData = (SequencePriceItemData)this.first;
         Function1 onButtonClick = (Function1)this.second;
         Composer composer = (Composer)composerArg;
         ((Integer)forceArg).intValue();
         int changed = this.changed;
         // onButtonClick is passed through as a raw Function1; its parameter type is not checked
         // in this class.
         SequencePaywallDataLayoutKt.SaleSequenceButton(sequenceBlockData, onButtonClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
         return Unit.INSTANCE;
      }
      case 2: {
         PaddingValues contentPadding = (PaddingValues)this.first;
         Function0 onRetryClick = (Function0)this.second;
         Composer composer = (Composer)composerArg;
         ((Integer)forceArg).intValue();
         int changed = this.changed;
         // The retry callback is a Function0 handed to the layout unchanged.
         SolnoVioErrorLayoutKt.SolnoVioErrorLayout(contentPadding, onRetryClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
         return Unit.INSTANCE;
      }
      case 3: {
         Flow action = (Flow)this.first;
         ComposeFeatureNavigator composeFeatureNavigator = (ComposeFeatureNavigator)this.second;
         Composer composer = (Composer)composerArg;
         ((Integer)forceArg).intValue();
         int changed = this.changed;
         // The first slot holds a Flow of actions, which is forwarded together with the navigator.
         PurchaseCongratulationScreenKt.handleNavigationActionEffect(action, composeFeatureNavigator, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
         return Unit.INSTANCE;
      }
      // Reached for caseIndex 4 and for every other value not matched above.
      default: {
         FooterState footerState = (FooterState)this.first;
         Function0 onRetryPress = (Function0)this.second;
         Composer composer = (Composer)composerArg;
         ((Integer)forceArg).intValue();
         int changed = this.changed;
         // footerState and onRetryPress are forwarded in the same order they were stored.
         BooksListFooterKt.BooksListFooter(footerState, onRetryPress, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
         return Unit.INSTANCE;
      }
      }
   }
}
