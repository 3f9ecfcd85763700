/*
 * Declares the Koin module for phone and login input. PhoneNumberUtil is the only single, and
 * every other binding is a factory, so each get() builds a new instance. Most definitions are
 * prebuilt function objects cast to Definition of the bound type, which Koin calls with the
 * resolving scope and parameters. GetUserFormattedPhoneScenario is built by a dedicated class and
 * depends on the FormattedPhoneScenario factory declared here.
 */
package ru.calvovel.android.authorization.di

import app.di.CongratulationBlockViewUpdateScope
import app.lambdas3.ComposeDispatchLambda
import app.lambdas3.DefinitionDispatcher2
import app.lambdas3.IndexedLambda
import app.lambdas3.LambdaDispatcher4
import app.lambdas3.LambdaDispatcher5
import app.lambdas3.LambdaDispatcher7
import app.lambdas3.RalvaNoInputCodeDefinition
import app.lambdas3.SwitchFunction22
import app.lambdas3.SwitchingLambda
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import org.koin.core.definition.Definition
import org.koin.core.module.dsl.new
import org.koin.dsl.module

import ru.calvovel.android.authorization.domain.scenario.CheckOtpAvailableScenario
import ru.calvovel.android.authorization.domain.scenario.FormattedPhoneScenario
import ru.calvovel.android.authorization.domain.scenario.GetUserFormattedPhoneScenario
import ru.calvovel.android.authorization.domain.usecase.AuthSecondsLeftUseCase
import ru.calvovel.android.authorization.domain.usecase.FormatPhoneNumberUseCase
import ru.calvovel.android.authorization.domain.usecase.RequestCountriesUseCase
import ru.calvovel.android.authorization.domain.usecase.ValidateLoginUseCase
import ru.calvovel.android.authorization.domain.usecase.ValidatePhoneUseCase
import ru.calvovel.android.authorization.domain.usecase.auth.CheckLoginAvailableUseCase
import ru.calvovel.android.authorization.domain.usecase.auth.CheckPhoneAvailableUseCase
import ru.calvovel.android.authorization.domain.usecase.auth.SendOtpUseCase

fun inputPhoneModule() = module {
    // The phone number library is built once (it loads its metadata); the phone and login checks
    // around it are factories, in the hub's order.
    single<PhoneNumberUtil>(definition = LambdaDispatcher4(6) as Definition<PhoneNumberUtil>)
    // Koin's new resolves every constructor argument of FormattedPhoneScenario with get() from the
    // same scope.
    factory<FormattedPhoneScenario> { new(::FormattedPhoneScenario) }
    // The generic cast is not checked at runtime because of type erasure, so the object's actual
    // result type only matters once the binding is first resolved.
    factory<ValidatePhoneUseCase>(definition = LambdaDispatcher7(14) as Definition<ValidatePhoneUseCase>)
    factory<ValidateLoginUseCase>(definition = SwitchFunction22(10) as Definition<ValidateLoginUseCase>)
    factory<FormatPhoneNumberUseCase>(definition = ComposeDispatchLambda(13) as Definition<FormatPhoneNumberUseCase>)
    // This definition is a typed class, not a cast object, and it pulls its two dependencies from
    // the resolving scope.
    factory<GetUserFormattedPhoneScenario>(definition = InputPhoneModuleInputPhoneModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory<RequestCountriesUseCase>(definition = IndexedLambda(13) as Definition<RequestCountriesUseCase>)
    factory<SendOtpUseCase>(definition = RalvaNoInputCodeDefinition(11) as Definition<SendOtpUseCase>)
    factory<AuthSecondsLeftUseCase>(definition = CongratulationBlockViewUpdateScope(9) as Definition<AuthSecondsLeftUseCase>)
    factory<CheckPhoneAvailableUseCase>(definition = SwitchingLambda(7) as Definition<CheckPhoneAvailableUseCase>)
    factory<CheckLoginAvailableUseCase>(definition = DefinitionDispatcher2(8) as Definition<CheckLoginAvailableUseCase>)
    // Koin looks dependencies up at resolution time, so the order of these declarations does not
    // limit which binding may depend on which.
    factory<CheckOtpAvailableScenario>(definition = LambdaDispatcher5(8) as Definition<CheckOtpAvailableScenario>)
}
