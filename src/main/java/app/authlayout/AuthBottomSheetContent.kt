/*
 * Draws the shared content of the authorization bottom sheet: a small rounded drag handle, a top
 * app bar, the caller's body inside a horizontally padded column, and an optional footer below it.
 * All behaviour comes in through the constructor. invoke renders it through callComposable with
 * the composer it is given.
 */
package app.authlayout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.di.callComposable
import ru.calvovel.android.design.compose.color.contentGray5
import ru.calvovel.android.design.compose.components.LitresTopAppBar

class AuthBottomSheetContent(
    val onNavigateBack: () -> Unit,
    val onMenuClick: () -> Unit,
    val removeBottomPadding: Boolean,
    val horizontalPadding: Dp,
    val bodyContent: @Composable ColumnScope.() -> Unit,
    val footerContent: (@Composable ColumnScope.() -> Unit)?,
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * The received scope is not used; everything is laid out in a new Column. The footer below
     * therefore receives that Column's scope rather than the caller's.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = callComposable(composer, 0) {
        Column {
            // drag handle
            Box(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .size(
                        width = 32.dp,
                        height = 4.dp,
                    )
                    .clip(RoundedCornerShape(20))
                    .background(
                        color = MaterialTheme.colorScheme.contentGray5,
                    )
                    .align(alignment = Alignment.CenterHorizontally),
            )
            // The navigation icon calls onNavigateBack and the close icon calls onMenuClick, so
            // the same bar serves both going back and closing.
            LitresTopAppBar(onNavigationClick = onNavigateBack, onCloseClick = onMenuClick)
            Column(
                modifier = Modifier
                    .padding(
                        PaddingValues(
                            start = horizontalPadding,
                            top = 0.dp,
                            end = horizontalPadding,
                            bottom = if (removeBottomPadding) {
                                // When removeBottomPadding is true the body gets no bottom inset.
                                // Otherwise the bottom gap equals horizontalPadding: for example
                                // 16.dp gives 16.dp on the left, right and bottom and nothing on
                                // top.
                                0.dp
                            } else {
                                horizontalPadding
                            },
                        ),
                    ),
            ) {
                bodyContent()
            }
            // The footer sits outside the padded body column, so it is not inset by
            // horizontalPadding. A null footer renders nothing.
            footerContent?.invoke(this)
        }
    }
}
