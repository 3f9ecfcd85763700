/*
 * Packs many single-argument lambda bodies into one function, choosing the body by branch and
 * casting the captured value and the argument as that body requires. Some bodies only perform side
 * effects on captured state, such as app bar height, slider thumb size or author callbacks. Others
 * compute values: a mapped float, an identity match, empty preferences after corruption, a
 * navigation graph registration, a fading-edge draw, or lazy list items. A mismatched branch fails
 * at its first cast.
 */
package androidx.compose.foundation.gestures

import android.os.Process
import android.util.Log
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.c1_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.material3.SliderState
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.IntSize
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.emptyPreferences
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import com.google.firebase.datastorage.JavaDataStorage
import ru.calvovel.android.author.ui.author.AuthorCallbacks
import ru.calvovel.android.bookcard.navigator.bookCardWhatIsBottomSheetNavGraph
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.playerx.ui.player.compose.components.sleeptimer.fadingEdgeContent
import ru.calvovel.android.reader.readernew.ui.components.render.PagerItemsContentTypeLambda
import ru.calvovel.android.reader.readernew.ui.components.render.PagerItemsItemContent
import ru.calvovel.android.reader.readernew.ui.components.render.PagerItemsKeyLambda
import ru.calvovel.android.reader.readernew.ui.components.render.PagerItemsNoOp

class CapturedBranchFunction1(
    val captured: Any?,
    val branch: Int,
) : Function1<Any?, Any?> {

    /**
     * The result type depends on the branch: branch 5 gives a Boolean, branch 6 gives preferences,
     * and the side-effect branches give Unit.
     */
    override fun invoke(p1: Any?) = when (branch) {
        // The state is read when the function is invoked, so the current mapping is the one that
        // gets applied.
        0 -> { (captured as State<Function1<Float, Float>>).value(p1 as Float) }
        1 -> { p1 as Function1<TextContextMenuBuilderScope, Unit>; p1(captured as TextContextMenuBuilderScope) }
        2 -> { (captured as Function0<Unit>)() }
        // Converting through Number accepts any numeric animation value, while a non-numeric value
        // throws.
        3 -> { p1 as AnimationScope<*, *>; (captured as TopAppBarState).heightOffset = (p1.value as Number).toFloat(); Unit }
        // After the first cast, captured is smart-cast, which is why thumbHeight can be set
        // without another cast.
        4 -> { p1 as IntSize; (captured as SliderState).thumbWidth = p1.width; captured.thumbHeight = p1.height; Unit }
        // The check uses identity, not equals, and an argument that is not a holder fails the safe
        // cast and compares as null.
        5 -> p1 === captured || (p1 as? RememberObserverHolder)?.wrapped === captured
        6 -> {
            val storage = captured as JavaDataStorage
            p1 as CorruptionException
            // The process id is logged so that a warning can be tied to the process that hit the
            // corruption; empty preferences are then returned as this handler's result.
            Log.w(JavaDataStorage::class.simpleName, "CorruptionException in ${storage.b} DataStore running in process ${Process.myPid()}", p1)
            emptyPreferences()
        }
        7 -> (p1 as EntryProviderScope<NavKey>).bookCardWhatIsBottomSheetNavGraph(captured as ComposeFeatureNavigator)
        8 -> { p1 as Boolean; (captured as AuthorCallbacks).onSetIsAppBarExpanded(p1) }
        9 -> fadingEdgeContent(captured as Brush, p1 as ContentDrawScope)
        else -> {
            // This branch covers 10 and above and any negative value, and an empty list declares
            // no items.
            @Suppress("UNCHECKED_CAST")
            val items = captured as List<Any>
            (p1 as LazyListScope).items(
                count = items.size,
                key = PagerItemsKeyLambda(c1_2(13), items),
                contentType = PagerItemsContentTypeLambda(PagerItemsNoOp, items),
                itemContent = composableLambdaInstance(
                    key = 802480018,
                    tracked = true,
                    block = PagerItemsItemContent(items)
                ) as @Composable LazyItemScope.(Int) -> Unit
            )
        }
    }
}
