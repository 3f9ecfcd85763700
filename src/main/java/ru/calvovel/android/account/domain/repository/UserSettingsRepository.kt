package ru.calvovel.android.account.domain.repository

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.models.reader.OReaderBook
import ru.calvovel.android.network.models.reader.ReaderPdfStyle

/**
 * The user's reader settings kept on the server, one set per reader [Type].
 */
interface UserSettingsRepository {

    suspend fun getOReaderBookSettings(): Either<NetworkFailure, OReaderBook>

    suspend fun getReaderPdfStyleSettings(): Either<NetworkFailure, ReaderPdfStyle>

    suspend fun saveUserSettings(
        type: Type,
        settings: String,
        updated: String
    ): Either<NetworkFailure, Unit>

    /** [value] is the platform name under which the server keeps the settings. */
    enum class Type(val value: String) {
        Reader("android"),
        Pdf("android_pdf")
    }
}
