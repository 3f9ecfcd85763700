/*
 * Renders the tablet variant of the authorization content into a caller-provided ColumnScope: a
 * top app bar coloured with the dialog background, the header content in a padded column, and an
 * optional footer.
 */
package app.authlayout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.backgroundDialog
import ru.calvovel.android.design.compose.components.LitresTopAppBar

class TabletLayoutContent(
    val onNavigateBack: () -> Unit,
    val onMenuClick: () -> Unit,
    val horizontalPadding: Dp,
    val bottomPadding: Dp,
    val headerContent: @Composable ColumnScope.() -> Unit,
    val footerContent: (@Composable ColumnScope.() -> Unit)?,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        LitresTopAppBar(
            modifier = Modifier,
            onNavigationClick = onNavigateBack,
            onCloseClick = onMenuClick,
            containerColor = MaterialTheme.colorScheme.backgroundDialog,
        )
        // Unlike the phone sheet, the bottom inset comes straight from bottomPadding rather than
        // depending on whether the flow can be dismissed.
        Column(
            modifier = Modifier
                .padding(
                    PaddingValues(
                        start = horizontalPadding,
                        top = 0.dp,
                        end = horizontalPadding,
                        bottom = bottomPadding,
                    ),
                ),
        ) {
            headerContent()
        }
        // The footer receives the caller's scope, not the padded Column's. It is therefore laid
        // out in the outer column without the horizontal inset.
        footerContent?.invoke(scope)
    }
}
