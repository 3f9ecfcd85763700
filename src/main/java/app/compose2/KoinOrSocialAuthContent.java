/*
 * Re-runs either a Koin multiplatform application setup or the social auth screen, using three
 * stored arguments. caseIndex picks the branch, and first, second and third are cast to that
 * branch's parameter types. Both branches discard the unboxed Integer argument, set bit 0 of
 * changed, pass it through updateChangedFlags, forward defaultMask as stored and return Unit.
 */
package app.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.logger.Level;
import org.koin.core.scope.Scope;
import org.koin.dsl.KoinConfiguration;

import ru.calvovel.android.auth.presentation.social.SocialAuthScreenKt;
import ru.calvovel.android.auth.presentation.social.SocialAuthViewModel;
import ru.calvovel.android.core.di.CoreDependencyProvider;

public final class KoinOrSocialAuthContent implements Function2 {
   /**
    * Only 0 selects the Koin branch; any other value opens the auth screen.
    */
   public final int caseIndex;
   public final Object first;
   public final Object second;
   public final Object third;
   public final int changed;
   public final int defaultMask;

   /**
    * The constructor has the same parameter order as ComposeBlockDispatcher: changed, first,
    * defaultMask, second, caseIndex, third.
    */
   public KoinOrSocialAuthContent(int changed, Object first, int defaultMask, Object second, int caseIndex, Object third) {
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
         // The configuration and log level are forwarded together with the content lambda, which
         // is stored in the third slot.
         KoinApplicationKt.KoinMultiplatformApplication(configuration, level, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultMask);
         return Unit.INSTANCE;
      }
      // The first slot must hold a Koin Scope here, while the second and third hold the dependency
      // provider and view model that the screen receives.
      default: {
         Scope scope = (Scope)this.first;
         CoreDependencyProvider coreDP = (CoreDependencyProvider)this.second;
         SocialAuthViewModel viewModel = (SocialAuthViewModel)this.third;
         Composer composer = (Composer)composerArg;
         ((Integer)forceArg).intValue();
         int changed = this.changed;
         int defaultMask = this.defaultMask;
         // For example, with changed 0 and defaultMask 4, the screen gets updateChangedFlags(1)
         // and 4.
         SocialAuthScreenKt.SocialAuthScreen(scope, coreDP, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultMask);
         return Unit.INSTANCE;
      }
      }
   }
}
