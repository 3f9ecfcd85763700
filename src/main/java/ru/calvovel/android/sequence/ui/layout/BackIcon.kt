package ru.calvovel.android.sequence.ui.layout

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.calvovel.android.commons.R
import ru.calvovel.android.strings.R as RCore

/**
 * The app bar's back button: the back icon tinted with [color]; a tap runs [action].
 */
@Composable
fun BackIcon(color: Color, action: () -> Unit) {
    IconButton(onClick = action) {
        Icon(
            painter = painterResource(id = R.drawable.back_icon_white),
            contentDescription = stringResource(id = RCore.string.toolbar_up_button_action_content_description),
            tint = color
        )
    }
}
