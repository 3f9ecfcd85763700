package androidx.compose.foundation.layout

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.material3.SearchBarScrollBehavior
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Ref
import ru.calvovel.android.reviews.domain.SortingType
import ru.calvovel.android.sequence.ui.reviews.SequenceReviewsCallbacks

// One-argument callback; [a] selects the behaviour and [b] is the captured value it works on.
class PlaceableRefCaseFunction1(
    val b: Any?,
    val a: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (a) {
        0 -> {
            // The measured placeable is handed back to the caller through the ref.
            val ref = b as Ref.ObjectRef<Placeable?>
            ref.element = p1 as Placeable
            Unit
        }
        // The limit is the negated height, so height 56 lets the offset go down to -56f.
        1 -> {
            (b as SearchBarScrollBehavior).scrollOffsetLimit =
                -(p1 as IntSize).height.toFloat()
            Unit
        }
        // Only the rect's size is converted, and its offset is dropped.
        2 -> (b as TwoWayConverter<IntSize, AnimationVector>).convertToVector(
            (p1 as IntRect).size
        )
        3 -> {
            val function = b as Function0<*>
            // The argument is only type-checked before the function runs.
            p1 as Int
            function.invoke()
            Unit
        }
        else -> {
            val callbacks = b as SequenceReviewsCallbacks
            val sortingType = p1 as SortingType
            // The sheet is closed before the new sorting type is reported.
            callbacks.pageCallbacks.onSortingBottomSheetVisibilityChange(false)
            callbacks.pageCallbacks.onSortingTypeChanged(sortingType)
            Unit
        }
    }
}
