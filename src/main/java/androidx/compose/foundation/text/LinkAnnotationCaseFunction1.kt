/*
 * Routes one function object to one of three single-argument behaviours chosen by kind. Kind 0
 * clips a graphics layer to the shape of a link's visible text, and kind 1 inserts captured
 * banners through the DAO using the connection it is given. Any other kind copies a focus change
 * into a state and then passes it to a callback.
 */
package androidx.compose.foundation.text

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.sqlite.SQLiteConnection
import kotlin.math.min
import ru.calvovel.android.core.db.room.banner.BannerDao_Impl
import ru.calvovel.android.core.models.room.BannerEntity

// Single-argument callback over two captured values, selected by [kind].
class LinkAnnotationCaseFunction1(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> {
            val linkAnnotationTextLayoutChange = first as TextLinkScope
            val annotatedString = second as AnnotatedString.Range<LinkAnnotation>
            val mOut = it as GraphicsLayerScope

            val cache =
                linkAnnotationTextLayoutChange.takeIf { it.shouldMeasureLinks() }?.textLayoutResult

            val mIn = cache?.let {
                // The link range is narrowed to the visible text, and a null result also leaves
                // the layer unclipped.
                linkAnnotationTextLayoutChange.b(annotatedString, it)
            }
            val path: Path? = if (cache != null && mIn != null) {
                // The path covers start up to end exclusive, so end - 1 is the last character's
                // box.
                cache.getPathForRange(mIn.start, mIn.end).also { path ->
                    val startBox = cache.getBoundingBox(mIn.start)
                    val endBox = cache.getBoundingBox(mIn.end - 1)
                    // On a single line the path is moved to the leftmost box edge, otherwise only vertically.
                    val left =
                        if (cache.getLineForOffset(mIn.start) == cache.getLineForOffset(mIn.end - 1)) {
                            min(endBox.left, startBox.left)
                        } else {
                            0f
                        }
                    // Translating by the top-left makes the path local to the layer: a start box
                    // with top 40 and left 12 moves the path by (-12, -40).
                    path.translate(-Offset(left, startBox.top))
                }
            } else {
                null
            }
            if (path != null) {
                // The outline ignores size, direction and density and always returns the path
                // computed for this layout.
                mOut.shape = object : Shape {
                    override fun createOutline(
                        size: Size,
                        layoutDirection: LayoutDirection,
                        density: Density
                    ): Outline = Outline.Generic(path)
                }
                // The shape and clip are written only when a path exists, so a missing path leaves
                // the layer's earlier values untouched.
                mOut.clip = true
            }
            Unit
        }
        1 -> {
            val bannerDao_Impl = first as BannerDao_Impl
            val banners = second as List<BannerEntity>
            val _connection = it as SQLiteConnection
            // The banner list is captured and the connection arrives as the argument.
            bannerDao_Impl.insertBanners(_connection, banners)
            Unit
        }

        else -> {
            val focus = first as (Boolean) -> Unit
            val state = second as MutableState<Boolean>
            val it = it as FocusState
            // The state is written before the callback runs, so the callback sees the updated
            // focus value; the callback's result is the branch's result.
            state.value = it.isFocused
            focus(it.isFocused)
        }
    }
}

/** TextLinkScope's private calculateVisibleLinkRange(range, layout) (the link range clipped to the visible text), by reflection. */
@Suppress("UNCHECKED_CAST")
private fun TextLinkScope.b(
    range: AnnotatedString.Range<LinkAnnotation>,
    layoutResult: androidx.compose.ui.text.TextLayoutResult,
): AnnotatedString.Range<LinkAnnotation>? =
    TextLinkScope::class.java.getDeclaredMethod(
        "calculateVisibleLinkRange", AnnotatedString.Range::class.java, androidx.compose.ui.text.TextLayoutResult::class.java,
    ).apply { isAccessible = true }.invoke(this, range, layoutResult) as AnnotatedString.Range<LinkAnnotation>?
