/*
 * Wraps auth screen content in a root container with a top app bar and a padded column, and sizes
 * the container by display breakpoint. On phones the container fills the screen without a shape.
 * Otherwise it is a 460 dp wide card with 16 dp rounded corners whose height follows its content.
 * The fullScreen flag turns off the bottom margin, and on phones it also turns off the container's
 * insets.
 */
package ru.calvovel.android.auth.presentation.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import ru.calvovel.android.auth.R
import ru.calvovel.android.commons.extensions.getDisplayBreakpoint
import ru.calvovel.android.commons.models.DisplayBreakpoint
import ru.calvovel.android.design.compose.components.LitresRootContainer
import ru.calvovel.android.design.compose.components.LitresTopAppBar

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AuthLayout(
    onBackClick: (() -> Unit)?,
    onActionClick: (() -> Unit)?,
    fullScreen: Boolean = false,
    content: @Composable ColumnScope.() -> Unit
) {
    // The same margin is used for the start, end and (when not full screen) bottom padding of the
    // content column.
    val horizontalMargin = dimensionResource(id = R.dimen.auth_horizontal_margin)
    val displayBreakpoint = getDisplayBreakpoint(LocalContext.current)
    // Any breakpoint other than PHONE gets the fixed-width card layout below.
    val isPhone = displayBreakpoint == DisplayBreakpoint.PHONE

    val modifierContainer = if (isPhone) {
        Modifier.fillMaxSize()
    } else {
        Modifier
            .width(460.dp)
            .wrapContentHeight()
    }
    // A null shape is passed on phones, so only the wider layouts get the rounded card corners.
    val containerShape = if (isPhone) null else RoundedCornerShape(16.dp)
    // Test tags are exposed as resource ids for every child, and insets are applied only on a
    // phone that is not in fullScreen mode.
    LitresRootContainer(
        modifier = modifierContainer.semantics(
            properties = { testTagsAsResourceId = true }
        ),
        shape = containerShape,
        applyInsets = isPhone && !fullScreen
    ) {
        // The back and close callbacks are nullable and are passed on as they are to the app bar.
        LitresTopAppBar(
            onBackClick = onBackClick,
            onCloseIconClick = onActionClick
        )
        // The top padding is zero because the app bar already sits directly above the column.
        Column(
            modifier = Modifier.padding(
                PaddingValues(
                    start = horizontalMargin,
                    top = 0.dp,
                    end = horizontalMargin,
                    bottom = if (fullScreen) 0.dp else horizontalMargin
                )
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            content()
        }
    }
}
