/*
 * Holds a parameterless composable that draws a close icon tinted with the theme's primary content
 * color.
 */
package ru.calvovel.android.auth.presentation.compose

import androidx.compose.material.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ru.calvovel.android.auth.R
import ru.calvovel.android.design.compose.color.contentPrimary

/**
 * The content description is read from a string resource during composition, so it follows the
 * current locale.
 */
val CloseIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = stringResource(R.string.rate_dialog_close_content_desc),
        tint = MaterialTheme.colorScheme.contentPrimary
    )
}
