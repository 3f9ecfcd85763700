/*
 * Constructs BonusAnnounceViewModel for the module's viewModelOf registration. It pulls six
 * dependencies from the scope: navigation, user lookup, loyalty registration, phone formatting,
 * resources and the bonus announce repository. They are passed in constructor order, and nothing
 * from ParametersHolder is used. The repository is the shared single, so any dialog flag the view
 * model writes is what the IsNeedToShow use cases later read.
 */
package ru.calvovel.android.bonusannounce.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.authorization.domain.scenario.FormattedPhoneScenario
import ru.calvovel.android.bonusannounce.domain.BonusAnnounceRepository
import ru.calvovel.android.bonusannounce.presentation.BonusAnnounceViewModel
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.user.loyalty.domain.usecase.RegisterUserInLoyaltyProgramUseCase

class BonusAnnounceModuleBonusAnnounceModuleLambdaInlinedViewModelOfDefaultClosure0x0x1 :
    (Scope, ParametersHolder) -> BonusAnnounceViewModel {

    override fun invoke(scope: Scope, holder: ParametersHolder): BonusAnnounceViewModel {
        val appNavigator: AppNavigator = scope.get(AppNavigator::class, null, null)
        val requiredGetUserUseCase: RequiredGetUserUseCase = scope.get(RequiredGetUserUseCase::class, null, null)
        val registerUserInLoyaltyProgramUseCase: RegisterUserInLoyaltyProgramUseCase =
            scope.get(RegisterUserInLoyaltyProgramUseCase::class, null, null)
        val formattedPhoneScenario: FormattedPhoneScenario = scope.get(FormattedPhoneScenario::class, null, null)
        val resourceProvider: ResourceProvider = scope.get(ResourceProvider::class, null, null)
        val bonusAnnounceRepository: BonusAnnounceRepository = scope.get(BonusAnnounceRepository::class, null, null)
        // Arguments are positional, so adding or reordering a constructor parameter needs a
        // matching change here.
        return BonusAnnounceViewModel(
            appNavigator,
            requiredGetUserUseCase,
            registerUserInLoyaltyProgramUseCase,
            formattedPhoneScenario,
            resourceProvider,
            bonusAnnounceRepository
        )
    }
}
