package androidx.compose.material3.carousel

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import org.koin.core.scope.Scope
import ru.calvovel.android.auth.root.AuthViewModel
import ru.calvovel.android.auth.root.ShowScreen
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator

/** Three-argument lambda bodies selected by [kind], each closing over three values. */
class ItemMaskOrAuthScreenLambda(
    @JvmField val scope: Any?,
    @JvmField val shapeOrNavigator: Any?,
    @JvmField val densityOrState: Any?,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        // Kind 0 ignores nothing: p1 receives the outline, p2 is the drawn size and p3 the
        // direction.
        0 -> with(scope as CarouselItemScopeImpl) { maskWithOutline(p1 as Path, p2 as Size, p3 as LayoutDirection, shapeOrNavigator as Shape, densityOrState as Density) }
        else -> {
            // p1 to p3 are passed unchanged to the ColumnScope content as receiver, composer and
            // change flags.
            val koinScope = scope as Scope
            val navigator = shapeOrNavigator as ComposeFeatureNavigator
            // The state's type argument is not checked at runtime, so a wrong value type fails
            // only when screen is read.
            val uiState = densityOrState as State<AuthViewModel.UiState>
            // Layout content: shows the screen of the current UI state
            val content: @Composable ColumnScope.() -> Unit = {
                ShowScreen(uiState.value.screen, koinScope, navigator)
            }
            (content as (Any?, Any?, Any?) -> Any?).invoke(p1, p2, p3)
        }
    }

    /**
     * translate moves every contour in path, including any already present before this call.
     */
    private fun CarouselItemScopeImpl.maskWithOutline(
        path: Path, size: Size, direction: LayoutDirection, shape: Shape, density: Density,
    ) {
        // Limit the item's mask rect to the drawn size
        val intersectedMaskRect = carouselItemDrawInfo.maskRect
            .intersect(size.toRect())
        // Outline of the shape at the mask size, moved to the mask's top-left corner
        path.addOutline(
            shape.createOutline(intersectedMaskRect.size, direction, density)
        )
        path.translate(intersectedMaskRect.topLeft)
    }
}
