/*
 * Fetches reader settings of a given type from the user settings API, parses the stored JSON
 * string into a reader model, and saves settings back. Each getter calls the API inside
 * safeApiCall and passes a Left failure through unchanged. On success it parses the payload with
 * Gson, and falls back to defaults if the JSON is malformed. When the BrightnessOff test is
 * enabled and that format's local flag is still false, the getter turns gesture brightness off in
 * the result.
 */
package ru.calvovel.android.data.settings

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.domain.usecase.AbTestEnabledUseCase
import ru.calvovel.android.account.domain.repository.UserSettingsRepository
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.api.UserSettingsApi
import ru.calvovel.android.network.foundation.models.user.settings.UserSettingsRequest
import ru.calvovel.android.network.foundation.models.user.settings.UserSettingsResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.safeApiCall
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess
import ru.calvovel.android.network.models.reader.OReaderBook
import ru.calvovel.android.network.models.reader.ReaderPdfStyle

/**
 * These keys are only read here, with a default of false. While a flag is false, the BrightnessOff
 * test overrides gesture brightness for that format.
 */
private const val USER_HAS_CHANGED_DEFAULT_BRIGHTNESS_FB3 = "USER_HAS_CHANGED_DEFAULT_BRIGHTNESS_FB3"
private const val USER_HAS_CHANGED_DEFAULT_BRIGHTNESS_PDF = "USER_HAS_CHANGED_DEFAULT_BRIGHTNESS_PDF"

class UserSettingsRepositoryImpl(
    private val userSettingsApi: UserSettingsApi,
    private val gson: Gson,
    private val preferences: LTPreferences,
    private val abTestEnabledUseCase: AbTestEnabledUseCase
) : UserSettingsRepository {
    override suspend fun getOReaderBookSettings(): Either<NetworkFailure, OReaderBook> {
        val userSettingsStringEither = safeApiCall {
            userSettingsApi.getUserSettings(UserSettingsRepository.Type.Reader.value)
        }

        (userSettingsStringEither as? Either.Left<NetworkFailure>)?.let {
            // A failure returns before any parsing, so the cast to Right below only runs on a
            // successful response.
            return userSettingsStringEither
        }

        // The anonymous TypeToken subclass gives Gson the runtime type to parse into.
        val oReaderBookType = object : TypeToken<OReaderBook>() {}.type
        val userSettingStringPayload = (userSettingsStringEither as Either.Right<UserSettingsResponse>)
            .value.payload.data.settings

        // Only malformed JSON falls back to the default settings
        val oReaderBook = try {
            // apply changes the parsed OReaderBook in place. The saved brightness choice is kept
            // only when the test is off or the user has already changed the default.
            gson.fromJson<OReaderBook>(userSettingStringPayload, oReaderBookType)!!.apply {
                if (abTestEnabledUseCase(ABTest.BrightnessOff)) {
                    if (!preferences.getBoolean(USER_HAS_CHANGED_DEFAULT_BRIGHTNESS_FB3, false)) isBrightnessByGesture =
                        false
                }
            }
        } catch (e: JsonSyntaxException) {
            OReaderBook()
        }

        return Either.Right(oReaderBook)
    }

    override suspend fun getReaderPdfStyleSettings(): Either<NetworkFailure, ReaderPdfStyle> {
        val pdfUserSettingsStringEither = safeApiCall {
            userSettingsApi.getUserSettings(UserSettingsRepository.Type.Pdf.value)
        }
        (pdfUserSettingsStringEither as? Either.Left)?.let {
            // This is the same short-circuit as for the reader settings. The failure is returned
            // before the Right cast.
            return pdfUserSettingsStringEither
        }

        val readerPdfStyleType = object : TypeToken<ReaderPdfStyle>() {}.type
        val pdfStyleStringPayload = (pdfUserSettingsStringEither as Either.Right<UserSettingsResponse>)
            .value.payload.data.settings

        // Only malformed JSON falls back to the default style
        val readerPdfStyle = try {
            var style = gson.fromJson<ReaderPdfStyle>(pdfStyleStringPayload, readerPdfStyleType)!!
            if (abTestEnabledUseCase(ABTest.BrightnessOff)) {
                if (!preferences.getBoolean(USER_HAS_CHANGED_DEFAULT_BRIGHTNESS_PDF, false)) {
                    // ReaderPdfStyle is changed through copy, so style has to be a var and gets
                    // reassigned rather than mutated.
                    style = style.copy(brightnessByGesture = false)
                }
            }
            style
        } catch (e: JsonSyntaxException) {
            ReaderPdfStyle.init(true)
        }

        return Either.Right(readerPdfStyle)
    }

    override suspend fun saveUserSettings(
        type: UserSettingsRepository.Type,
        settings: String,
        updated: String
    ): Either<NetworkFailure, Unit> {
        return safeApiCall {
            // The request wraps the caller's settings string unchanged, together with the type's
            // value and the updated string.
            val request = UserSettingsRequest(settings, type.value, updated)
            userSettingsApi.saveUserSettings(request).throwIfNotSuccess()
        }
    }
}
