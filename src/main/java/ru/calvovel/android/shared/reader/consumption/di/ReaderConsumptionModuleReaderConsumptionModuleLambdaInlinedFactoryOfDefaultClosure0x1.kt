/*
 * Koin factory function that builds a ReaderConsumptionAnalyticsImpl from the scope it is invoked
 * in. It passes the scope's AnalyticManager and TimeUtils to the constructor in that order.
 */
package ru.calvovel.android.shared.reader.consumption.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.shared.reader.consumption.ReaderConsumptionAnalyticsImpl

class ReaderConsumptionModuleReaderConsumptionModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, ReaderConsumptionAnalyticsImpl> {
    /**
     * Both lookups use no qualifier and no parameters, so the default unnamed definitions are
     * used. Koin throws at resolution if either type is not registered.
     */
    public override fun invoke(`$this$factory`: Scope, it: ParametersHolder): ReaderConsumptionAnalyticsImpl =
        ReaderConsumptionAnalyticsImpl(`$this$factory`.get<AnalyticManager>(AnalyticManager::class, null, null), `$this$factory`.get<TimeUtils>(TimeUtils::class, null, null))
}
