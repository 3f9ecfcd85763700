/*
 * Decides at splash startup whether the content language can be set without asking the user.
 * selectLanguage runs first: unless the main activity is already started, it records the launch
 * and checks free space, and only on a first start does it call chooseContentLanguage. That method
 * either stores a language through ContentLanguageHelper and returns Finished, or returns
 * UserShouldSelect with the available languages.
 */
package ru.calvovel.android.splash.presentation.mvvm.processors

import android.content.Context
import android.content.res.Resources
import java.util.Locale
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.helper.ContentLanguageHelper
import ru.calvovel.android.splash.domain.usecases.CheckAvailableSpaceUseCase
import ru.calvovel.android.splash.domain.usecases.IncreaseLaunchedCountUseCase
import ru.calvovel.android.splash.domain.usecases.IsFirstStartUseCase
import ru.calvovel.android.splash.providers.SplashDependencyProvider

private const val TAG = "splash"

class LanguageProcessor(
    private val splashDependencyProvider: SplashDependencyProvider,
    private val increaseLaunchedCountUseCase: IncreaseLaunchedCountUseCase,
    private val checkAvailableSpace: CheckAvailableSpaceUseCase,
    private val isFirstStartUseCase: IsFirstStartUseCase,
    private val context: Context,
    private val logger: Logger,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val currencyManager: LTCurrencyManager
) {
    /**
     * Branch order matters: a Polish default locale wins over a Russian device language, which
     * wins over the configuration flags. For example, a default locale of "pl" on a device whose
     * system language is "ru" stores "pl".
     */
    private suspend fun chooseContentLanguage(): LanguageProcessorResult {
        logger.d(TAG, "chooseContentLanguage")
        // A null language list is treated as empty, which forces isNeedGlobalLitres to true.
        val languages = ContentLanguageHelper.getLanguages() ?: emptyList()
        val countryCode = splashDependencyProvider.getCountryIso(context)

        val deviceLanguage =
            Resources.getSystem().configuration.locales.takeIf { !it.isEmpty }?.get(0)?.language

        val isNeedShowRussianLitres = "ru".equals(countryCode, true)
        val isUserFromPoland = "pl".equals(Locale.getDefault().language, true)
        val isNeedGlobalLitres = languages.isEmpty() ||
                isNeedShowRussianLitres ||
                appConfigurationProvider.appConfiguration.isReadFree

        when {
            isUserFromPoland -> {
                logger.d("Not need show dialog. User from Poland")
                ContentLanguageHelper.setContentLanguage("pl")
                // Only the Polish branch refreshes the currency.
                currencyManager.tryUpdateCurrency()
                return LanguageProcessorResult.Finished
            }

            "ru".equals(deviceLanguage, true) -> {
                logger.d("Not need show dialog. Device language is Russian")
                ContentLanguageHelper.setContentLanguage("ru")
                return LanguageProcessorResult.Finished
            }

            // Asks the user when the global flag is set, or when there are languages, the country
            // is not "ru" and isReadFree is off. Example: country "de", non-empty list, both flags
            // false gives UserShouldSelect.
            appConfigurationProvider.appConfiguration.isLitresGlobal || !isNeedGlobalLitres -> {
                return LanguageProcessorResult.UserShouldSelect(languages)
            }

            else -> {
                logger.d("Not need show dialog. Languages is $languages")
                ContentLanguageHelper.setContentLanguage("ru")
                return LanguageProcessorResult.Finished
            }
        }
    }

    suspend fun selectLanguage(): LanguageProcessorResult {
        val startTime: Long
        if (splashDependencyProvider.isMainActivityStarted()) {
            startTime = 0L
        } else {
            // Count this launch and check free space before going on
            coroutineScope {
                launch {
                    increaseLaunchedCountUseCase.invoke()
                    checkAvailableSpace(context)
                }
            }
            startTime = 2L
        }

        val isFirstStart = isFirstStartUseCase.isFirstStart()
        // startTime is 2L only when this call did the launch bookkeeping, so an already started
        // main activity or a repeat start skips language choice.
        if (startTime != 2L || !isFirstStart) {
            return LanguageProcessorResult.Finished
        }

        return chooseContentLanguage()
    }

}
