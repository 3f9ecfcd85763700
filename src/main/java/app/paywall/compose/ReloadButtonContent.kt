/*
 * Provides composable content for a small secondary button sized to its content. It shows the
 * reload label and passes each tap straight to the onClick given at construction.
 */
package app.paywall.compose

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.strings.R

class ReloadButtonContent(private val onClick: () -> Unit) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // stringResource resolves the label during composition, so it follows the current
        // configuration.
        LitresButton(
            modifier = Modifier.wrapContentWidth(),
            type = ButtonType.Secondary,
            size = ButtonSize.S,
            text = stringResource(id = R.string.reload),
            onClick = onClick,
        )
    }

}
