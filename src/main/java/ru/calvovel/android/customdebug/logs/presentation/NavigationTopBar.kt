package ru.calvovel.android.customdebug.logs.presentation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.calvovel.android.design.R as DesignR
import ru.calvovel.android.design.compose.color.getContentPrimary

/**
 * Top bar of the debug screens: a back arrow that calls [onNavIconClick] and the [text] title.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
internal fun NavigationTopBar(
    text: String,
    onNavIconClick: () -> Unit,
) {
    val contentColor = MaterialTheme.colorScheme.getContentPrimary()
    TopAppBar(
        title = { Text(text = text, color = contentColor) },
        navigationIcon = {
            IconButton(onClick = onNavIconClick) {
                Icon(
                    tint = contentColor,
                    painter = painterResource(DesignR.drawable.ic_arrow_back_24),
                    contentDescription = stringResource(id = DesignR.string.accessibility_back_button_navigation)
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.background,
        ),
    )
}
