/*
 * Thrown by the validator when averaged frame statistics leave the accepted band.
 */
package ru.calvovel.android.analytics.frame

class ExceedanceException(message: String) : Exception(message)
