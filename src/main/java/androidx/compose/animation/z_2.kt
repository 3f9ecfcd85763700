package androidx.compose.animation

/** Merged helpers; h joins a message [prefix] and the [subject] it names. */
object z_2 {
    @JvmStatic
    fun h(prefix: String, subject: Any?): String = prefix + subject

    /** g joins [first] and [second], in that order. */
    @JvmStatic
    fun g(first: String, second: String): String = first + second
}
