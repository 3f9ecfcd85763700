/*
 * Exception pairing a log event with a parameter, messaged by the event's template.
 */
package xyz.dramenia.ui

class EventParamException constructor(
    val event: LogMessage,
    val param: String
) : Exception(event.template)
