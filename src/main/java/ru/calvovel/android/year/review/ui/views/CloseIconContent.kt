package ru.calvovel.android.year.review.ui.views

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import ru.calvovel.android.design.compose.color.contentPrimary

/**
 * The close button CloseIcon draws: the close icon in an icon button that calls [onClick].
 */
@Composable
internal fun CloseIconContent(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier,
    ) {
        Icon(
            painter = painterResource(ru.calvovel.android.commons.R.drawable.ic_close_24),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.contentPrimary,
        )
    }
}
