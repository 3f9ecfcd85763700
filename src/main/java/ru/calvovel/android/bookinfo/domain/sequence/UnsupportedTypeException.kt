/*
 * Exception whose message is the rejected integer type converted to text.
 */
package ru.calvovel.android.bookinfo.domain.sequence

class UnsupportedTypeException(type: Int) : Exception(type.toString())
