package androidx.window.embedding

import androidx.window.reflection.Consumer2

/**
 * Bridges the untyped split-info callback to the typed interface by translating the raw list
 * first.
 */
internal class SplitInfoCallbackAdapter(
    val a: EmbeddingInterfaceCompat.EmbeddingCallbackInterface,
    val b: EmbeddingCompat
) : Consumer2<Any> {
    override fun accept(value: Any) {
        // The incoming value is assumed to be a list; anything else throws a cast error here.
        val list = value as List<Any>
        this.a.onSplitInfoChanged(
            this.b.translateSplitInfo(list)
        )
    }
}

/** The OEM split infos translated by the compat's EmbeddingAdapter (a private field of EmbeddingCompat;
 * the OEM SplitInfo type is not on the compile classpath). */
@Suppress("UNCHECKED_CAST")
private fun EmbeddingCompat.translateSplitInfo(list: List<Any>): List<SplitInfo> {
    val adapter = EmbeddingCompat::class.java.getDeclaredField("adapter")
        .apply { isAccessible = true }
        .get(this) as EmbeddingAdapter
    return EmbeddingAdapter::class.java.getMethod("translate", List::class.java).invoke(adapter, list) as List<SplitInfo>
}
