/*
 * Builds a DravaZoDependencyProviderImpl for Koin from four collaborators resolved out of the
 * scope by type; the lookup parameters are not read.
 */
package ru.calvovel.android.data.bookinfo

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.book.sync.position.api.external.launcher.LoadSyncedBookLauncher
import ru.calvovel.android.bookinfo.di.DravaZoDependencyProviderImpl
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.providers.CurrentActivityProvider
import ru.calvovel.android.shared.reader.EBookLauncher

class BookRepoModuleBookRepoModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> DravaZoDependencyProviderImpl {
    /**
     * Each call resolves all four anew, so every factory lookup gets a new provider; if any type
     * has no definition, Koin throws before the constructor runs.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): DravaZoDependencyProviderImpl =
        DravaZoDependencyProviderImpl(
            appNavigator = scope.get<AppNavigator>(),
            currentActivityProvider = scope.get<CurrentActivityProvider>(),
            syncedBookLauncher = scope.get<LoadSyncedBookLauncher>(),
            eBookLauncher = scope.get<EBookLauncher>(),
        )
}
