/*
 * Raised when averaged frame statistics fall outside the tolerance around the reference values.
 */
package ru.calvovel.android.commons.frame

class ExceedanceException(message: String) : Exception(message)
