package androidx.compose.animation.core

import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.binds
import ru.calvovel.android.homepage.data.repository.BookFinderQuizRepositoryImpl
import ru.calvovel.android.homepage.data.repository.HomePageRepositoryImpl
import ru.calvovel.android.homepage.data.repository.UpsellRepositoryImpl
import ru.calvovel.android.homepage.di.HomepageScopeModuleHomepageScopeModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.homepage.di.HomepageScopeModuleHomepageScopeModuleLambdaInlinedFactoryOfDefaultClosure0x16x2
import ru.calvovel.android.homepage.di.HomepageScopeModuleHomepageScopeModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.homepage.di.HomepageScopeModuleHomepageScopeModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.homepage.di.HomepageScopeModuleHomepageScopeModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.homepage.di.HomepageScopeModuleHomepageScopeModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.homepage.di.HomepageScopeModuleHomepageScopeModuleLambdaInlinedFactoryOfDefaultClosure0x16x1
import ru.calvovel.android.homepage.di.HomepageScopeModuleHomepageScopeModuleLambdaInlinedFactoryOfDefaultClosure0x7x2
import ru.calvovel.android.homepage.di.HomepageScopeModuleHomepageScopeModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.homepage.di.HomepageScopeModuleHomepageScopeModuleLambdaInlinedSingleOfDefaultClosure0x2
import ru.calvovel.android.homepage.di.HomepageScopeModuleHomepageScopeModuleLambdaInlinedSingleOfDefaultClosure0x3
import ru.calvovel.android.homepage.di.HomepageScopeModuleHomepageScopeModuleLambdaInlinedSingleOfDefaultClosure0x4
import ru.calvovel.android.homepage.di.HomepageScopeModuleHomepageScopeModuleLambdaInlinedViewModelOfDefaultClosure0x1
import ru.calvovel.android.homepage.domain.usecase.IsHomepageComposeScreenEnabledUseCase
import ru.calvovel.android.homepage.domain.usecase.RemindAboutBelverexExpiredUseCase
import ru.calvovel.android.homepage.domain.usecase.RemindLitresSubscriptionExpiredUseCase
import ru.calvovel.android.homepage.domain.usecase.SendSelectedTabAnalyticsScenario
import ru.calvovel.android.homepage.ui.block.list.ContentBlockListByUrlViewModel
import ru.calvovel.android.shared.homepage.analytic.BookFinderQuizSliderAnalytics
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import app.lambdas3.DefinitionDispatcher12
import app.lambdas3.LambdaDispatcher14
import app.lambdas3.DefinitionDispatcher
import app.lambdas3.DefinitionDispatcher13
import app.lambdas3.DefinitionDispatcher9
import app.lambdas3.DispatchLambda2
import app.lambdas3.LambdaDispatcher18
import ru.calvovel.android.homepage.domain.usecase.RemindAboutOperatorSubscriptionExpiredUseCase
import ru.calvovel.android.homepage.domain.usecase.SubscribeOnRefreshHomepageUseCase
import ru.calvovel.android.homepage.domain.usecase.SubscribeOnTabUseCase
import ru.calvovel.android.homepage.domain.usecase.subscription.GetActualRemindStatusUseCase
import ru.calvovel.android.homepage.domain.scenario.GetHomepageTabsWithLocalChangesScenario
import ru.calvovel.android.homepage.domain.usecase.GetFoundationNameForStoreTabUseCase
import ru.calvovel.android.analytics.di.HomepageEditorshipAnalytics
import ru.calvovel.android.shared.homepage.data.DashboardRepositoryImpl
import ru.calvovel.android.shared.homepage.domain.repository.BookFinderQuizRepository
import ru.calvovel.android.shared.homepage.domain.repository.DashboardRepository
import ru.calvovel.android.shared.homepage.domain.usecase.GetDashBoardByUrlUseCase
import ru.calvovel.android.shared.homepage.domain.usecase.SendBlockViewEventScenario
import ru.calvovel.android.shared.upsell.data.UpsellRepository
import ru.calvovel.android.homepage.domain.repository.HomePageRepository as HomepageTabsRepository
import ru.calvovel.android.shared.homepage.domain.repository.HomePageRepository
import org.koin.androidx.viewmodel.dsl.viewModel

/**
 * Module bodies, chosen by [a]; 10 is the homepage's (HomepageScopeModule). The use cases that the
 * homepage screens' own scopes held stand at the root here, where every scope reaches them.
 */
class HomepageScopeModuleDeclaration(@JvmField val a: Int) : Function1<Module, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Module) {
        when (a) {
            10 -> with(p1) {
                single<HomePageRepositoryImpl>(definition = HomepageScopeModuleHomepageScopeModuleLambdaInlinedSingleOfDefaultClosure0x1() as Definition<HomePageRepositoryImpl>)
                    .binds(arrayOf(HomePageRepository::class, HomepageTabsRepository::class))
                single<BookFinderQuizRepository>(definition = HomepageScopeModuleHomepageScopeModuleLambdaInlinedSingleOfDefaultClosure0x2() as Definition<BookFinderQuizRepository>)
                single<DashboardRepository>(definition = HomepageScopeModuleHomepageScopeModuleLambdaInlinedSingleOfDefaultClosure0x3() as Definition<DashboardRepository>)
                single<UpsellRepository>(definition = HomepageScopeModuleHomepageScopeModuleLambdaInlinedSingleOfDefaultClosure0x4() as Definition<UpsellRepository>)
                factory<HomepageAnalytic>(definition = HomepageScopeModuleHomepageScopeModuleLambdaInlinedFactoryOfDefaultClosure0x1() as Definition<HomepageAnalytic>)
                factory<HomepageEditorshipAnalytics>(definition = LambdaDispatcher14(7) as Definition<HomepageEditorshipAnalytics>)
                factory<SendBlockViewEventScenario>(definition = HomepageScopeModuleHomepageScopeModuleLambdaInlinedFactoryOfDefaultClosure0x2() as Definition<SendBlockViewEventScenario>)
                factory<BookFinderQuizSliderAnalytics>(definition = HomepageScopeModuleHomepageScopeModuleLambdaInlinedFactoryOfDefaultClosure0x3() as Definition<BookFinderQuizSliderAnalytics>)
                factory<GetDashBoardByUrlUseCase>(definition = HomepageScopeModuleHomepageScopeModuleLambdaInlinedFactoryOfDefaultClosure0x4() as Definition<GetDashBoardByUrlUseCase>)
                factory<IsHomepageComposeScreenEnabledUseCase>(definition = HomepageScopeModuleHomepageScopeModuleLambdaInlinedFactoryOfDefaultClosure0x5() as Definition<IsHomepageComposeScreenEnabledUseCase>)
                factory<GetHomepageTabsWithLocalChangesScenario>(definition = LambdaDispatcher18(7) as Definition<GetHomepageTabsWithLocalChangesScenario>)
                factory<SubscribeOnTabUseCase>(definition = DefinitionDispatcher(6) as Definition<SubscribeOnTabUseCase>)
                factory<SubscribeOnRefreshHomepageUseCase>(definition = DefinitionDispatcher9(6) as Definition<SubscribeOnRefreshHomepageUseCase>)
                factory<GetActualRemindStatusUseCase>(definition = DispatchLambda2(8) as Definition<GetActualRemindStatusUseCase>)
                factory<RemindAboutOperatorSubscriptionExpiredUseCase>(definition = DefinitionDispatcher13(5) as Definition<RemindAboutOperatorSubscriptionExpiredUseCase>)
                factory<RemindLitresSubscriptionExpiredUseCase>(definition = HomepageScopeModuleHomepageScopeModuleLambdaInlinedFactoryOfDefaultClosure0x16x1() as Definition<RemindLitresSubscriptionExpiredUseCase>)
                factory<SendSelectedTabAnalyticsScenario>(definition = HomepageScopeModuleHomepageScopeModuleLambdaInlinedFactoryOfDefaultClosure0x7x2() as Definition<SendSelectedTabAnalyticsScenario>)
                factory<GetFoundationNameForStoreTabUseCase>(definition = DefinitionDispatcher12(8) as Definition<GetFoundationNameForStoreTabUseCase>)
                factory<RemindAboutBelverexExpiredUseCase>(definition = HomepageScopeModuleHomepageScopeModuleLambdaInlinedFactoryOfDefaultClosure0x16x2() as Definition<RemindAboutBelverexExpiredUseCase>)
                viewModel<ContentBlockListByUrlViewModel>(definition = HomepageScopeModuleHomepageScopeModuleLambdaInlinedViewModelOfDefaultClosure0x1() as Definition<ContentBlockListByUrlViewModel>)
                viewModel<ru.calvovel.android.homepage.ui.HomepageViewModel>(definition = app.lambdas3.SwitchFunction2(7) as Definition<ru.calvovel.android.homepage.ui.HomepageViewModel>)
            }
        }
    }
}
