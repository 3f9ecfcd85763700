/*
 * Re-runs either KoinContext or the player chapter time view from two stored arguments plus
 * changed and defaultMask flags. Case 0 follows the shared pattern of setting bit 0 of changed,
 * mapping it through updateChangedFlags and returning Unit. The default branch instead forwards
 * the raw flags and the unboxed Integer to a helper and returns that helper's result.
 */
package app.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.Koin;
import org.koin.core.scope.Scope;

import ru.calvovel.android.playerx.ui.player.compose.components.player.PlayerChapterTimeViewKt;

public final class KoinContextOrChapterTimeBlock implements Function2 {
   public final int caseIndex;
   public final Object first;
   public final Object second;
   public final int changed;
   public final int defaultMask;

   /**
    * Both int flags come before caseIndex here, unlike in the sibling dispatchers.
    */
   public KoinContextOrChapterTimeBlock(int changed, int defaultMask, int caseIndex, Object first, Object second) {
      this.caseIndex = caseIndex;
      this.first = first;
      this.second = second;
      this.changed = changed;
      this.defaultMask = defaultMask;
   }

   @Override
   public final Object invoke(Object composerArg, Object forceArg) {
      switch(this.caseIndex) {
      case 0: {
         Koin koin = (Koin)this.first;
         Function2 content = (Function2)this.second;
         Composer composer = (Composer)composerArg;
         ((Integer)forceArg).intValue();
         int changed = this.changed;
         int defaultMask = this.defaultMask;
         ProvidableCompositionLocal<Scope> scopeLocal = KoinApplicationKt.a;
         // For example, changed 2 is passed as updateChangedFlags(3).
         KoinApplicationKt.KoinContext(koin, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultMask);
         return Unit.INSTANCE;
      }
      default: {
         Modifier modifier = (Modifier)this.first;
         State progress = (State)this.second;
         Composer composer = (Composer)composerArg;
         // Unlike case 0, this value is used and passed on as the last argument.
         int force = (Integer)forceArg;
         int changed = this.changed;
         int defaultMask = this.defaultMask;
         // The helper receives changed unmodified, with no | 1 and no updateChangedFlags, and its
         // argument order puts the flags before the composer.
         return PlayerChapterTimeViewKt.invokePlayerChapterTimeView(modifier, progress, changed, defaultMask, composer, force);
      }
      }
   }
}
