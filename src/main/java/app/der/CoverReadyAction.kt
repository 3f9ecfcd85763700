/*
 * Acts as a no-argument callback whose three untyped fields are cast to concrete types only when
 * it is invoked, so the kind given at construction must match what the fields hold, or a
 * ClassCastException is thrown.
 */
package app.der

import android.graphics.Bitmap

import okhttp3.tls.internal.der.DerAdapter
import okhttp3.tls.internal.der.DerWriter

import ru.calvovel.android.subscription.prolong.dialog.entity.BookProlongOperatorSubscription
import ru.calvovel.android.subscription.prolong.dialog.presentation.ProlongOperatorSubscriptionBottomSheetFragment

// Kind 0 writes each value with its matching adapter; any other kind shows a loaded cover.
class CoverReadyAction(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : () -> kotlin.Unit {
    override fun invoke(): kotlin.Unit {
        when (kind) {
            0 -> {
                val values = first as List<*>
                val adapters = second as Array<DerAdapter<*>>
                val writer = third as DerWriter
                val size = values.size
                // Values and adapters are paired by index and written in list order. An empty list
                // writes nothing, and the adapter array must hold at least values.size entries.
                for (i in 0 until size) {
                    val adapter = adapters[i] as DerAdapter<Any?>
                    adapter.toDer(writer, values[i])
                }
            }
            else -> {
                (first as ProlongOperatorSubscriptionBottomSheetFragment).setLoadedCover(
                    second as BookProlongOperatorSubscription,
                    third as Bitmap
                )
            }
        }
    }
}
