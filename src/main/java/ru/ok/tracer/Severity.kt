/*
 * Defines named severity levels that are ordered by numeric level, from DEBUG as the lowest to
 * FATAL as the highest.
 */
package ru.ok.tracer

class Severity(private val name: String, private val level: Int) : Comparable<Severity> {

    /**
     * Hashes by name alone, so instances with the same name share a hash code.
     */
    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return name
    }

    /**
     * Orders by level only; for example, ERROR (6000) compares greater than WARNING (5000).
     */
    override fun compareTo(other: Severity): Int {
        return level.compareTo(other.level)
    }

    companion object {

        @JvmField val FATAL = Severity("FATAL", 9000)
        @JvmField val ERROR = Severity("ERROR", 6000)
        @JvmField val WARNING = Severity("WARNING", 5000)
        @JvmField val NOTICE = Severity("NOTICE", 4000)
        @JvmField val INFO = Severity("INFO", 3000)
        @JvmField val DEBUG = Severity("DEBUG", 2000)
    }
}
