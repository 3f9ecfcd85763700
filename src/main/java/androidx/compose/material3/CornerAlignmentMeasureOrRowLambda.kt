package androidx.compose.material3

import app.di.callComposable
import app.di.typed
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.subscription.R

// Kind 0 measures a slider thumb; any other kind draws the "change plan" tile title row.
class CornerAlignmentMeasureOrRowLambda(
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind and argument types must match, or these casts throw ClassCastException.
                val scope = p0 as MeasureScope
                val measurable = p1 as Measurable
                val constraints = p2 as Constraints
                val placeable = measurable.measure(constraints)
                // The alignment line sits at half the measured height, so a 48 px tall placeable
                // reports 24.
                val placeableY = placeable.height / 2
                return scope.layout(
                    placeable.width,
                    placeable.height,
                    mapOf(CornerSizeAlignmentLine to placeableY),
                    androidx.compose.foundation.lazy.TargetKindDispatchFunction(placeable, 3).typed()
                )
            }
            else -> {
                val scope = p0 as RowScope
                // The star icon is fixed at 20 dp whatever the row height.
                callComposable(p1 as Composer, p2 as Int) {
                val modifier: Modifier = Modifier.size(20.dp)
                // With a null content description, accessibility services treat the icon as
                // decorative and only the title is read.
                Image(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_plan_star_blue),
                    contentDescription = null,
                    modifier = modifier
                )
                // A 6 dp gap separates the icon from the title.
                scope.LitresSpacer(6.dp)
                Text(
                    text = stringResource(ru.calvovel.android.strings.R.string.change_subscription_plan_tile_title),
                    color = MaterialTheme.colorScheme.contentPrimary,
                    fontWeight = FontWeight.Bold,
                    style = LitresTextStyles.bodyM
                )
                }
                // This branch only emits UI and returns Unit.
                return Unit
            }
        }
    }
}
