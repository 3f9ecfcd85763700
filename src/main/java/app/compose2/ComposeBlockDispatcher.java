/*
 * Re-runs one of three composable calls, using arguments stored when the object is built. The
 * caseIndex field picks the call, and first, second and third hold its arguments in order. The
 * changed and defaultMask fields hold the flags captured with them. invoke takes a Composer and an
 * Integer, sets the low bit of changed, passes it through updateChangedFlags, forwards defaultMask
 * unchanged, and returns Unit.
 */
package app.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.logger.Level;
import org.koin.core.scope.Scope;
import org.koin.dsl.KoinConfiguration;

import ru.calvovel.android.dravazo.presentation.compose.shortenned.ShortennedDravaZoBothPricesKt;
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItemPrice;
import ru.calvovel.android.firstsessiononboarding.screens.WidgetsKt;
import ru.calvovel.android.firstsessiononboarding.viewmodel.OnboardingCallbacks;
import ru.calvovel.android.firstsessiononboarding.viewmodel.OnboardingScreenStateUi;

public final class ComposeBlockDispatcher implements Function2 {
   /**
    * Branch selector: 0 runs KoinApplication, 1 runs BothPriceModelsBlock, and every other value
    * falls through to ActionButtons.
    */
   public final int caseIndex;
   public final Object first;
   public final Object second;
   public final Object third;
   /**
    * Bit flags from the original call; invoke never passes them on as stored but always ORs in 1
    * first.
    */
   public final int changed;
   public final int defaultMask;

   /**
    * Parameter order differs from field order, so changed comes first, caseIndex fifth and third
    * last; swapping the two int positions silently picks another branch.
    */
   public ComposeBlockDispatcher(int changed, Object first, int defaultMask, Object second, int caseIndex, Object third) {
      this.caseIndex = caseIndex;
      this.first = first;
      this.second = second;
      this.third = third;
      this.changed = changed;
      this.defaultMask = defaultMask;
   }

   @Override
   public final Object invoke(Object composerArg, Object forceArg) {
      switch(this.caseIndex) {
      case 0: {
         KoinConfiguration configuration = (KoinConfiguration)this.first;
         Level level = (Level)this.second;
         Function2 content = (Function2)this.third;
         Composer composer = (Composer)composerArg;
         ((Integer)forceArg).intValue();
         int changed = this.changed;
         int defaultMask = this.defaultMask;
         ProvidableCompositionLocal<Scope> scopeLocal = KoinApplicationKt.a;
         // For example, changed 6 becomes 7 before updateChangedFlags remaps it for the callee.
         KoinApplicationKt.KoinApplication(configuration, level, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultMask);
         return Unit.INSTANCE;
      }
      case 1: {
         Modifier modifier = (Modifier)this.first;
         DravaZoItemPrice.RenewablePrice.BothPrice price = (DravaZoItemPrice.RenewablePrice.BothPrice)this.second;
         // The third slot must hold a MutableState in this branch; the cast fails with
         // ClassCastException otherwise.
         MutableState expanded = (MutableState)this.third;
         Composer composer = (Composer)composerArg;
         ((Integer)forceArg).intValue();
         int changed = this.changed;
         int defaultMask = this.defaultMask;
         ShortennedDravaZoBothPricesKt.BothPriceModelsBlock(modifier, price, expanded, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultMask);
         return Unit.INSTANCE;
      }
      // Any caseIndex other than 0 or 1, such as 2 or -1, lands here, so the fields must then hold
      // a Modifier, an OnboardingScreenStateUi and OnboardingCallbacks.
      default: {
         Modifier modifier = (Modifier)this.first;
         OnboardingScreenStateUi state = (OnboardingScreenStateUi)this.second;
         OnboardingCallbacks callbacks = (OnboardingCallbacks)this.third;
         Composer composer = (Composer)composerArg;
         ((Integer)forceArg).intValue();
         int changed = this.changed;
         int defaultMask = this.defaultMask;
         float smallPadding = WidgetsKt.smallSize;
         WidgetsKt.ActionButtons(modifier, state, callbacks, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultMask);
         return Unit.INSTANCE;
      }
      }
   }
}
