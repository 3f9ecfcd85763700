/*
 * Shows a small secondary button with the shared copy caption, which passes the given label, text
 * and link to copyToClipboard when tapped.
 */
package ru.calvovel.android.customdebug.pushgeneration.presentation

import android.content.Context
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.calvovel.android.customdebug.pushgeneration.R
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton

@Composable
internal fun PushInfoCopyButton(
    context: Context,
    label: String,
    text: String,
    link: String,
) {
    LitresButton(
        type = ButtonType.Secondary,
        size = ButtonSize.S,
        text = stringResource(R.string.push_generation_copy_button),
        onClick = remember(context, label, text, link) {
            {
                copyToClipboard(
                    context = context,
                    label = label,
                    text = text,
                    link = link,
                )
            }
        },
        modifier = Modifier.wrapContentWidth()
    )
}
