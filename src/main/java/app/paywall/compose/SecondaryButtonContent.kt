/*
 * Provides composable content for a small secondary button labelled with the listen-fragment
 * string. A tap calls onClick with the key fixed at construction, so one callback can serve many
 * buttons that are told apart by key.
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

class SecondaryButtonContent(
    private val key: Long,
    private val onClick: (Long) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LitresButton(
            modifier = Modifier.wrapContentWidth(),
            type = ButtonType.Secondary,
            size = ButtonSize.S,
            onClick = { onClick(key) },
            text = stringResource(R.string.listen_fragment),
        )
    }

}
