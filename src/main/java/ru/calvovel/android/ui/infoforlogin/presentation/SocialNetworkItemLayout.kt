/*
 * Draws one row for a social network entry with its icon, its label and a button. The button's
 * style and caption depend on whether the entry is attached. Pressing the button passes the whole
 * SocnetItem to onSocNetClick, so the caller gets the same isAttached flag that chose how the
 * button looked. A preview renders an unattached entry.
 */
package ru.calvovel.android.ui.infoforlogin.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.audio.R
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer

@Composable
fun SocialNetworkItemLayout(
    socnetItem: SocnetItem,
    onSocNetClick: (SocnetItem) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The icon is square, with one dimension resource used for both sides. Its content
        // description is formatted from shortName, which is "VK" in the preview.
        Image(
            modifier = Modifier.size(
                dimensionResource(
                    id = ru.calvovel.android.R.dimen.socnet_icon_width
                )
            ),
            imageVector = ImageVector.vectorResource(id = socnetItem.iconId),
            contentDescription = stringResource(
                R.string.social_network_content_description,
                socnetItem.shortName
            )
        )

        LitresSpacer(8.dp)

        // The weighted label fills the space between the spacer and the button, which keeps the
        // button at the row's end.
        Text(
            modifier = Modifier
                .weight(1f),
            text = socnetItem.socnetLabel
        )

        // Attached entries get the tertiary style and the delete caption, while unattached ones
        // get the secondary style and the add caption. Both when blocks test the same flag, so the
        // style and caption always match.
        val type = when {
            socnetItem.isAttached -> ButtonType.Tertiary
            else -> ButtonType.Secondary
        }

        val text = when {
            socnetItem.isAttached -> stringResource(id = R.string.action_delete_anything)
            else -> stringResource(id = R.string.add_label)
        }

        // wrapContentSize keeps the button at its measured size, and the 132dp cap limits it when
        // the caption is long. Unlike the library row, only the button is clickable here.
        LitresButton(
            modifier = Modifier
                .padding(start = 8.dp)
                .wrapContentSize()
                .widthIn(max = 132.dp),
            text = text,
            type = type,
            onClick = { onSocNetClick(socnetItem) }
        )
    }
}

@Preview(showBackground = true)
@Composable
fun SocialNetworkItemLayoutPreview() {
    // With isAttached false, the preview shows the secondary button with the add caption.
    SocialNetworkItemLayout(
        socnetItem = SocnetItem(
            isAttached = false,
            socnetLabel = "Vkontakte",
            iconId = R.drawable.ic_vk_app_icon,
            shortName = "VK"
        ),
        onSocNetClick = {}
    )
}
