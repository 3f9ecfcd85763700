/*
 * Function object that builds an SntpTimeDataSource from the SntpClient resolved in the given Koin
 * scope, ignoring the parameters holder.
 */
package ru.calvovel.android.network.time

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.network.time.data.SntpClient
import ru.calvovel.android.network.time.data.SntpTimeDataSource

internal class TimeSyncImplModuleTimeSyncImplModuleLambdaInlinedSingleOfDefaultClosure0x1 : (Scope, ParametersHolder) -> SntpTimeDataSource {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): SntpTimeDataSource = SntpTimeDataSource(
        sntpClient = scope.get<SntpClient>(),
    )
}
