/*
 * Wraps a Severity so code using LogLevel keeps working, delegating equality, hashing, ordering
 * and text to the wrapped value, with one shared instance per severity in the companion.
 */
package ru.ok.tracer

@Deprecated("Use Severity instead")
class LogLevel(internal val severity: Severity) : Comparable<LogLevel> {
    override fun hashCode(): Int {
        return severity.hashCode()
    }

    /**
     * Separately built wrappers of the same severity are equal, so callers need not rely on
     * companion instance identity.
     */
    override fun equals(other: Any?): Boolean {
        return other is LogLevel && severity == other.severity
    }

    @Deprecated("Will be removed")
    fun toSeverity(): Severity {
        return severity
    }

    override fun toString(): String {
        return severity.toString()
    }

    /**
     * Ordering is exactly the wrapped severities' ordering.
     */
    override operator fun compareTo(other: LogLevel): Int {
        return severity.compareTo(other.severity)
    }

    companion object {
        /**
         * Exposed to Java as plain static fields rather than getters on Companion.
         */
        @JvmField
        val FATAL = LogLevel(Severity.FATAL)
        @JvmField
        val ERROR = LogLevel(Severity.ERROR)
        @JvmField
        val WARNING = LogLevel(Severity.WARNING)
        @JvmField
        val NOTICE = LogLevel(Severity.NOTICE)
        @JvmField
        val INFO = LogLevel(Severity.INFO)
        @JvmField
        val DEBUG = LogLevel(Severity.DEBUG)
    }
}
