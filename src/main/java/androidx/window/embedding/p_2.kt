package androidx.window.embedding

import androidx.window.reflection.Consumer2

/**
 * Bridges the untyped split-info callback to the typed interface by translating the raw list
 * first.
 */
internal class p_2(
    val a: EmbeddingInterfaceCompat.EmbeddingCallbackInterface,
    val b: EmbeddingCompat
) : Consumer2<Any> {
    override fun accept(value: Any) {
        // The incoming value is assumed to be a list; anything else throws a cast error here.
        val list = value as List<Any>
        this.a.onSplitInfoChanged(
            this.b.b.translate(list)
        )
    }
}
