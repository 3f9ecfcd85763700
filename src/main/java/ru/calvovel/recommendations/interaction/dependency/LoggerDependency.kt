/*
 * The module's logging contract: `error` takes an optional throwable, which defaults to null.
 */
package ru.calvovel.recommendations.interaction.dependency

interface LoggerDependency {
    fun debug(msg: String)
    fun error(msg: String, t: Throwable? = null)
}
