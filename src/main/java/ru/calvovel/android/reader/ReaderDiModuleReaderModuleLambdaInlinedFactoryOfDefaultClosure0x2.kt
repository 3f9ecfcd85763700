/*
 * Builds a UserSettingsSyncHelper for the reader module's factory; each of its three constructor
 * arguments is looked up by type in the given scope, and passed parameters go unused.
 */
package ru.calvovel.android.reader

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.repository.sync.UserSettingsSyncHelper

class ReaderDiModuleReaderModuleLambdaInlinedFactoryOfDefaultClosure0x2 : Function2<Scope, ParametersHolder, UserSettingsSyncHelper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): UserSettingsSyncHelper {
        return UserSettingsSyncHelper(
            p1.get(),
            p1.get(),
            p1.get()
        )
    }
}
