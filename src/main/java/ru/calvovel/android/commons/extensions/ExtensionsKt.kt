/*
 * Shared Android helpers written as top-level extensions. They cover RecyclerView diffing,
 * scrolling, touch handling and visibility checks, screen-size classes from smallestScreenWidthDp,
 * dp conversion, view inflation, accessibility and coroutine continuations, and plural strings.
 * The breakpoint helpers all compare against the same DisplayBreakpoint thresholds, so
 * getDisplayBreakpoint, isTablet and isTablet10 agree for any configuration. The file's JvmName
 * and the @JvmName annotations give Java callers distinct names where one helper exists as a
 * property, an extension and a plain function.
 */
@file:JvmName("ExtensionsKt")

package ru.calvovel.android.commons.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import androidx.annotation.LayoutRes
import androidx.annotation.PluralsRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CancellableContinuation
import ru.calvovel.android.commons.models.DisplayBreakpoint
import kotlin.coroutines.resume
import kotlin.math.roundToInt

/**
 * Items are matched by isItemsSame and then compared by isItemsContentSame, which defaults to ==.
 * The lists are indexed by the positions DiffUtil passes in.
 */
inline fun <T> RecyclerView.Adapter<*>.calculateAndApplyDiff(
    oldItems: List<T>,
    newItems: List<T>,
    crossinline isItemsContentSame: (T, T) -> Boolean = { old, new -> old == new },
    crossinline isItemsSame: (T, T) -> Boolean
) {
    val diffUtilCallback = object : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return isItemsSame(oldItems[oldItemPosition], newItems[newItemPosition])
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return isItemsContentSame(
                oldItems[oldItemPosition],
                newItems[newItemPosition]
            )
        }

        // Returning a fresh non-null payload makes every changed item arrive as a partial update
        // with a payload. The existing ViewHolder is then rebound rather than swapped for a
        // cross-fade by the default item animator.
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any = Any()

        override fun getNewListSize(): Int = newItems.size

        override fun getOldListSize(): Int = oldItems.size
    }

    // The diff runs synchronously on the calling thread. The adapter's own data should already
    // match newItems, because the dispatched notifications lead to binds from the adapter.
    DiffUtil.calculateDiff(diffUtilCallback).dispatchUpdatesTo(this)
}

@Deprecated("Use number.dpToPx(context.resources)",
    ReplaceWith("dp.dpToPx(context.resources)", "ru.calvovel.android.core.utils.extensions")
)
/**
 * Rounds to the nearest pixel: 1.5 dp at density 2.625 is 3.9375, which gives 4.
 */
fun Context.dpToPx(dp: Float): Int = (dp * resources.displayMetrics.density).roundToInt()

@Deprecated("Use number.dpToPx(context.resources)",
    ReplaceWith("dp.dpToPx(context.resources)", "ru.calvovel.android.core.utils.extensions")
)
fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).roundToInt()

@SuppressLint("ClickableViewAccessibility")
fun RecyclerView.enableHorizontalScrollInViewPager() {
    addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
        var lastTouchX: Float = 0f

        override fun onInterceptTouchEvent(
            recyclerView: RecyclerView,
            event: MotionEvent
        ): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastTouchX = event.x
                    return false
                }
                MotionEvent.ACTION_UP -> {
                    lastTouchX = 0f
                    return false
                }
                MotionEvent.ACTION_MOVE -> {
                    // Direction is measured from the ACTION_DOWN position, because MOVE never
                    // updates lastTouchX. A finger moving left counts as scrolling right, and no
                    // horizontal movement counts as left.
                    val isScrollingRight = event.x < lastTouchX

                    val canScrollRight =
                        isScrollingRight && recyclerView.canScrollHorizontally(1)
                    val shouldScrollLeft =
                        !isScrollingRight && recyclerView.canScrollHorizontally(-1)

                    // The parent is told not to intercept while this list can still scroll in the
                    // drag direction. At an edge the flag is false, so the parent can take the
                    // gesture.
                    recyclerView.parent.requestDisallowInterceptTouchEvent(
                        canScrollRight || shouldScrollLeft
                    )

                    // Always returns false, so the RecyclerView goes on handling the touch itself.
                    return false
                }
                else -> {
                    return false
                }
            }
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

        }
    })
}

fun Context.getDisplayBreakpoint(): DisplayBreakpoint {
    return when {
        // TABLET_10 is tested before TABLET, so a width that meets both thresholds maps to
        // TABLET_10. Anything below both is PHONE.
        resources.configuration.smallestScreenWidthDp >= DisplayBreakpoint.TABLET_10.smallestScreenWidthDp -> DisplayBreakpoint.TABLET_10
        resources.configuration.smallestScreenWidthDp >= DisplayBreakpoint.TABLET.smallestScreenWidthDp -> DisplayBreakpoint.TABLET
        else -> DisplayBreakpoint.PHONE
    }
}

/**
 * The getter would otherwise have the same JVM signature as getDisplayBreakpoint(), so it gets its
 * own Java name.
 */
@get:JvmName("displayBreakpointOf")
val Context.displayBreakpoint: DisplayBreakpoint
    get() = getDisplayBreakpoint()

fun RecyclerView.ViewHolder.holderContext(): Context = itemView.context

val RecyclerView.ViewHolder.holderContext: Context
    get() = itemView.context

/**
 * Without the JvmName this would clash on the JVM with the holderContext() extension, which
 * compiles to the same static signature.
 */
@JvmName("holderContextOf")
fun holderContext(holder: RecyclerView.ViewHolder): Context = holder.itemView.context

fun ViewGroup.inflate(
    @LayoutRes layoutRes: Int,
    attachToRoot: Boolean = false
): View {
    val inflater = LayoutInflater.from(context)
    return inflater.inflate(layoutRes, this, attachToRoot)
}

fun RecyclerView.isItemCompletelyVisible(position: Int): Boolean {
    // Any layout manager other than LinearLayoutManager, including none, gives false.
    val layoutManager = this.layoutManager as? LinearLayoutManager ?: return false

    // Get first and last completely visible item positions
    val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
    val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()

    // With nothing completely visible both positions are RecyclerView.NO_POSITION (-1), so the
    // range is -1..-1 and no real position matches.
    return position in firstVisible..lastVisible
}

val Context.isLandscape: Boolean
    get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

val Context.isTablet: Boolean
    get() = resources.configuration.smallestScreenWidthDp >= DisplayBreakpoint.TABLET.smallestScreenWidthDp

/**
 * The isTablet property getter and this function would share the JVM name isTablet(Context), so
 * this one is renamed. isTabletOf below is renamed for the same reason.
 */
@JvmName("isTabletFn")
fun Context.isTablet(): Boolean = isTablet

@JvmName("isTabletOf")
fun isTablet(context: Context): Boolean = context.isTablet

val Context.isTablet10: Boolean
    get() = resources.configuration.smallestScreenWidthDp >= DisplayBreakpoint.TABLET_10.smallestScreenWidthDp

val Context.isTalkBackEnabled: Boolean
    get() {
        val accessibilityManager =
            getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

        // Counts as on only when accessibility is enabled and touch exploration is active. An
        // enabled service that does not explore by touch gives false.
        return accessibilityManager.isEnabled && accessibilityManager.isTouchExplorationEnabled
    }

/**
 * isActive is false once the continuation has been resumed or cancelled. Resuming a second time
 * would otherwise throw IllegalStateException.
 */
fun <T> CancellableContinuation<T>.safeResume(value: T) {
    if (isActive)
        resume(value)
}

/**
 * Scroll to the passed position so as all the item was centred on the screen.
 */
fun RecyclerView.scrollToItemCenter(position: Int) {
    val layoutManager = layoutManager as? LinearLayoutManager

    // The first jump puts the item at the top so it gets laid out. The posted block then runs
    // after layout, when its height can be read.
    layoutManager?.scrollToPositionWithOffset(position, 0)

    post {
        if (layoutManager == null) return@post

        val percentOfItemToFitOnScreen = 0.75f // How much of the item you want to fit on screen.
        // Relies on the first scroll having laid out a holder for this position.
        val itemHeight = findViewHolderForAdapterPosition(position)!!.itemView.height
        val listHeight = height
        // A 1000 px list and a 400 px item give space 1000 - 300 = 700, so the offset is 350 and
        // the item's top sits at 350 px. If the item is taller than 4/3 of the list, space is not
        // positive and the offset stays 0, which aligns the top.
        val space = listHeight - itemHeight * percentOfItemToFitOnScreen
        var offset = 0

        if (space > 0) {
            // Adjust offset so there's "space" amount of space above and below the item.
            offset = (space / 2f).toInt()
        }

        // Scroll to position.
        layoutManager.scrollToPositionWithOffset(position, offset)
    }
}

fun RecyclerView.smoothScrollItemToTop(position: Int) {
    val layoutManager = layoutManager as? LinearLayoutManager ?: return

    val smoothScroller = object : LinearSmoothScroller(context) {
        // SNAP_TO_START makes the target's top line up with the list's top, rather than snapping
        // to whichever edge is nearest.
        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }

    smoothScroller.targetPosition = position
    layoutManager.startSmoothScroll(smoothScroller)
}

/**
 * Lazy without synchronization (LazyThreadSafetyMode.NONE).
 * It is not thread safe, so use it only where the value is accessed from one thread, e.g. in Compose.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun <T> unsafeLazy(noinline initializer: () -> T): Lazy<T> {
    // NONE skips the locking that the default SYNCHRONIZED mode uses. Concurrent first reads may
    // therefore run initializer more than once.
    return lazy(LazyThreadSafetyMode.NONE, initializer)
}

/**
 * The plural form of [pluralRes] for [quantity], read from this context's resources; a missing
 * context (a detached screen) gives an empty string.
 */
fun Context?.getPluralStringPrecached(@PluralsRes pluralRes: Int, quantity: Int): String =
    this?.resources?.getQuantityString(pluralRes, quantity).orEmpty()

/**
 * As [getPluralStringPrecached], with [formatArgs] put into the plural's format.
 */
fun Context?.pluralStringPrecachedFormat(@PluralsRes pluralRes: Int, quantity: Int, vararg formatArgs: Any): String =
    this?.resources?.getQuantityString(pluralRes, quantity, *formatArgs).orEmpty()
