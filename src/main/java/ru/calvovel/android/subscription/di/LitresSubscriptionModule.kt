/*
 * Registers the subscription feature's objects with Koin: sixteen factories, ten view models and
 * one repository single. Each is built by a function object that takes the Scope and
 * ParametersHolder and pulls its constructor arguments from the scope. Nothing is built when the
 * module is declared. Koin calls a definition only when its type is requested, so declaration
 * order has no effect, and a missing dependency surfaces at that get call. Factories give a new
 * object per request, while the single is created once and shared.
 */
package ru.calvovel.android.subscription.di

import app.lambdas3.DefinitionDispatcher11
import app.lambdas3.DefinitionDispatcher14
import app.lambdas3.DispatchLambda
import app.lambdas3.KoinDefinitionLambda
import app.lambdas3.KoinLambdaDispatcher
import app.lambdas3.LambdaDispatcher3
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.subscription.changeplan.ChangeSubscriptionPlanViewModel
import ru.calvovel.android.subscription.confirmchangeplan.ConfirmChangeSubscriptionPlanViewModel
import ru.calvovel.android.subscription.congratulation.LitresSubscriptionPurchaseUpsellViewModel
import ru.calvovel.android.subscription.congratulation.PurchaseCongratulationViewModel
import ru.calvovel.android.subscription.domain.repository.ChangeSubscriptionPlanRepository
import ru.calvovel.android.subscription.freeperiod.presentation.FreePeriodViewModel
import ru.calvovel.android.subscription.litres.analytics.LitresSubscriptionAnalytics
import ru.calvovel.android.subscription.litres.analytics.SubscriptionPlanChangeAnalytics
import ru.calvovel.android.subscription.litres.di.litresSubscriptionSharedModule
import ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementViewModel
import ru.calvovel.android.subscription.presentation.BelverexHasProblemViewModel
import ru.calvovel.android.subscription.presentation.ChurnSurveyViewModel
import ru.calvovel.android.subscription.presentation.LitresSubscriptionViewModel
import ru.calvovel.android.subscription.presentation.SubscriptionHasProblemViewModel

/**
 * The module block only records definitions. Each closure instance created here is kept in its
 * definition and reused for every resolution, so a closure must not hold per-request state.
 */
val litresSubscriptionModule = module {
    // Registered under LitresSubscriptionAnalyticsImpl, the closure's return type, and through
    // bind also under LitresSubscriptionAnalytics. A request for the interface therefore gets a
    // new Impl, and dropping bind would make such requests fail.
    factory(definition = LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x1()) bind LitresSubscriptionAnalytics::class
    // Without bind, this definition and most others here can be found only by the exact type their
    // closure returns.
    factory(definition = LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    factory(definition = LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x4())
    factory(definition = LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x5())
    factory(definition = LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x6())
    factory(definition = LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x7())
    factory(definition = LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x8())
    factory(definition = LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x9())
    // Same pattern as 0x1: the Impl is also bound to SubscriptionPlanChangeAnalytics.
    factory(definition = LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x10()) bind SubscriptionPlanChangeAnalytics::class
    // 0x11 asks for the scenario that 0x12 registers, and 0x14 asks for the one from 0x13.
    // Removing 0x12 or 0x13 breaks the scenario that depends on it at its first request.
    factory(definition = LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x11())
    factory(definition = LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x12())
    factory(definition = LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x13())
    factory(definition = LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x14())
    factory(definition = LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x15())
    factory(definition = LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x16())
    // The landing's view model (its definition: LambdaDispatcher3 case 9), its Params the first parameter.
    viewModel<LitresSubscriptionViewModel>(definition = LambdaDispatcher3(9) as Definition<LitresSubscriptionViewModel>)
    // The module's other view models, as its hub case has them (androidx/compose/material/x8_2.kt case 9).
    viewModel<PurchaseCongratulationViewModel>(definition = DefinitionDispatcher11(4) as Definition<PurchaseCongratulationViewModel>)
    // The type argument sets the key the view model is stored under. The cast lets a plain (Scope,
    // ParametersHolder) function stand as Definition, whose receiver form has the same runtime
    // shape.
    viewModel<SubscriptionHasProblemViewModel>(definition = LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedViewModelOfDefaultClosure0x1() as Definition<SubscriptionHasProblemViewModel>)
    viewModel<BelverexHasProblemViewModel>(definition = LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedViewModelOfDefaultClosure0x2() as Definition<BelverexHasProblemViewModel>)
    viewModel<ChurnSurveyViewModel>(definition = LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedViewModelOfDefaultClosure0x3() as Definition<ChurnSurveyViewModel>)
    // Dispatcher objects built with a number and the module's own ViewModelOfDefaultClosure
    // objects reach Koin the same way, as a Definition cast keyed by the view-model type.
    viewModel<LitresSubscriptionManagementViewModel>(definition = DispatchLambda(7) as Definition<LitresSubscriptionManagementViewModel>)
    viewModel<ChangeSubscriptionPlanViewModel>(definition = DefinitionDispatcher14(5) as Definition<ChangeSubscriptionPlanViewModel>)
    viewModel<ConfirmChangeSubscriptionPlanViewModel>(definition = KoinDefinitionLambda(7) as Definition<ConfirmChangeSubscriptionPlanViewModel>)
    viewModel<FreePeriodViewModel>(definition = LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedViewModelOfDefaultClosure0x4() as Definition<FreePeriodViewModel>)
    viewModel<LitresSubscriptionPurchaseUpsellViewModel>(definition = KoinLambdaDispatcher(6) as Definition<LitresSubscriptionPurchaseUpsellViewModel>)
    // The plan-change repository is the one single here, shared by the prepare, confirm and cancel
    // use cases (0x7, 0x8, 0x9).
    single<ChangeSubscriptionPlanRepository>(definition = LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedSingleOfDefaultClosure0x1() as Definition<ChangeSubscriptionPlanRepository>)
}

/**
 * Returns a new two-element list on each call, with this module first. Types the definitions above
 * ask for but this module does not declare must come from litresSubscriptionSharedModule or
 * another loaded module, or the first get for them fails.
 */
fun litresSubscriptionModules(): List<Module> = listOf(
    litresSubscriptionModule,
    litresSubscriptionSharedModule,
)
