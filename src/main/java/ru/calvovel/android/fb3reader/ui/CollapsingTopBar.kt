package ru.calvovel.android.fb3reader.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.calvovel.android.design.compose.components.litresTopAppBarColors
import ru.calvovel.android.reader.base.ReaderSettingTheme
import ru.calvovel.android.design.R

/**
 * Top bar of the reader's compose screens in the reader theme's colours: a back arrow and, when
 * [titleRes] is given, a title. With [enableCollapse] the bar uses the exit-until-collapsed
 * behaviour of the material top bar.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun CollapsingTopBar(
    @StringRes titleRes: Int?,
    enableCollapse: Boolean,
    theme: ReaderSettingTheme,
    onBackClick: () -> Unit,
) {
    TopAppBar(
        title = { if (titleRes != null) Text(text = stringResource(titleRes)) },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(
                    tint = theme.foregroundColor,
                    painter = painterResource(R.drawable.ic_arrow_back_24),
                    contentDescription = stringResource(id = R.string.accessibility_back_button_navigation)
                )
            }
        },
        windowInsets = WindowInsets.statusBars,
        colors = TopAppBarDefaults.litresTopAppBarColors(
            containerColor = theme.backgroundColor,
            contentColor = theme.foregroundColor
        ),
        scrollBehavior = if (enableCollapse) TopAppBarDefaults.exitUntilCollapsedScrollBehavior() else null
    )
}
