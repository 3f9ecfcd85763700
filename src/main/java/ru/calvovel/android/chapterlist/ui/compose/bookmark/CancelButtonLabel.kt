/*
 * Renders the cancel button's label: the localized cancel string, bold, in the theme's accent-blue
 * content colour, using the bodyL style. The row scope it receives is not used.
 */
package ru.calvovel.android.chapterlist.ui.compose.bookmark

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.typography.LitresTextStyles

class CancelButtonLabel : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(
        scope: RowScope
    ) {
        // ComposableSingletons$BookmarkRenameDialogViewKt.lambda$1203395021 (BookmarkRenameDialogView.kt:96)
        val label = stringResource(
            ru.calvovel.android.strings.R.string.player_bookmark_dialog_action_cancel
        )
        // Text merges its style with the explicit arguments, so the bold weight takes precedence
        // over any weight set in bodyL.
        val bodyL = LitresTextStyles.bodyL
        // The font weight is the only argument given besides the text, colour and style.
        Text(
            text = label,
            color = MaterialTheme.colorScheme.accentBlueContent,
            fontWeight = FontWeight.Bold,
            style = bodyL
        )
    }
}
