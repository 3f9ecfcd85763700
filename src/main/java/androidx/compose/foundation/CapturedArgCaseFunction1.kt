/*
 * Dispatches one of several single-argument callbacks selected by a, with b as the captured object
 * and p0 as the argument. Most branches write p0 into a holder (the text field's touch-mode flag,
 * a coordinates state, a float state or a string state) and return Unit. Others return a built
 * value: a dispose handle, the result of adding lazy-list items, or a Glide request. The
 * reflective helpers at the end reach protected members of AbstractClickableNode and a class
 * private to the library, which the branches cannot call directly. Every a above 8 selects the
 * Glide branch.
 */
package androidx.compose.foundation

import app.di.typed
import androidx.compose.foundation.layout.AlignedOffsetCaseFunction2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutableFloatStateImpl
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import com.bumptech.glide.RequestBuilder
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlin.Unit
import kotlin.jvm.internal.Ref
import ru.calvovel.android.playerx.ui.player.compose.components.PlayerPlaybackSpeedViewKt
import ru.calvovel.android.shared.homepage.ui.holders.simpletaglist.SimpleTagListViewHolder
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.databinding.SliderComposeContainerBinding

class CapturedArgCaseFunction1(
    val b: Any?,
    val a: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        when (a) {
            0 -> {
                val clickableNode = b as ClickableNode
                val offset = p0 as Offset
                // The tap offset is ignored; the click callback runs only while the node is
                // enabled, so a disabled node swallows the tap.
                if (clickableNode.getEnabled()) {
                    clickableNode.getOnClick().invoke()
                }
                return Unit
            }
            1 -> {
                // b is typed Any because its class is private to the library; the helper looks up
                // the constructor from b's runtime class.
                val cachedItemContent = b as Any // the library's private LazyLayoutItemContentFactory.CachedItemContent
                val disposableScope = p0 as DisposableEffectScope
                return `LazyLayoutItemContentFactory$CachedItemContent$createContentLambda$lambda$0$0$0$$inlined$onDispose$1`(cachedItemContent)
            }
            2 -> {
                val legacyTextFieldState = b as LegacyTextFieldState
                val focus = p0 as Boolean
                // The Boolean argument is stored as the touch-mode flag.
                legacyTextFieldState.isInTouchMode = focus
                return Unit
            }
            3 -> {
                val ref = b as Ref.ObjectRef<*>
                // The ref's element must already hold a MutableState of LayoutCoordinates when
                // this runs; a null or different element fails the cast.
                val layoutCoordinates = p0 as LayoutCoordinates
                (ref.element as MutableState<LayoutCoordinates>).value = layoutCoordinates
                return Unit
            }
            4 -> {
                val snapshotMutableFloatState = b as SnapshotMutableFloatStateImpl
                val float = p0 as Float
                // Writing through floatValue updates the snapshot state, so readers of the state
                // see the new value.
                snapshotMutableFloatState.floatValue = float
                return Unit
            }
            5 -> {
                val state = b as MutableState<String>
                val value = p0 as String
                state.value = value
                return Unit
            }
            6 -> {
                val list = b as List<Float>
                val lazyListScope = p0 as LazyListScope
                // Adds a speed row for each value in the list to the lazy list scope and returns
                // whatever addSpeedItems returns.
                return PlayerPlaybackSpeedViewKt.addSpeedItems(list, lazyListScope)
            }
            7 -> {
                val holder = b as SimpleTagListViewHolder
                val sliderBinding = p0 as SliderComposeContainerBinding
                val stability = SimpleTagListViewHolder::class.java.getField("\$stable").getInt(null)
                // The compose container gets a tracked composable lambda whose body is case 3 of
                // AlignedOffsetCaseFunction2 bound to this holder; the integer is its composition
                // key.
                sliderBinding.composeContainer.setContent(
                    composableLambdaInstance(
                        -627611883,
                        true,
                        AlignedOffsetCaseFunction2(holder, 3)
                    ).typed()
                )
                return Unit
            }
            8 -> {
                val function = b as Function0<*>
                val index = p0 as Int
                // The index is ignored, so every index triggers the same callback.
                function.invoke()
                return Unit
            }
            else -> {
                val holder = b as ArtSliderTileItem
                val glideRequest = p0 as RequestBuilder<*>
                // Content that needs limited access gets a blur transformation; any other content
                // has its transformations removed with dontTransform.
                return if (holder.needLimitAccess()) {
                    glideRequest.transform(BlurTransformation(100, 1))
                } else {
                    glideRequest.dontTransform()
                }
            }
        }
    }
}

/** AbstractClickableNode's protected enabled flag, by reflection. */
private fun ClickableNode.getEnabled(): Boolean =
    AbstractClickableNode::class.java.getDeclaredMethod("getEnabled").apply { isAccessible = true }.invoke(this) as Boolean

/** AbstractClickableNode's protected onClick callback, by reflection. */
@Suppress("UNCHECKED_CAST")
private fun ClickableNode.getOnClick(): () -> Unit =
    AbstractClickableNode::class.java.getDeclaredMethod("getOnClick").apply { isAccessible = true }.invoke(this) as () -> Unit

/** CachedItemContent's DisposableEffect onDispose result (the library's inlined onDispose object), built by reflection. */
private fun `LazyLayoutItemContentFactory$CachedItemContent$createContentLambda$lambda$0$0$0$$inlined$onDispose$1`(
    cachedItemContent: Any,
): Any =
    Class.forName("androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory\$CachedItemContent\$createContentLambda\$lambda\$0\$0\$0\$\$inlined\$onDispose\$1")
        .getDeclaredConstructor(cachedItemContent.javaClass).apply { isAccessible = true }
        .newInstance(cachedItemContent)
