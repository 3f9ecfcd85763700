package ru.calvovel.android.network.foundation.models.books.my

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.EnumStringSerializer

/** The processing state of a book the user uploaded; an unknown value decodes as [ERROR]. */
@Serializable(BookUploadState.Serializer::class)
enum class BookUploadState(val value: String) {
    WAIT("wait"),
    PROCESS("process"),
    UPLOADED("uploaded"),
    RELEASE("release"),
    ERROR("error"),
    DAMAGED("damaged"),
    DELETED("deleted");

    /** Processing has ended: the book is neither waiting nor being processed. */
    fun isTerminal(): Boolean = this != WAIT && this != PROCESS

    object Serializer : EnumStringSerializer<BookUploadState>("BookUploadState", BookUploadState::value, entries, ERROR)
}
