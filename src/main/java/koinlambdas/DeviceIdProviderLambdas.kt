package koinlambdas

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.providers.deviceid.DeviceIdProvider
import ru.calvovel.android.providers.deviceid.DeviceIdProviderImpl

/**
 * Koin factory definition of the app module for DeviceIdProvider; [index] is the body's number
 * among the module's merged definitions. The provider reads the id through the Android context.
 */
class DeviceIdProviderLambdas(@JvmField val index: Int) : (Scope, ParametersHolder) -> DeviceIdProvider {

    override fun invoke(scope: Scope, holder: ParametersHolder): DeviceIdProvider = DeviceIdProviderImpl(scope.androidContext())
}
