/*
 * Receives the lines that the state handler logs for each message.
 */
package ru.calvovel.tea

interface StateHandlerLogger {
    fun log(message: String)
}
