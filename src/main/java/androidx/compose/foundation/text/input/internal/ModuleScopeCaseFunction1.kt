@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.text.input.internal

import org.koin.core.module.dsl.new
import org.koin.core.definition.Definition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.StatelessSwitchFunction2
import androidx.compose.material3.DispatchingFunction2 as BooksListFoundationDefinition
import androidx.compose.ui.text.input.ImeAction
import com.vk.id.test.InternalVKIDMockApi
import app.di.dispatch.SwitchingLambda
import kotlinx.serialization.json.JsonBuilder
import app.di.DispatchingLambda
import app.di.LambdaDispatcher2 as FactoryLambdaDispatcher
import lambdas.LambdaDispatcher
import app.di.LambdaDispatcher3
import app.di.LambdaDispatcher4
import app.di.LambdaDispatcher5
import app.di.ModuleBindings
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind
import ru.calvovel.android.authorization.di.AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.authorization.di.AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x10
import ru.calvovel.android.authorization.di.AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x11
import ru.calvovel.android.authorization.di.AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x12
import ru.calvovel.android.authorization.di.AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x13
import ru.calvovel.android.authorization.di.AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x14
import ru.calvovel.android.authorization.di.AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x15
import ru.calvovel.android.authorization.di.AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x16
import ru.calvovel.android.authorization.di.AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x17
import ru.calvovel.android.authorization.di.AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x18
import ru.calvovel.android.authorization.di.AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.authorization.di.AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.authorization.di.AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.authorization.di.AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.authorization.di.AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x6
import ru.calvovel.android.authorization.di.AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x7
import ru.calvovel.android.authorization.di.AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x8
import ru.calvovel.android.authorization.di.AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x9
import ru.calvovel.android.authorization.di.CreateAutoUserScenarioFactory
import ru.calvovel.android.authorization.di.ResetAutoregUseCaseFactory
import ru.calvovel.android.authorization.di.ResetUuidUseCaseFactory
import ru.calvovel.android.authorization.domain.scenario.RalvaNoNumberScenario
import ru.calvovel.android.authorization.domain.scenario.AuthUserScenario
import ru.calvovel.android.authorization.domain.scenario.GetAttachContactTypeScenario
import ru.calvovel.android.authorization.domain.scenario.MergeUsersScenario
import ru.calvovel.android.authorization.domain.scenario.RegisterUserScenario
import ru.calvovel.android.authorization.domain.scenario.SetMailToUserScenario
import ru.calvovel.android.authorization.domain.scenario.SetPhoneScenario
import ru.calvovel.android.authorization.domain.toplevel.AuthUsingLoginScenario
import ru.calvovel.android.authorization.domain.toplevel.AuthUsingOnetimeSidScenario
import ru.calvovel.android.authorization.domain.toplevel.CreateAutoUserScenario
import ru.calvovel.android.authorization.domain.toplevel.RegisterUserFromAutoregScenario
import ru.calvovel.android.authorization.domain.toplevel.RegisterUsingMailScenario
import ru.calvovel.android.authorization.domain.toplevel.ReloginUserScenario
import ru.calvovel.android.authorization.domain.toplevel.ReloginWithPasswordScenario
import ru.calvovel.android.authorization.domain.toplevel.ResetAutoregUseCase
import ru.calvovel.android.authorization.domain.toplevel.ResetUuidUseCase
import ru.calvovel.android.authorization.domain.toplevel.UpdateUserPasswordScenario
import ru.calvovel.android.authorization.domain.usecase.ChangePasswordScenario
import ru.calvovel.android.authorization.domain.usecase.CheckOtpUseCase
import ru.calvovel.android.authorization.domain.usecase.GetIsColdUserUseCase
import ru.calvovel.android.domain.GetOneTimeCodeUseCase
import ru.calvovel.android.authorization.domain.usecase.IsOnLogoutProcessUseCase
import ru.calvovel.android.authorization.domain.usecase.RequestUserInfoUseCase
import ru.calvovel.android.authorization.domain.usecase.ResetLogoutProcessUseCase
import ru.calvovel.android.authorization.domain.usecase.SetIsSessionWithAuthorisationUseCase
import ru.calvovel.android.authorization.domain.usecase.SetPhoneUseCase
import ru.calvovel.android.authorization.domain.usecase.ValidatePasswordUseCase
import ru.calvovel.android.authorization.domain.usecase.auth.AuthUseCase
import ru.calvovel.android.authorization.domain.usecase.auth.SendMergeUserUseCase
import ru.calvovel.android.authorization.domain.usecase.auth.UserHaveBooksUseCase
import ru.calvovel.android.authorization.domain.usecase.register.RegisterUseCase
import ru.calvovel.android.authorization.domain.usecase.register.RegisterWithSendPasswordToMailUseCase
import ru.calvovel.android.avatar.shared.data.repository.AvatarRepositoryImpl
import ru.calvovel.android.avatar.shared.di.AvatarModuleAvatarModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.avatar.shared.di.AvatarModuleAvatarModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.avatar.shared.di.AvatarModuleAvatarModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.avatar.shared.di.avatarModule
import ru.calvovel.android.avatar.shared.domain.repository.AvatarRepository
import ru.calvovel.android.avatar.shared.domain.usecase.DeleteAvatarUseCase
import ru.calvovel.android.avatar.shared.domain.usecase.UploadAvatarUseCase
import ru.calvovel.android.di.homepage.supportHomepageModule
import ru.calvovel.android.filters.analytics.FiltersAnalytics
import ru.calvovel.android.filters.data.FiltersRepositoryImpl
import ru.calvovel.android.filters.di.FiltersModuleFiltersModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.filters.di.FiltersModuleFiltersModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.filters.di.FiltersModuleFiltersModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.filters.di.FiltersModuleFiltersModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.filters.di.FiltersModuleFiltersModuleLambdaInlinedViewModelOfDefaultClosure0x1
import ru.calvovel.android.filters.domain.FiltersRepository
import ru.calvovel.android.filters.domain.GetFiltersByUrlUseCase
import ru.calvovel.android.filters.presentation.allfilters.FiltersViewModel
import ru.calvovel.android.filters.presentation.languages.FilterLanguagesViewModel
import ru.calvovel.android.filters.presentation.mapper.FilterAdapterItemsMapper
import ru.calvovel.android.firstsessiononboarding.analytics.FirstSessionOnboardingAnalytics
import ru.calvovel.android.firstsessiononboarding.analytics.FirstSessionOnboardingAnalyticsImpl
import ru.calvovel.android.firstsessiononboarding.data.repo.FirstSessionOnboardingScreenRepositoryImpl
import ru.calvovel.android.firstsessiononboarding.di.OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.firstsessiononboarding.di.OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.firstsessiononboarding.di.OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.firstsessiononboarding.di.OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.firstsessiononboarding.di.OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.firstsessiononboarding.di.OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x6
import ru.calvovel.android.firstsessiononboarding.di.OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x7
import ru.calvovel.android.firstsessiononboarding.di.OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x8
import ru.calvovel.android.firstsessiononboarding.di.OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.firstsessiononboarding.domain.FirstSessionOnboardingScreenRepository
import ru.calvovel.android.firstsessiononboarding.domain.scenario.GetFirstSessionOnboardingScreensScenario
import ru.calvovel.android.firstsessiononboarding.domain.usecase.CancelRefreshOnboardingUseCase
import ru.calvovel.android.firstsessiononboarding.domain.usecase.DownloadImageUseCase
import ru.calvovel.android.firstsessiononboarding.domain.usecase.GetOnboardingStatusFlowUseCase
import ru.calvovel.android.firstsessiononboarding.domain.usecase.IsFirstSessionOnboardingAvailableUseCase
import ru.calvovel.android.firstsessiononboarding.domain.usecase.SetIsFirstSessionOnboardingToInitUseCase
import ru.calvovel.android.firstsessiononboarding.navigator.FirstSessionOnboardingGraphNavigatorProvider
import ru.calvovel.android.firstsessiononboarding.navigator.FirstSessionOnboardingGraphNavigatorProviderImpl
import ru.calvovel.android.firstsessiononboarding.viewmodel.FirstSessionOnboardingViewModel
import ru.calvovel.android.playerx.di.registerPlayerXDataDefinitions
import ru.calvovel.android.shared.homepage.ui.holders.stories.compose.ComposableSingletonsStoriesShimmerKt
import ru.calvovel.android.ui.fragments.booklists.base.BooksListFoundationViewModel
import ru.calvovel.android.ui.fragments.booklists.compose.ComposeBooksListViewModel
import ru.calvovel.android.ui.fragments.booklists.filters.FilterableBooksListForComposeViewModel
import ru.calvovel.android.ui.fragments.booklists.filters.FilterableBooksListViewModel

/**
 * Runs one of several module, scope and builder lambdas, chosen by [a].
 */
public class ModuleScopeCaseFunction1(@JvmField public val a: Int) : (Any?) -> Any? {
  /**
   * Every branch casts value to the type that branch expects, so passing a mismatched argument for
   * a given a throws ClassCastException; a is fixed at construction and selects the branch on
   * every call.
   */
  public override fun invoke(value: Any?): Any? = when (a) {
    0 -> {
      // The cast is the only effect here: a non-ImeAction value fails, any ImeAction is accepted
      // and ignored, and the result is always Unit.
      val imeAction: ImeAction = value as ImeAction

      Unit
    }
    1 -> {
      val lazyColumn: LazyListScope = value as LazyListScope

      // Adds exactly ten items that all share one composable lambda, so the list shows ten
      // identical rows; changing the count changes how many placeholder rows appear.
      repeat(10) {
        lazyColumn.item(content = ComposableSingletonsStoriesShimmerKt.lambda_1)
      }
      Unit
    }
    2 -> {
      val module: Module = value as Module

      // reading the module property makes sure its file class is initialized
      val avatarDiModule: Module = avatarModule
      // The repository is registered as a singleton in the root scope, so every lookup of it in
      // that scope shares one instance, unlike the use cases below, which are factories.
      val definition = AvatarModuleAvatarModuleLambdaInlinedSingleOfDefaultClosure0x1()
      val companion = ScopeRegistry.Companion
      val rootScopeQualifier = companion.rootScopeQualifier
      val kind = Kind.Singleton
      val list = emptyList<Any>()
      // The helper SingleInstanceFactory receives the definition and the module, and its result is what the
      // eager-start check and the binding both use, so the same object has to flow through all
      // three steps.
      val factory = SingleInstanceFactory(BeanDefinition(rootScopeQualifier, AvatarRepositoryImpl::class, null,
          definition as Definition<AvatarRepositoryImpl>, kind, emptyList())).also { module.indexPrimaryType(it) }
      // Singletons are queued for eager creation only when the module itself was marked to be
      // created at start; otherwise they are built on first request.
      if (module._createdAtStart) {
        module.prepareForCreationAtStart(factory)
      }
      // Binding to AvatarRepository lets callers ask for the interface type and receive the
      // AvatarRepositoryImpl singleton; without it, only the concrete class could be resolved.
      KoinDefinition(module, factory).bind(AvatarRepository::class)
      val definition1 = AvatarModuleAvatarModuleLambdaInlinedFactoryOfDefaultClosure0x1()
      val kind1 = Kind.Factory
      // Kind.Factory means each resolution of DeleteAvatarUseCase builds a new instance, so no
      // state is shared between callers.
      val factory1 = FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier, DeleteAvatarUseCase::class,
          null, definition1 as Definition<DeleteAvatarUseCase>, kind1, emptyList())).also { module.indexPrimaryType(it) }
      // Passing null to onOptions applies no extra options, so the definition keeps its defaults.
      KoinDefinition(module, factory1).onOptions(null)
      val definition2 = AvatarModuleAvatarModuleLambdaInlinedFactoryOfDefaultClosure0x2()
      // The last definition goes through KoinDefinition with the module and a null option instead of the
      // KoinDefinition-plus-onOptions pair used above.
      KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier, UploadAvatarUseCase::class,
          null, definition2 as Definition<UploadAvatarUseCase>, kind1, emptyList())).also { module.indexPrimaryType(it) })
      Unit
    }
    3 -> {
      val receiver: Iterable<*> = value as Iterable<*>

      // Returns a fresh iterator over the argument, so an empty Iterable yields an iterator whose
      // hasNext is false at once.
      receiver.iterator()
    }
    4 -> {
      val receiver: JsonBuilder = value as JsonBuilder

      // With this flag set, JSON keys that the target class does not declare are skipped while
      // decoding instead of making decoding fail.
      receiver.ignoreUnknownKeys = true
      Unit
    }
    5 -> {
      val module: Module = value as Module

      // Every definition in this branch uses the root scope qualifier with no named qualifier, so
      // registering a second definition for the same class here would clash with the first.
      val definition = FiltersModuleFiltersModuleLambdaInlinedViewModelOfDefaultClosure0x1()
      val companion = ScopeRegistry.Companion
      val kind = Kind.Factory
      val factory = FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier, FiltersViewModel::class,
          null, definition as Definition<FiltersViewModel>, kind, emptyList())).also { module.indexPrimaryType(it) }
      KoinDefinition(module, factory).onOptions(null)
      val definition1 = FiltersModuleFiltersModuleLambdaInlinedSingleOfDefaultClosure0x1()
      val kind1 = Kind.Singleton
      val factory1 = SingleInstanceFactory(BeanDefinition(companion.rootScopeQualifier, FiltersRepositoryImpl::class,
          null, definition1 as Definition<FiltersRepositoryImpl>, kind1, emptyList())).also { module.indexPrimaryType(it) }
      // As in the avatar branch, FiltersRepositoryImpl is queued for eager creation only when the
      // module was marked to be created at start.
      if (module._createdAtStart) {
        module.prepareForCreationAtStart(factory1)
      }
      // FiltersRepository resolves to the single FiltersRepositoryImpl instance, so every consumer
      // of the interface sees the same repository.
      KoinDefinition(module, factory1).bind(FiltersRepository::class)
      val definition2 = FiltersModuleFiltersModuleLambdaInlinedFactoryOfDefaultClosure0x1()
      val factory2 = FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier, GetFiltersByUrlUseCase::class,
          null, definition2 as Definition<GetFiltersByUrlUseCase>, kind, emptyList())).also { module.indexPrimaryType(it) }
      KoinDefinition(module, factory2).onOptions(null)
      val definition3 = FiltersModuleFiltersModuleLambdaInlinedFactoryOfDefaultClosure0x2()
      val factory3 = FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier, FilterAdapterItemsMapper::class,
          null, definition3 as Definition<FilterAdapterItemsMapper>, kind, emptyList())).also { module.indexPrimaryType(it) }
      KoinDefinition(module, factory3).onOptions(null)
      // LambdaDispatcher chooses its behaviour from the number passed in, so the 3 selects which
      // builder produces FilterLanguagesViewModel; changing it changes what gets built.
      val definition4 = app.di.LambdaDispatcher(3)
      val factory4 = FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier, FilterLanguagesViewModel::class,
          null, definition4 as Definition<FilterLanguagesViewModel>, kind, emptyList())).also { module.indexPrimaryType(it) }
      // This definition is wrapped but onOptions is not called on it, unlike most factory
      // definitions in this branch.
      KoinDefinition(module, factory4)
      val definition5 = FiltersModuleFiltersModuleLambdaInlinedFactoryOfDefaultClosure0x4()
      KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier, FiltersAnalytics::class,
          null, definition5 as Definition<FiltersAnalytics>, kind, emptyList())).also { module.indexPrimaryType(it) })
      Unit
    }
    6 -> {
      val dataModule: Module = value as Module

      // All thirty-two auth definitions below are factories in the root scope, so each request
      // builds a new instance and none are kept.
      val companion = ScopeRegistry.Companion
      val kind = Kind.Factory
      val definition = AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x1()
      val factory = FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier, AuthUseCase::class,
          null, definition as Definition<AuthUseCase>, kind, emptyList())).also { dataModule.indexPrimaryType(it) }
      KoinDefinition(dataModule, factory).onOptions(null)
      val definition1 = AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x2()
      val factory1 = FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier, RequestUserInfoUseCase::class,
          null, definition1 as Definition<RequestUserInfoUseCase>, kind, emptyList())).also { dataModule.indexPrimaryType(it) }
      KoinDefinition(dataModule, factory1).onOptions(null)
      val definition2 = AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x3()
      val factory2 = FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier, AuthUserScenario::class,
          null, definition2 as Definition<AuthUserScenario>, kind, emptyList())).also { dataModule.indexPrimaryType(it) }
      KoinDefinition(dataModule, factory2).onOptions(null)
      // Several auth definitions use numbered dispatcher lambdas instead of dedicated closure
      // classes, and each number picks the constructor path for its type; reusing a number with
      // another dispatcher class does not give the same builder.
      val definition3 = FactoryLambdaDispatcher(9)
      val factory3 = FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier, MergeUsersScenario::class,
          null, definition3 as Definition<MergeUsersScenario>, kind, emptyList())).also { dataModule.indexPrimaryType(it) }
      // Definitions built from dispatcher lambdas are wrapped in KoinDefinition without an
      // onOptions call, while the closure-class definitions go through onOptions(null).
      KoinDefinition(dataModule, factory3)
      val definition4 = LambdaDispatcher4(7)
      val factory4 = FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier, RegisterUseCase::class,
          null, definition4 as Definition<RegisterUseCase>, kind, emptyList())).also { dataModule.indexPrimaryType(it) }
      KoinDefinition(dataModule, factory4)
      val definition5 = LambdaDispatcher5(5)
      val factory5 = FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
          RegisterWithSendPasswordToMailUseCase::class, null, definition5 as Definition<RegisterWithSendPasswordToMailUseCase>, kind, emptyList())).also { dataModule.indexPrimaryType(it) }
      KoinDefinition(dataModule, factory5)
      val definition6: Definition<SetPhoneUseCase> = { new(::SetPhoneUseCase) }
      val factory6 = FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier, SetPhoneUseCase::class,
          null, definition6 as Definition<SetPhoneUseCase>, kind, emptyList())).also { dataModule.indexPrimaryType(it) }
      KoinDefinition(dataModule, factory6)
      val definition7 = AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x4()
      val factory7 = FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier, RegisterUserScenario::class,
          null, definition7 as Definition<RegisterUserScenario>, kind, emptyList())).also { dataModule.indexPrimaryType(it) }
      KoinDefinition(dataModule, factory7).onOptions(null)
      val definition8 = AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x5()
      val factory8 = FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier, RalvaNoNumberScenario::class,
          null, definition8 as Definition<RalvaNoNumberScenario>, kind, emptyList())).also { dataModule.indexPrimaryType(it) }
      KoinDefinition(dataModule, factory8).onOptions(null)
      val definition9 = AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x6()
      val factory9 = FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier, SetPhoneScenario::class,
          null, definition9 as Definition<SetPhoneScenario>, kind, emptyList())).also { dataModule.indexPrimaryType(it) }
      KoinDefinition(dataModule, factory9).onOptions(null)
      val definition10 = ModuleBindings(5)
      val factory10 = FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier, UserHaveBooksUseCase::class,
          null, definition10 as Definition<UserHaveBooksUseCase>, kind, emptyList())).also { dataModule.indexPrimaryType(it) }
      KoinDefinition(dataModule, factory10)
      val definition11 = AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x7()
      val factory11 = FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier, SendMergeUserUseCase::class,
          null, definition11 as Definition<SendMergeUserUseCase>, kind, emptyList())).also { dataModule.indexPrimaryType(it) }
      KoinDefinition(dataModule, factory11).onOptions(null)
      val definition12 = app.di.LambdaDispatcher(4)
      val factory12 = FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier, ValidatePasswordUseCase::class,
          null, definition12 as Definition<ValidatePasswordUseCase>, kind, emptyList())).also { dataModule.indexPrimaryType(it) }
      KoinDefinition(dataModule, factory12)
      val definition13 = lambdas.LambdaDispatcher(6)
      val factory13 = FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier, ChangePasswordScenario::class,
          null, definition13 as Definition<ChangePasswordScenario>, kind, emptyList())).also { dataModule.indexPrimaryType(it) }
      KoinDefinition(dataModule, factory13)
      val definition14 = AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x8()
      val factory14 = FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier, GetAttachContactTypeScenario::class,
          null, definition14 as Definition<GetAttachContactTypeScenario>, kind, emptyList())).also { dataModule.indexPrimaryType(it) }
      KoinDefinition(dataModule, factory14).onOptions(null)
      val definition15 = app.di.DefinitionDispatcher2(8)
      val factory15 = FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier, UpdateUserPasswordScenario::class,
          null, definition15 as Definition<UpdateUserPasswordScenario>, kind, emptyList())).also { dataModule.indexPrimaryType(it) }
      KoinDefinition(dataModule, factory15)
      val definition16 = AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x9()
      val factory16 = FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier, RegisterUsingMailScenario::class,
          null, definition16 as Definition<RegisterUsingMailScenario>, kind, emptyList())).also { dataModule.indexPrimaryType(it) }
      KoinDefinition(dataModule, factory16).onOptions(null)
      // CreateAutoUserScenario, ResetAutoregUseCase and ResetUuidUseCase use their own factory
      // classes, so each of their constructors is wired in its own type rather than through a
      // dispatcher number.
      val definition17 = CreateAutoUserScenarioFactory()
      val factory17 = FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier, CreateAutoUserScenario::class,
          null, definition17 as Definition<CreateAutoUserScenario>, kind, emptyList())).also { dataModule.indexPrimaryType(it) }
      KoinDefinition(dataModule, factory17)
      val definition18 = ResetAutoregUseCaseFactory()
      val factory18 = FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier, ResetAutoregUseCase::class,
          null, definition18 as Definition<ResetAutoregUseCase>, kind, emptyList())).also { dataModule.indexPrimaryType(it) }
      KoinDefinition(dataModule, factory18)
      val definition19 = app.di.DispatchingFunction2(6)
      val factory19 = FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
          RegisterUserFromAutoregScenario::class, null, definition19 as Definition<RegisterUserFromAutoregScenario>, kind, emptyList())).also { dataModule.indexPrimaryType(it) }
      KoinDefinition(dataModule, factory19)
      val definition20 = AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x10()
      val factory20 = FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier, AuthUsingLoginScenario::class,
          null, definition20 as Definition<AuthUsingLoginScenario>, kind, emptyList())).also { dataModule.indexPrimaryType(it) }
      KoinDefinition(dataModule, factory20).onOptions(null)
      val definition21 = AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x11()
      val factory21 = FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier, AuthUsingOnetimeSidScenario::class,
          null, definition21 as Definition<AuthUsingOnetimeSidScenario>, kind, emptyList())).also { dataModule.indexPrimaryType(it) }
      KoinDefinition(dataModule, factory21).onOptions(null)
      val definition22 = AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x12()
      val factory22 = FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier, ReloginWithPasswordScenario::class,
          null, definition22 as Definition<ReloginWithPasswordScenario>, kind, emptyList())).also { dataModule.indexPrimaryType(it) }
      KoinDefinition(dataModule, factory22).onOptions(null)
      val definition23 = LambdaDispatcher3(9)
      val factory23 = FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier, ReloginUserScenario::class,
          null, definition23 as Definition<ReloginUserScenario>, kind, emptyList())).also { dataModule.indexPrimaryType(it) }
      KoinDefinition(dataModule, factory23)
      val definition24 = DispatchingLambda(10)
      val factory24 = FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier, SetMailToUserScenario::class,
          null, definition24 as Definition<SetMailToUserScenario>, kind, emptyList())).also { dataModule.indexPrimaryType(it) }
      KoinDefinition(dataModule, factory24)
      val definition25 = AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x13()
      val factory25 = FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier, CheckOtpUseCase::class,
          null, definition25 as Definition<CheckOtpUseCase>, kind, emptyList())).also { dataModule.indexPrimaryType(it) }
      KoinDefinition(dataModule, factory25).onOptions(null)
      val definition26 = AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x14()
      val factory26 = FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
          SetIsSessionWithAuthorisationUseCase::class, null, definition26 as Definition<SetIsSessionWithAuthorisationUseCase>, kind, emptyList())).also { dataModule.indexPrimaryType(it) }
      KoinDefinition(dataModule, factory26).onOptions(null)
      val definition27 = AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x15()
      val factory27 = FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier, GetOneTimeCodeUseCase::class,
          null, definition27 as Definition<GetOneTimeCodeUseCase>, kind, emptyList())).also { dataModule.indexPrimaryType(it) }
      KoinDefinition(dataModule, factory27).onOptions(null)
      val definition28 = AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x16()
      val factory28 = FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier, IsOnLogoutProcessUseCase::class,
          null, definition28 as Definition<IsOnLogoutProcessUseCase>, kind, emptyList())).also { dataModule.indexPrimaryType(it) }
      KoinDefinition(dataModule, factory28).onOptions(null)
      val definition29 = AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x17()
      val factory29 = FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier, ResetLogoutProcessUseCase::class,
          null, definition29 as Definition<ResetLogoutProcessUseCase>, kind, emptyList())).also { dataModule.indexPrimaryType(it) }
      KoinDefinition(dataModule, factory29).onOptions(null)
      val definition30 = ResetUuidUseCaseFactory()
      val factory30 = FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier, ResetUuidUseCase::class,
          null, definition30 as Definition<ResetUuidUseCase>, kind, emptyList())).also { dataModule.indexPrimaryType(it) }
      KoinDefinition(dataModule, factory30)
      val definition31 = AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x18()
      // The final auth definition is added through KoinDefinition with a null option, in the same way as
      // the last definition of the avatar and filters branches.
      KoinDefinition(dataModule, FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier, GetIsColdUserUseCase::class,
          null, definition31 as Definition<GetIsColdUserUseCase>, kind, emptyList())).also { dataModule.indexPrimaryType(it) })
      Unit
    }
    // Unlike the module branches, this one returns whatever InternalVKIDMockApi.a gives for the
    // string argument rather than Unit, so a non-String value throws before that call.
    7 -> InternalVKIDMockApi.a(value as String)
    8 -> {
      val dataModule: Module = value as Module

      // The onboarding definitions are factories, except the screen repository, which is the one
      // singleton in this branch.
      val companion = ScopeRegistry.Companion
      val kind = Kind.Factory
      val definition = OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x1()
      val factory = FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
          IsFirstSessionOnboardingAvailableUseCase::class, null, definition as Definition<IsFirstSessionOnboardingAvailableUseCase>, kind, emptyList())).also { dataModule.indexPrimaryType(it) }
      KoinDefinition(dataModule, factory).onOptions(null)
      val definition1 = OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x2()
      val factory1 = FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
          CancelRefreshOnboardingUseCase::class, null, definition1 as Definition<CancelRefreshOnboardingUseCase>, kind, emptyList())).also { dataModule.indexPrimaryType(it) }
      KoinDefinition(dataModule, factory1).onOptions(null)
      val definition2 = OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x3()
      val factory2 = FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
          SetIsFirstSessionOnboardingToInitUseCase::class, null, definition2 as Definition<SetIsFirstSessionOnboardingToInitUseCase>, kind, emptyList())).also { dataModule.indexPrimaryType(it) }
      KoinDefinition(dataModule, factory2).onOptions(null)
      val definition3 = OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x4()
      val factory3 = FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
          GetOnboardingStatusFlowUseCase::class, null, definition3 as Definition<GetOnboardingStatusFlowUseCase>, kind, emptyList())).also { dataModule.indexPrimaryType(it) }
      KoinDefinition(dataModule, factory3).onOptions(null)
      val definition4 = OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x5()
      val factory4 = FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
          DownloadImageUseCase::class, null, definition4 as Definition<DownloadImageUseCase>, kind, emptyList())).also { dataModule.indexPrimaryType(it) }
      KoinDefinition(dataModule, factory4).onOptions(null)
      val definition5 = OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x6()
      // KoinDefinition registers the analytics factory and returns something that can be bound, so
      // FirstSessionOnboardingAnalytics resolves to a new FirstSessionOnboardingAnalyticsImpl on
      // every request.
      KoinDefinition(dataModule, FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
          FirstSessionOnboardingAnalyticsImpl::class, null, definition5 as Definition<FirstSessionOnboardingAnalyticsImpl>, kind, emptyList())).also { dataModule.indexPrimaryType(it) })
          .bind(FirstSessionOnboardingAnalytics::class)
      val definition6 = OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x7()
      val factory5 = FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
          GetFirstSessionOnboardingScreensScenario::class, null, definition6 as Definition<GetFirstSessionOnboardingScreensScenario>, kind, emptyList())).also { dataModule.indexPrimaryType(it) }
      KoinDefinition(dataModule, factory5).onOptions(null)
      val definition7 = OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedSingleOfDefaultClosure0x1()
      val kind1 = Kind.Singleton
      val factory6 = SingleInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
          FirstSessionOnboardingScreenRepositoryImpl::class, null, definition7 as Definition<FirstSessionOnboardingScreenRepositoryImpl>, kind1, emptyList())).also { dataModule.indexPrimaryType(it) }
      // Eager creation is requested only for the singleton repository and only when the module was
      // created with the create-at-start flag.
      if (dataModule._createdAtStart) {
        dataModule.prepareForCreationAtStart(factory6)
      }
      // The binding lets FirstSessionOnboardingScreenRepository be resolved to the shared
      // FirstSessionOnboardingScreenRepositoryImpl instance.
      KoinDefinition(dataModule, factory6).bind(FirstSessionOnboardingScreenRepository::class)
      val definition8 = OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x8()
      // The navigator provider is a factory bound to its interface, so each request for
      // FirstSessionOnboardingGraphNavigatorProvider builds a new implementation.
      KoinDefinition(dataModule, FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
          FirstSessionOnboardingGraphNavigatorProviderImpl::class, null, definition8 as Definition<FirstSessionOnboardingGraphNavigatorProviderImpl>, kind, emptyList())).also { dataModule.indexPrimaryType(it) })
          .bind(FirstSessionOnboardingGraphNavigatorProvider::class)
      val definition9 = app.di.LambdaDispatcher(16)
      val factory7 = FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
          FirstSessionOnboardingViewModel::class, null, definition9 as Definition<FirstSessionOnboardingViewModel>, kind, emptyList())).also { dataModule.indexPrimaryType(it) }
      KoinDefinition(dataModule, factory7)
      Unit
    }
    9 -> {
      val module: Module = value as Module

      // All definitions in this branch are added by registerDefinitions, and whatever that call
      // returns becomes the result of invoke.
      // (playerXDataModule = module { registerPlayerXDataDefinitions() } in this version.)
      module.registerPlayerXDataDefinitions()
    }
    else -> {
      // This branch runs inside a scope DSL, so every definition uses the scope's qualifier rather
      // than the root qualifier and lives only as long as an instance of that scope.
      val hashWithTags: ScopeDSL = value as ScopeDSL

      // reading the module property makes sure its file class is initialized
      val homepageDiModule: Module = supportHomepageModule
      val kind = Kind.Factory
      val definition = BooksListFoundationDefinition(24)
      // The module is read from the DSL again before each definition; every definition is added to
      // the module that owns this scope.
      val module = hashWithTags.module
      // These view models are factories within the scope, so each request inside the same scope
      // instance still builds a new view model.
      val factory = FactoryInstanceFactory(BeanDefinition(hashWithTags.scopeQualifier, BooksListFoundationViewModel::class,
          null, definition as Definition<BooksListFoundationViewModel>, kind, emptyList())).also { module.indexPrimaryType(it) }
      KoinDefinition(module, factory)
      // The numbers given to the dispatcher classes (24, 27, 25, 23) each select the builder for
      // one view model type; swapping them would wire a view model to the wrong builder.
      val definition1 = SwitchingLambda(27)
      val module1 = hashWithTags.module
      val factory1 = FactoryInstanceFactory(BeanDefinition(hashWithTags.scopeQualifier, ComposeBooksListViewModel::class,
          null, definition1 as Definition<ComposeBooksListViewModel>, kind, emptyList())).also { module1.indexPrimaryType(it) }
      KoinDefinition(module1, factory1)
      val definition2 = app.di.dispatch.DispatchingFunction2(25)
      val module2 = hashWithTags.module
      val factory2 = FactoryInstanceFactory(BeanDefinition(hashWithTags.scopeQualifier, FilterableBooksListViewModel::class,
          null, definition2 as Definition<FilterableBooksListViewModel>, kind, emptyList())).also { module2.indexPrimaryType(it) }
      KoinDefinition(module2, factory2)
      val definition3 = StatelessSwitchFunction2(23)
      val module3 = hashWithTags.module
      val factory3 = FactoryInstanceFactory(BeanDefinition(hashWithTags.scopeQualifier,
          FilterableBooksListForComposeViewModel::class, null, definition3 as Definition<FilterableBooksListForComposeViewModel>, kind, emptyList())).also { module3.indexPrimaryType(it) }
      KoinDefinition(module3, factory3)
      Unit
    }
  }
}
