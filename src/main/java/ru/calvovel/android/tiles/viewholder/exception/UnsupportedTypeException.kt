/*
 * Exception whose message is the unrecognized integer type code.
 */
package ru.calvovel.android.tiles.viewholder.exception

class UnsupportedTypeException(type: Int) : Exception(type.toString())
