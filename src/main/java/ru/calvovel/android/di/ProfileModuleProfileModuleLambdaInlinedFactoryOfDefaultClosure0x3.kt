/*
 * Returns a new ProfileBannerAdapterItemCreator on every call; it takes no dependencies, so
 * neither the scope nor the passed parameters are read.
 */
package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.profile.presentation.ProfileBannerAdapterItemCreator

class ProfileModuleProfileModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    Function2<Scope, ParametersHolder, ProfileBannerAdapterItemCreator> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): ProfileBannerAdapterItemCreator = ProfileBannerAdapterItemCreator()
}
