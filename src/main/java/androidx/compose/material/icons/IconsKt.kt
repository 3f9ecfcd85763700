/*
 * Builds material vector icons as a 24 by 24 dp canvas with one viewport unit per dp, and adds
 * filled black paths to them.
 */
package androidx.compose.material.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

@PublishedApi
internal const val MaterialIconDimension: Float = 24.0f

/**
 * The block receives a fresh builder and must return the builder to be built. Because the viewport
 * and the size are both 24, a coordinate of 12 lands at the center.
 */
public inline fun materialIcon(
    name: String,
    autoMirror: Boolean = false,
    block: Function1<Builder, Builder>,
): ImageVector = block(
    Builder(
        name,
        24.dp,
        24.dp,
        24.0f,
        24.0f,
        autoMirror = autoMirror
    )
).build()

@Deprecated(
    message = "Maintained for binary compatibility. Use version with autoMirror instead.",
    level = DeprecationLevel.HIDDEN,
)
/**
 * Same as the other overload but has no autoMirror argument, and is hidden from source callers.
 */
public inline fun materialIcon(name: String, block: Function1<Builder, Builder>): ImageVector = block(
    Builder(
        name,
        24.dp,
        24.dp,
        24.0f,
        24.0f
    )
).build()

public inline fun Builder.materialPath(
    fillAlpha: Float = 1.0f,
    strokeAlpha: Float = 1.0f,
    pathFillType: PathFillType = DefaultFillType,
    pathBuilder: Function1<PathBuilder, Unit>,
): Builder {
    // Paths are filled with solid black, which tints can replace later. No stroke brush is passed,
    // so the cap, join and width have no visible effect.
    val fill = SolidColor(Color.Black)
    val cap = StrokeCap.Butt
    val join = StrokeJoin.Bevel
    val builder = PathBuilder()
    // The caller's block fills the path nodes before they are added.
    pathBuilder(builder)
    // Each path is added with an empty name.
    return this.addPath(
        builder.nodes,
        pathFillType,
        "",
        fill,
        fillAlpha,
        null,
        strokeAlpha,
        1.0f,
        cap,
        join,
        1.0f
    )
}
