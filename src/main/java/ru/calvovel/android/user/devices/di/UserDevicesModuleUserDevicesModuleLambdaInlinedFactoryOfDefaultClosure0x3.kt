/*
 * Builds a UserDevicesUiMapper on each request, giving it the LTLocaleHelper resolved from the
 * current scope.
 */
package ru.calvovel.android.user.devices.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.user.devices.presentation.mapper.UserDevicesUiMapper

class UserDevicesModuleUserDevicesModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> UserDevicesUiMapper {
    override fun invoke(scope: Scope, holder: ParametersHolder): UserDevicesUiMapper {
        // LTLocaleHelper must be registered by another loaded module, or Koin throws when the
        // mapper is first requested.
        val helper = scope.get<LTLocaleHelper>()
        return UserDevicesUiMapper(helper)
    }
}
