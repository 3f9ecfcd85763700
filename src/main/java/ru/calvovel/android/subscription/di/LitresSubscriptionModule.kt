package ru.calvovel.android.subscription.di

import app.lambdas3.LambdaDispatcher3
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.subscription.domain.repository.ChangeSubscriptionPlanRepository
import ru.calvovel.android.subscription.litres.analytics.LitresSubscriptionAnalytics
import ru.calvovel.android.subscription.litres.analytics.SubscriptionPlanChangeAnalytics
import ru.calvovel.android.subscription.litres.di.litresSubscriptionSharedModule
import ru.calvovel.android.subscription.presentation.LitresSubscriptionViewModel

/**
 * Each definition is a factory, so Koin builds a new instance on every request and keeps none.
 * Each definition's binding type is the return type of its closure's invoke.
 */
val litresSubscriptionModule = module {
    factory(definition = LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x1()) bind LitresSubscriptionAnalytics::class
    factory(definition = LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    factory(definition = LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x4())
    factory(definition = LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x5())
    factory(definition = LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x6())
    factory(definition = LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x7())
    factory(definition = LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x8())
    factory(definition = LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x9())
    factory(definition = LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x10()) bind SubscriptionPlanChangeAnalytics::class
    factory(definition = LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x11())
    factory(definition = LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x12())
    factory(definition = LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x13())
    factory(definition = LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x14())
    factory(definition = LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x15())
    factory(definition = LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x16())
    // The landing's view model (its definition: LambdaDispatcher3 case 9), its Params the first parameter.
    viewModel<LitresSubscriptionViewModel>(definition = LambdaDispatcher3(9) as Definition<LitresSubscriptionViewModel>)
    // The plan-change repository is the one single here, shared by the prepare, confirm and cancel
    // use cases (0x7, 0x8, 0x9).
    single<ChangeSubscriptionPlanRepository>(definition = LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedSingleOfDefaultClosure0x1() as Definition<ChangeSubscriptionPlanRepository>)
}

/**
 * Both modules must be loaded together, because the factories here resolve types that this list
 * shows coming from the shared module, such as GetSubscriptionPlansScenario.
 */
fun litresSubscriptionModules(): List<Module> = listOf(
    litresSubscriptionModule,
    litresSubscriptionSharedModule,
)
