package androidx.compose.animation

/** Merged helpers; h joins a message [prefix] and the [subject] it names. */
object ConcatHashHelpers {
    @JvmStatic
    fun h(prefix: String, subject: Any?): String = prefix + subject

    /** g joins [first] and [second], in that order. */
    @JvmStatic
    fun g(first: String, second: String): String = first + second

    /** b adds the hash of [flag] to [acc] and multiplies the sum by [multiplier], one hashCode step. */
    @JvmStatic
    fun b(acc: Int, multiplier: Int, flag: Boolean): Int = (acc + flag.hashCode()) * multiplier
}
