/*
 * Each call casts LoremIpsumKt.a at index counter modulo size to String, then increments the
 * shared counter; with counter 4 and size 3, index 1.
 */
package preview

import androidx.compose.ui.tooling.preview.datasource.LoremIpsumKt
import kotlin.jvm.internal.Ref

class LoremIpsumSupplier(private val counter: Ref.IntRef, private val size: Int) : Function0<String> {
    override fun invoke(): String {
        return LoremIpsumKt.a[counter.element++ % size] as String
    }
}
