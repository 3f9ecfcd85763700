/*
 * Exposes one shared property reference that reads a BookUploadState's string value.
 */
package ru.calvovel.android.network.foundation.models.books.my

import kotlin.reflect.KProperty1

object BookUploadStateSerializerClosure {

    val instance: KProperty1<BookUploadState, String> = BookUploadState::value
}
