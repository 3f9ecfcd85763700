package androidx.compose.foundation.text.selection

import androidx.compose.runtime.MutableState

class MutableStateCaseFunction1(
    @JvmField val a: Int,
    @JvmField val b: MutableState<Any?>,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val value = p1 as Any?
        when (a) {
            // Branch 0 accepts null; the String branches throw on null or on non-String values.
            0 -> b.value = value as Selection?
            1 -> b.value = value as String
            else -> b.value = value as String
        }
    }
}
