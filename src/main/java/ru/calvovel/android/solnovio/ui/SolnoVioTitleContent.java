/*
 * Composable title slot of the SolnoVio top app bar: when a comment count is present it shows the
 * comments_with_count string formatted with that number, otherwise it draws nothing.
 */
package ru.calvovel.android.solnovio.ui;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.design.compose.color.AttrsKt;
import ru.calvovel.android.design.compose.typography.LitresTextStyles;

public final class SolnoVioTitleContent implements Function2 {
  public final Integer commentsCount;

  public SolnoVioTitleContent(Integer commentsCount) {
    this.commentsCount = commentsCount;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    int changed = ((Integer) changedArg).intValue();
    // Skips the body and keeps the previous title when the two low bits of changed equal 2 and the
    // composer allows skipping.
    if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
      composer.skipToGroupEnd();
    } else {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-1133450220, changed, -1, "ru.calvovel.android.solnovio.ui.SolnoVioTopAppBar.<anonymous> (SolnoVioScreen.kt:138)");
      }
      Integer count = this.commentsCount;
      // The null and non-null branches open replace groups with different keys, so moving between
      // no count and a count swaps the group instead of reusing its slots.
      if (count == null) {
        composer.startReplaceGroup(417414457);
        composer.endReplaceGroup();
      } else {
        composer.startReplaceGroup(417414458);
        int countValue = count.intValue();
        // For a count of 5, the string resource is formatted with 5 as its single argument.
        String title = StringResources_androidKt.stringResource(ru.calvovel.android.strings.R.string.comments_with_count, new Object[]{Integer.valueOf(countValue)}, composer, 0);
        TextStyle bodyL = LitresTextStyles.INSTANCE.getBodyL();
        // Text uses the theme's contentPrimary colour and the bodyL text style.
        TextKt.Text_Nvy7gAk(title, null, AttrsKt.getContentPrimary(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyL, composer, 0, 0, 131066);
        composer.endReplaceGroup();
      }
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
    return Unit.INSTANCE;
  }
}
