/*
 * Assembles BonusScoreViewModel from ten dependencies resolved in the Koin scope. They cover
 * navigation, authentication, user and account data, phone formatting, loyalty registration and
 * bonuses, coroutine dispatchers, user refresh and level creation. Every lookup is by type,
 * without qualifier or parameters, and the holder is ignored. Unlike BonusAnnounceViewModel, this
 * view model is not handed the BonusAnnounceRepository, so it has no direct access to the
 * dialog-shown flag.
 */
package ru.calvovel.android.bonusannounce.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.usecase.GetAccountInfoUseCase
import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.account.domain.user.refresh.RefreshUserScenario
import ru.calvovel.android.authorization.domain.scenario.FormattedPhoneScenario
import ru.calvovel.android.bonusannounce.presentation.creator.LoyaltyLevelCreator
import ru.calvovel.android.bonusannounce.presentation.score.BonusScoreViewModel
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.user.loyalty.domain.usecase.GetLoyaltyUserBonusesUseCase
import ru.calvovel.android.user.loyalty.domain.usecase.RegisterUserInLoyaltyProgramUseCase

class BonusAnnounceModuleBonusAnnounceModuleLambdaInlinedViewModelOfDefaultClosure0x1x1 :
    (Scope, ParametersHolder) -> BonusScoreViewModel {

    override fun invoke(scope: Scope, holder: ParametersHolder): BonusScoreViewModel {
        val appNavigator: AppNavigator = scope.get(AppNavigator::class, null, null)
        val authProvider: AuthProvider = scope.get(AuthProvider::class, null, null)
        val requiredGetUserUseCase: RequiredGetUserUseCase = scope.get(RequiredGetUserUseCase::class, null, null)
        val getAccountInfoUseCase: GetAccountInfoUseCase = scope.get(GetAccountInfoUseCase::class, null, null)
        val formattedPhoneScenario: FormattedPhoneScenario = scope.get(FormattedPhoneScenario::class, null, null)
        val registerUserInLoyaltyProgramUseCase: RegisterUserInLoyaltyProgramUseCase =
            scope.get(RegisterUserInLoyaltyProgramUseCase::class, null, null)
        val getLoyaltyUserBonusesUseCase: GetLoyaltyUserBonusesUseCase =
            scope.get(GetLoyaltyUserBonusesUseCase::class, null, null)
        val dispatcherProvider: CoroutineDispatcherProvider = scope.get(CoroutineDispatcherProvider::class, null, null)
        val refreshUserScenario: RefreshUserScenario = scope.get(RefreshUserScenario::class, null, null)
        // LoyaltyLevelCreator is registered with factoryOf, so this view model gets its own new
        // creator rather than one shared with other consumers.
        val loyaltyLevelCreator: LoyaltyLevelCreator = scope.get(LoyaltyLevelCreator::class, null, null)
        // All ten arguments are positional in constructor order; the list must stay in step with
        // the constructor signature.
        return BonusScoreViewModel(
            appNavigator,
            authProvider,
            requiredGetUserUseCase,
            getAccountInfoUseCase,
            formattedPhoneScenario,
            registerUserInLoyaltyProgramUseCase,
            getLoyaltyUserBonusesUseCase,
            dispatcherProvider,
            refreshUserScenario,
            loyaltyLevelCreator
        )
    }
}
