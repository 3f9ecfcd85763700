/*
 * Fetches reader settings in the background each time a user logs in, and ignores login-failure
 * and logout events. The use case returns an Either: a Left failure is logged at debug level, and
 * a Right holds the settings as an OReaderBook.
 */
package ru.calvovel.android.reader.settings.task

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.calvovel.android.account.domain.usecase.GetReaderSettingsUseCase
import ru.calvovel.android.core.observers.account.UserAuthCallback
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.models.reader.OReaderBook

internal class UserAuthGetReaderSettingsTask(
    private val bgScope : CoroutineScope,
    private val getReaderSettingsUseCase: GetReaderSettingsUseCase,
    private val logger: Logger
) : UserAuthCallback {

    override fun onUserLoggedIn() {

        // Exceptions thrown inside the launched coroutine come here and are logged as errors.
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, e ->
            logger.e(e)
        }

        bgScope.launch(coroutineExceptionHandler) {

            when (val result = getReaderSettingsUseCase()) {
                is Either.Left -> {
                    val error = result.value

                    // HTTP failures are logged with their status code and message; any other
                    // failure is logged by its exception.
                    if (error is NetworkFailure.HttpFailure) {
                        logger.d("Error while loading reader settings: ${error.code} with message: ${error.message}")
                    } else {
                        logger.d("Error while loading reader settings: ${error.exception}")
                    }
                }
                is Either.Right -> {

                    val books: OReaderBook = result.value
                }
            }
        }
    }

    /**
     * Only a successful login starts a fetch.
     */
    override fun onUserLoginFailed(errorCode: Int, errorReason: String?) {}
    override fun onUserLoggedOut(isAutoUser: Boolean) {}
}
