/*
 * Builds the YearReviewRepositoryImpl that the module keeps as a singleton. It pulls preferences,
 * the user API, remote config, an account provider and an account manager from the scope and
 * passes them to the constructor. Because single runs this only once, only the parameters of the
 * first request ever reach it.
 */
package ru.calvovel.android.year.review.di

import androidx.compose.runtime.PackageInfoOrParametersCallbacks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.network.foundation.api.UserApi
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.year.review.data.YearReviewRepositoryImpl

public class YearReviewModuleYearReviewModuleLambdaInlinedSingleOfDefaultClosure0x1 : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): Any {
        // Only the preferences lookup goes through PackageInfoOrParametersCallbacks.d with the parameters.
        val preferences: LTPreferences =
            scope.get(PackageInfoOrParametersCallbacks.d(scope, "$"+"this$"+"single", it, "it", LTPreferences::class.java), null, null)
        // These four dependencies are resolved by class with no qualifier or parameters. None is
        // declared in this module, so each must be available before the repository is first
        // requested.
        val api: UserApi = scope.get(UserApi::class, null, null)
        val config: RemoteConfig = scope.get(RemoteConfig::class, null, null)
        val provider: AccountProvider = scope.get(AccountProvider::class, null, null)
        val manager: AccountManager = scope.get(AccountManager::class, null, null)
        return YearReviewRepositoryImpl(
              preferences = preferences,
              userApi = api,
              remoteConfig = config,
              accountProvider = provider,
              accountManager = manager
        )
    }
}
