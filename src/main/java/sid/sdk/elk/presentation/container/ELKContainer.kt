/*
 * Renders ELKScreen with the given parameters, inside a modifier chain that sizes to content
 * height, passes nested scrolling through to the enclosing Android view hierarchy and animates
 * size changes. It also caps the length of the container name.
 */
package sid.sdk.elk.presentation.container

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.fragment.app.FragmentActivity
import sid.sdk.elk.presentation.container.models.ELKContainerParameters
import sid.sdk.ui.screens.compose.elk.root.ELKScreen

@Composable
internal fun ELKContainer(
    modifier: Modifier = Modifier,
    activity: () -> FragmentActivity,
    parameters: ELKContainerParameters = ELKContainerParameters(),
) {
    with(parameters) {
        // The name passed on is cut to its first 36 characters, so a 40-character name loses its
        // last 4; a null name stays null.
        ELKScreen(
            modifier = modifier
                .wrapContentHeight()
                .nestedScroll(rememberNestedScrollInteropConnection())
                .animateContentSize(),
            activity = activity,
            parameters = copy(
                containerName = containerName?.take(36)
            )
        )
    }
}
