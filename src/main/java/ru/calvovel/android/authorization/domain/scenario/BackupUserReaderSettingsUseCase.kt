/*
 * Saves the locally held PDF and reader settings into the sync helper's local storage as JSON,
 * with both entries stamped with one shared update time. invoke reads that time first. It then
 * runs two child coroutines at once, one per settings kind. Each one fetches its settings,
 * serializes them with Gson using an explicit type token, and saves them under its own
 * UserSettingsRepository.Type. A Left result from either getter skips only that save, and the
 * other entry is still written.
 */
package ru.calvovel.android.authorization.domain.scenario

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import ru.calvovel.android.account.domain.repository.UserSettingsRepository
import ru.calvovel.android.account.domain.repository.sync.UserSettingsSyncHelper
import ru.calvovel.android.account.domain.usecase.GetPdfSettingsUseCase
import ru.calvovel.android.account.domain.usecase.GetReaderSettingsUseCase
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.models.reader.OReaderBook
import ru.calvovel.android.network.models.reader.ReaderPdfStyle

class BackupUserReaderSettingsUseCase(
    private val getPdfSettingsUseCase: GetPdfSettingsUseCase,
    private val getReaderSettingsUseCase: GetReaderSettingsUseCase,
    private val userSettingsSyncHelper: UserSettingsSyncHelper,
    private val gson : Gson
) {
    suspend operator fun invoke() {
        // The time is read once, before either launch, so the Pdf and Reader entries get the same
        // timestamp even though they are saved concurrently.
        val time = userSettingsSyncHelper.timeForLastUpdate()

        // coroutineScope suspends invoke until both launched children finish. If one child throws,
        // the other is cancelled and the exception reaches the caller.
        coroutineScope {

            launch {
                when (val pdfFromLocal = getPdfSettingsUseCase()) {
                    is Either.Left -> {
                        // ignored
                    }

                    is Either.Right -> {
                        val settings : ReaderPdfStyle = pdfFromLocal.value

                        // The TypeToken passes the declared ReaderPdfStyle type to Gson, so
                        // serialization follows that type rather than the runtime class of the
                        // value.
                        val json : String = gson.toJson(settings, object : TypeToken<ReaderPdfStyle>() {}.type)

                        userSettingsSyncHelper.saveUserSettingsInLocalStorage(
                            UserSettingsRepository.Type.Pdf,
                            json,
                            time
                        )
                    }
                }
            }

            launch {
                when (val readerFromLocal = getReaderSettingsUseCase()) {
                    is Either.Left -> {
                        // ignored
                    }

                    is Either.Right -> {
                        // Same pattern as the PDF branch, but for OReaderBook, saved under the
                        // Reader type.
                        val json : String = gson.toJson(readerFromLocal.value, object : TypeToken<OReaderBook>() {}.type)

                        userSettingsSyncHelper.saveUserSettingsInLocalStorage(
                            UserSettingsRepository.Type.Reader,
                            json,
                            time
                        )
                    }
                }
            }
        }
    }
}
