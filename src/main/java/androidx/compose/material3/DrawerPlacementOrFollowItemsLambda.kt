@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.material3

import app.di.typed
import androidx.compose.foundation.b2_2
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.layout.d0_2
import androidx.compose.foundation.text.MergedBodyFunction1
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.Placeable

import kotlinx.collections.immutable.ImmutableList

import ru.calvovel.android.follows.ui.layout.FollowLayoutNewFollowPersonsBlockLoadedLambdaInlinedItemsClosure0x0x1
import ru.calvovel.android.follows.ui.layout.FollowLayoutNewFollowPersonsBlockLoadedLambdaInlinedItemsClosure0x0x2
import ru.calvovel.android.follows.ui.layout.FollowLayoutNewFollowPersonsBlockLoadedLambdaInlinedItemsClosure0x0x3

// Two lambdas sharing one class: branch 0 places the drawer content, branch 1 fills a LazyRow of follow items.
class DrawerPlacementOrFollowItemsLambda : Function1<Any?, Any?> {
    @JvmField val branch: Int

    @JvmField val first: Any

    @JvmField val second: Any

    @JvmField val third: Any

    @JvmField val intValue: Int

    @JvmField val fourth: Any

    constructor(
        intValue: Int,
        fourth: Function0<*>,
        second: Function1<*, *>,
        third: Function1<*, *>,
        first: ImmutableList<*>,
    ) {
        // This constructor always sets branch 1 (the follow items list); the other constructor
        // always sets branch 0.
        branch = 1
        this.first = first
        this.second = second
        this.third = third
        this.intValue = intValue
        this.fourth = fourth
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(param0: Any?): Any? {
        when (branch) {
            0 -> {
                val drawerState = first as DrawerState
                val placeables = second as ArrayList<*>
                val hasBeenShown = third as MutableState<Boolean>
                val drawerWidth = fourth as MutableFloatState
                val scope = param0 as Placeable.PlacementScope
                // Re-anchor only when the drawer is shown for the first time or when the stored
                // Closed position no longer equals the negated width.
                val positionOf = drawerState.anchoredDraggableState.anchors.positionOf(DrawerValue.Closed)
                // Closed sits one full drawer width off-screen to the left, e.g. a 300-pixel width
                // gives a Closed anchor at -300.
                val anchorOffset = -intValue.toFloat()
                if (!NavigationDrawerKt.`_access$ModalNavigationDrawer_FHprtrg$lambda$5`(hasBeenShown) ||
                    positionOf != anchorOffset
                ) {
                    // The shown flag is set once, on the first pass, so later passes re-anchor
                    // only when the width changes.
                    if (!NavigationDrawerKt.`_access$ModalNavigationDrawer_FHprtrg$lambda$5`(hasBeenShown)) {
                        NavigationDrawerKt.`_access$ModalNavigationDrawer_FHprtrg$lambda$6`(hasBeenShown, true)
                    }
                    NavigationDrawerKt.`_access$ModalNavigationDrawer_FHprtrg$lambda$9`(drawerWidth, anchorOffset)
                    // The anchors are rebuilt from the just-updated width state, so updating the
                    // width first is what makes them match the new offset.
                    drawerState.anchoredDraggableState.updateAnchors(
                        DraggableAnchors<DrawerValue>(d0_2(drawerWidth, 4).typed()),
                    )
                }
                val size = placeables.size
                // Each placeable goes at the origin; placeRelative mirrors the x position under
                // right-to-left layout.
                for (i in 0 until size) {
                    with(scope) {
                        (placeables[i] as Placeable).placeRelative(0, 0)
                    }
                }
                return Unit
            }
            else -> {
                val persons = first as ImmutableList<*>
                val onFirstAction = second as Function1<*, *>
                val onSecondAction = third as Function1<*, *>
                val onClick = fourth as Function0<*>
                val scope = param0 as LazyListScope
                val keyLambda = MergedBodyFunction1(9)
                val contentTypeLambda = b2_2(6)
                // The item count comes from the list size, and the key and content type of index i
                // are derived from persons[i].
                scope.items(
                    persons.size,
                    FollowLayoutNewFollowPersonsBlockLoadedLambdaInlinedItemsClosure0x0x1(keyLambda.typed(), persons),
                    FollowLayoutNewFollowPersonsBlockLoadedLambdaInlinedItemsClosure0x0x2(contentTypeLambda.typed(), persons),
                    composableLambdaInstance(
                        802480018,
                        true,
                        FollowLayoutNewFollowPersonsBlockLoadedLambdaInlinedItemsClosure0x0x3(
                            persons,
                            onFirstAction,
                            onSecondAction,
                            intValue,
                            onClick,
                        ),
                    ) as @Composable LazyItemScope.(Int) -> Unit,
                )
                return Unit
            }
        }
    }

    /**
     * The drawer constructor stores the drawer width as intValue; the follow constructor uses
     * intValue as a plain value passed to each item.
     */
    constructor(
        first: DrawerState,
        intValue: Int,
        second: ArrayList<*>,
        third: MutableState<*>,
        fourth: MutableFloatState,
    ) {
        branch = 0
        this.first = first
        this.intValue = intValue
        this.second = second
        this.third = third
        this.fourth = fourth
    }
}
