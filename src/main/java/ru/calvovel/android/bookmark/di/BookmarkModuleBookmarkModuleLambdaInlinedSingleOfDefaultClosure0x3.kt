/*
 * Builds an IsNewFb3BookmarksEnabled for Koin by resolving RemoteConfig from the scope it is
 * given.
 */
package ru.calvovel.android.bookmark.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookmark.domain.text.usecase.IsNewFb3BookmarksEnabled
import ru.calvovel.android.remoteconfig.RemoteConfig

class BookmarkModuleBookmarkModuleLambdaInlinedSingleOfDefaultClosure0x3 : Function2<Scope, ParametersHolder, IsNewFb3BookmarksEnabled> {
    override fun invoke(scope: Scope, it: ParametersHolder): IsNewFb3BookmarksEnabled {
        // The ParametersHolder goes unused, and scope.get throws if no RemoteConfig definition is
        // reachable from this scope.
        return IsNewFb3BookmarksEnabled(scope.get<RemoteConfig>())
    }
}
