package androidx.compose.foundation.layout

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.material3.internal.FloatProducer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import ru.calvovel.android.attachmail.presentation.add.AddMailCallbacks
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.playerx.ui.player.PlayerXControlsViewModel

/**
 * Dispatches on a. Each branch casts b and input to its own types, so a mismatched pair throws
 * ClassCastException.
 */
class PlaceChildrenCaseFunction1(@JvmField val b: Any?, @JvmField val a: Int) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (a) {
            0 -> {
                val list = b as MutableVector<*>
                var index = 0
                val size = list.size
                while (index < size) {
                    (list[index] as MeasureResult).placeChildren()
                    index++
                }
                return Unit
            }
            1 -> {
                val mutableIntState = b as MutableIntState
                val size = input as IntSize
                // Only the width is stored, so a change in height alone leaves the state
                // unchanged.
                mutableIntState.intValue = size.width
                return Unit
            }
            2 -> {
                val twoWayConverter = b as TwoWayConverter<IntSize, AnimationVector>
                val animationVector = input as AnimationVector
                val size = twoWayConverter.convertFromVector.invoke(animationVector)
                // The rect is anchored at the origin. For example, a size of 40x20 gives
                // IntRect(0, 0, 40, 20).
                return IntRect(0, 0, size.width, size.height)
            }
            3 -> {
                val floatProducer = b as FloatProducer
                val receiver = input as SemanticsPropertyReceiver
                // Progress of zero or below sets no range info at all. The producer is called
                // again on the next line, so the reported value comes from a second read.
                if (floatProducer.invoke() > 0.0f) {
                    // The range is fixed to 0..1, and 0 steps means the value is continuous.
                    receiver.progressBarRangeInfo = ProgressBarRangeInfo(floatProducer.invoke(), 0.0f..1.0f, 0)
                }
                return Unit
            }
            4 -> {
                val saver = b as Saver<Any?, Any>
                val state = input as MutableState<*>
                // Any other MutableState implementation throws IllegalArgumentException, because
                // the policy below is only available on SnapshotMutableState.
                require(state is SnapshotMutableState<*>)
                val snapshotMutableState = state as SnapshotMutableState<Any?>
                // A null saved value becomes null without calling the saver.
                val restored = if (snapshotMutableState.value != null) saver.restore(snapshotMutableState.value!!) else null
                // The restored state keeps the original policy, so equality checks on writes
                // behave the same after restore.
                return mutableStateOf(restored, snapshotMutableState.policy)
            }
            5 -> {
                val function2 = b as (Int, Any?) -> Boolean
                val indexedValue = input as IndexedValue<*>
                // Unpacks the pair. For example, IndexedValue(2, "x") calls function2(2, "x").
                return function2.invoke(indexedValue.index, indexedValue.value)
            }
            6 -> {
                val addMailCallbacks = b as AddMailCallbacks
                addMailCallbacks.onTermsClick.invoke()
                return Unit
            }
            7 -> {
                return (b as PlayerXControlsViewModel).aboutBookAction(input as DetailedBookDomain)
            }
            8 -> {
                val mutableState = b as MutableState<String>
                val str = input as String
                mutableState.value = str
                return Unit
            }
            else -> {
                // Any a outside 0..8 runs this branch.
                val function0 = b as () -> Any?
                function0.invoke()
                return Unit
            }
        }
    }
}
