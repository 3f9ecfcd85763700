/*
 * Signals an unsupported integer type code, carrying the number as message text.
 */
package ru.calvovel.android.core.models.book.domain

class UnsupportedTypeException(type: Int): Exception(type.toString())
