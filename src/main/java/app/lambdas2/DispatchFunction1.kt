/*
 * Acts as a one-argument function whose body is fixed at construction by id. invoke casts the
 * argument to the type for that id and passes it, together with the held value, to one of twelve
 * bodies. Ids 0 to 10 each have their own body, and any other id uses the lazy-list body. The
 * bodies write a state or a ref, match an intent against activity filters, forward a book click,
 * and flag cache journal errors. Both casts are checked only at call time, so a mismatch throws
 * then.
 */
package app.lambdas2

import app.di.typed
import android.content.Intent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Placeable
import androidx.window.embedding.ActivityFilter
import kotlin.jvm.internal.Ref
import okhttp3.internal.assertionsEnabled
import okhttp3.internal.cache.DiskLruCache
import ru.calvovel.android.bookcard.domain.BookItem
import ru.calvovel.android.bookcard.presentation.ui.recycler.lists.BooksContainerViewHolder
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.paywall.ui.PaywallCallbacks
import ru.calvovel.android.playerx.ui.player.PlayerXControlsViewModel
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction
import ru.calvovel.android.shared.homepage.ui.block.list.compose.HorizontalBookListShimmerHorizontalBookListShimmerLambdaInlinedItemsDefaultClosure1x1x0x1
import ru.calvovel.android.shared.homepage.ui.block.list.compose.HorizontalBookListShimmerHorizontalBookListShimmerLambdaInlinedItemsDefaultClosure1x1x0x2
import ru.calvovel.android.shared.homepage.ui.block.list.compose.HorizontalBookListShimmerHorizontalBookListShimmerLambdaInlinedItemsDefaultClosure1x1x0x3
import ru.calvovel.android.shared.homepage.ui.block.list.compose.HorizontalBookListShimmerHorizontalBookListShimmerLambdaInlinedItemsDefaultClosure1x1x0x4
import ru.calvovel.android.shared.homepage.ui.holders.sooninsales.PreorderArtsSliderViewModel
import ru.calvovel.android.shared.homepage.ui.holders.sooninsales.compose.PreorderArtsBlockPreorderArtsBlockLambdaInlinedOnDisposeClosure1x0x1
import java.io.IOException

// One-argument function whose body is selected by id.
class DispatchFunction1(
    val passed_: Any,
    val id: Int
) : (Any?) -> Any? {
    /**
     * The argument is cast before dispatch. A null passed where the target type is non-null, as in
     * ids 0, 1, 3, 4, 5, 7, 8, 9, 10 and the default, throws at once.
     */
    override fun invoke(p1: Any?): Any? {
        return when (id) {
            0 -> invoke_0(p1 as String)
            1 -> invoke_1(p1 as DrawScope)
            2 -> invoke_2(p1 as Placeable?)
            3 -> invoke_3(p1 as Offset)
            4 -> invoke_4(p1 as Intent)
            5 -> invoke_5(p1 as BookItem)
            6 -> invoke_6(p1 as Throwable?)
            7 -> invoke_7(p1 as DetailedBookDomain)
            8 -> invoke_8(p1 as DisposableEffectScope)
            9 -> invoke_9(p1 as Boolean)
            10 -> invoke_10(p1 as IOException)
            else -> invoke_11(p1 as LazyListScope)
        }
    }

    /**
     * Only MutableState itself is checked by the cast; its value type is erased, so any
     * MutableState accepts the string here.
     */
    private fun invoke_0(content: String): Unit {
        (passed_ as MutableState<String?>).value = content
    }

    /**
     * The DrawScope argument is ignored; drawing is done by the held ContentDrawScope.
     */
    private fun invoke_1(content: DrawScope): Unit {
        (passed_ as ContentDrawScope).drawContent()
    }

    /**
     * Null is stored as well, so a later reader of the same ObjectRef may see null.
     */
    private fun invoke_2(content: Placeable?): Unit {
        (passed_ as Ref.ObjectRef<Placeable?>).element = content
    }

    /**
     * The offset is ignored; each call just runs the held function.
     */
    private fun invoke_3(content: Offset): Unit {
        (passed_ as () -> Unit)()
    }

    private fun invoke_4(intent: Intent): Boolean {
        val filters = passed_ as Set<ActivityFilter>
        // An empty set gives false. Otherwise any stops at the first match, so with two filters
        // where only the second matches, both are checked and the result is true.
        return filters.isNotEmpty() && filters.any { it.matchesIntent(intent) }
    }

    private fun invoke_5(p: BookItem): Unit {
        val holder = passed_ as BooksContainerViewHolder
        val booksContainerItem = holder.getItem()
        // Clicks are dropped while the holder has no item. Otherwise the listener gets the book's
        // fields plus the container's type.
        if (booksContainerItem == null) return
        holder.listener.onBookItemClick(p.bookId, p.isAudio, p.isAnyPodcast, booksContainerItem.type, p.bookInfo)
    }

    /**
     * The throwable, null or not, is not inspected; onDismiss runs on every call.
     */
    private fun invoke_6(throwable: Throwable?): Unit {
        (passed_ as PaywallCallbacks).onDismiss.invoke()
    }

    private fun invoke_7(it: DetailedBookDomain): Any? {
        // Returns whatever removeFromAllListsAction returns, not Unit, so callers receive its
        // result.
        return (passed_ as PlayerXControlsViewModel).removeFromAllListsAction(it)
    }

    private fun invoke_8(scope: DisposableEffectScope): Any {
        // The scope argument is unused; each call builds a new closure bound to the held view
        // model and returns it.
        return PreorderArtsBlockPreorderArtsBlockLambdaInlinedOnDisposeClosure1x0x1(passed_ as PreorderArtsSliderViewModel)
    }

    /**
     * The Boolean is wrapped in a new ToggleBrightnessByGesture before being passed to the held
     * callback.
     */
    private fun invoke_9(it: Boolean): Unit {
        (passed_ as (SettingsAction.ToggleBrightnessByGesture) -> Unit)(SettingsAction.ToggleBrightnessByGesture(it))
    }

    private fun invoke_10(e: IOException): Unit {
        val cache = passed_ as DiskLruCache
        // The lock check runs only when okhttp assertions are enabled. Without them, a call made
        // without holding the cache's monitor goes on to set the flag unchecked.
        if (assertionsEnabled && !Thread.holdsLock(cache)) {
            throw AssertionError("Thread " + Thread.currentThread().name + " MUST hold lock on " + cache)
        }
        // Records that an IOException happened while the cache was in use.
        // hasJournalErrors is private in okhttp's DiskLruCache; set it the way its journal sink does.
        DiskLruCache::class.java.getDeclaredField("hasJournalErrors").apply { isAccessible = true }.setBoolean(cache, true)
    }

    private fun invoke_11(scope: LazyListScope): Unit {
        // Only the list's size and the list itself are used, so the element type is never checked
        // here.
        val items = passed_ as List<*>
        // HorizontalBookListShimmer's items(shimmerItems) passes no key in this version.
        val key: ((Any?) -> Any)? = null
        // This content-type closure is built from the same list as the item content below.
        val contentType = HorizontalBookListShimmerHorizontalBookListShimmerLambdaInlinedItemsDefaultClosure1x1x0x1
        // Emits one lazy item per list element, for example five slots for a five-element list.
        // The key argument is null because key is null, and the content type and composable
        // content both read from items by index.
        scope.items(
            items.size,
            key?.let { HorizontalBookListShimmerHorizontalBookListShimmerLambdaInlinedItemsDefaultClosure1x1x0x2(it, items).typed() },
            HorizontalBookListShimmerHorizontalBookListShimmerLambdaInlinedItemsDefaultClosure1x1x0x3(contentType.typed(), items).typed(),
            composableLambdaInstance(
                802480018,
                true,
                HorizontalBookListShimmerHorizontalBookListShimmerLambdaInlinedItemsDefaultClosure1x1x0x4(items)
            ).typed()
        )
        return Unit
    }
}
