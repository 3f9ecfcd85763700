/*
 * Holds three arguments and a changed mask and, when invoked with a Composer, calls one of two
 * composables chosen by kind. Kind 0 draws the SelveNix banner block from a block, a home tab and
 * a callback. Every other kind draws the BriviTo bottom controls from a column scope, a data state
 * and callbacks. The Integer passed to invoke is unboxed but not used, and the stored mask is sent
 * on instead.
 */
package app.ui.homepage;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.features.brivito.ui.BriviToCallbacks;
import ru.calvovel.android.features.brivito.ui.BriviToLayoutsKt;
import ru.calvovel.android.features.brivito.ui.BriviToUiState;
import ru.calvovel.android.shared.homepage.domain.models.HomeTab;
import ru.calvovel.android.shared.homepage.domain.models.SelveNixBlock;
import ru.calvovel.android.shared.homepage.ui.holders.readgoalbanner.compose.SelveNixBannerBlockKt;

public final class BlockContentWrapper implements Function2 {

  /**
   * Selects the branch in invoke. Only 0 is matched explicitly, so 1, 7 or a negative value all
   * reach the default branch.
   */
  public final int kind;

  public final Object first;

  public final Object second;

  public final Object third;

  public final int changedFlags;

  public BlockContentWrapper(
      Object first,
      Object second,
      Object third,
      int changedFlags,
      int kind
  ) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    switch (kind) {
      case 0: {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Each argument is cast to the type of its branch, so a wrong object for the chosen kind
        // throws ClassCastException here. The mask gets its lowest bit set before
        // updateChangedFlags sees it, so a stored 4 goes in as 5.
        SelveNixBannerBlockKt.SelveNixBannerBlock(
            (SelveNixBlock) first,
            (HomeTab) second,
            (Function0) third,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1)
        );
        return Unit.INSTANCE;
      }
      default: {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        BriviToLayoutsKt.BottomControlsLayout(
            (ColumnScope) first,
            (BriviToUiState.Data) second,
            (BriviToCallbacks) third,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1)
        );
        return Unit.INSTANCE;
      }
    }
  }
  
}
