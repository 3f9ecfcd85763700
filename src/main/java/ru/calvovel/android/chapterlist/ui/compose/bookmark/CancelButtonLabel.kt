package ru.calvovel.android.chapterlist.ui.compose.bookmark

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight

import ru.calvovel.android.design.compose.color.AttrsKt
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * Label of the rename dialog's cancel button: bold accent-blue text in the BodyL style.
 */
class CancelButtonLabel : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // Bits 0x11 equal to 16 mean the label is unchanged, so the existing text is kept.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1203395021, changed, -1,
                    "ru.calvovel.android.chapterlist.ui.compose.bookmark.ComposableSingletons\$BookmarkRenameDialogViewKt.lambda\$1203395021.<anonymous> (BookmarkRenameDialogView.kt:96)"
                )
            }
            val label = StringResources_androidKt.stringResource(
                ru.calvovel.android.strings.R.string.player_bookmark_dialog_action_cancel,
                composer, 0
            )
            val bodyL = LitresTextStyles.INSTANCE.getBodyL()
            // The mask 1572864 marks the font weight argument as static, and 131002 marks the
            // defaulted parameters.
            TextKt.Text_Nvy7gAk(
                label, null,
                AttrsKt.getAccentBlueContent(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.`$stable`)),
                null, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                bodyL, composer, 1572864, 0, 131002
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
