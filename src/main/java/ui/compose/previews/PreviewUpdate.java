/*
 * Runs one of six composable previews, chosen by selector, when called with a Composer and an
 * Integer. The Integer is unboxed, so a null would throw, but its value is ignored. Every branch
 * instead passes the constructor's changed flags, with bit 1 set, through updateChangedFlags and
 * returns Unit.INSTANCE.
 */
package ui.compose.previews;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.belverex.management.presentation.compose.BelverexManagementLayoutKt;
import ru.calvovel.android.dravazo.presentation.compose.shortenned.DravaZoItemWithActionLayoutsKt;
import ru.calvovel.android.bonusannounce.presentation.faq.type.BonusFaqHowLoyaltyProgramWorkLayoutKt;
import ru.calvovel.android.bookcard.presentation.ui.compose.DraftChapterKt;
import ru.calvovel.android.design.compose.AdaptiveHorizontalGridKt;
import ru.calvovel.android.shared.homepage.ui.holders.banner.compose.BannerItemKt;

public final class PreviewUpdate implements Function2 {
  public final int selector;
  public final int changed;

  /**
   * The flags come first and the selector second. Swapping them picks the wrong preview and sends
   * the selector as flags.
   */
  public PreviewUpdate(int changedFlags, int selectorValue) {
    this.selector = selectorValue;
    this.changed = changedFlags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    ((Integer) changedArg).intValue();
    int changedFlags = this.changed;
    // Selectors 0 through 4 map to the explicit cases. Any other value, such as 5 or -1, falls to
    // BannerItemPreview.
    switch (this.selector) {
      case 0:
        // The OR only sets bit 1. For example, changed 6 becomes 7 and changed 7 stays 7 before
        // updateChangedFlags sees it.
        BonusFaqHowLoyaltyProgramWorkLayoutKt.BonusFaqHowLoyaltyProgramWorkLayout(composer,
            RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
      case 1:
        BelverexManagementLayoutKt.BelverexManagementLayoutPreview(composer,
            RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
      case 2:
        DravaZoItemWithActionLayoutsKt.DravaZoItemsWithPromocodesPreview(composer,
            RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
      case 3:
        DraftChapterKt.DraftChapterPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
      case 4:
        AdaptiveHorizontalGridKt.AdaptiveHorizontalGridPreview(composer,
            RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
      default:
        BannerItemKt.BannerItemPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
  }
}
