@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.text.input.internal

import app.di.typed
import org.koin.core.module.dsl.new
import org.koin.core.definition.Definition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import androidx.compose.foundation.layout.WindowInsetsBottomCaseFunction2
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.material.ModuleDefinitionSwitch
import androidx.compose.material.SwitchFunction2
import androidx.sqlite.SQLiteConnection
import app.di.DefinitionDispatcher
import app.lambdas.LambdaDispatcher2
import app.lambdas3.DiFunctionDispatcher
import app.lambdas3.LambdaDispatcher9
import app.lambdas3.LambdaSwitch
import app.lambdas3.LibraryObserverDefinition
import app.lambdas.LambdaDispatcher2 as ProviderDispatcher

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind
import org.koin.dsl.binds

import ru.calvovel.android.belverex.analytics.BelverexAnalytics
import ru.calvovel.android.analytics.di.BlockUserReviewsAnalytics
import ru.calvovel.android.auth.di.AuthVMModuleAuthVMModuleLambdaInlinedViewModelOfDefaultClosure0x0x1
import ru.calvovel.android.auth.di.AuthVMModuleAuthVMModuleLambdaInlinedViewModelOfDefaultClosure0x0x2
import ru.calvovel.android.auth.di.AuthVMModuleAuthVMModuleLambdaInlinedViewModelOfDefaultClosure0x0x3
import ru.calvovel.android.auth.di.AuthVMModuleAuthVMModuleLambdaInlinedViewModelOfDefaultClosure0x0x4
import ru.calvovel.android.auth.di.AuthVMModuleAuthVMModuleLambdaInlinedViewModelOfDefaultClosure0x0x5
import ru.calvovel.android.auth.di.AuthVMModuleAuthVMModuleLambdaInlinedViewModelOfDefaultClosure0x0x6
import ru.calvovel.android.auth.di.AuthVMModuleAuthVMModuleLambdaInlinedViewModelOfDefaultClosure0x0x7
import ru.calvovel.android.auth.di.AuthVMModuleAuthVMModuleLambdaInlinedViewModelOfDefaultClosure0x0x8
import ru.calvovel.android.auth.presentation.code.InputAuthCodeViewModel
import ru.calvovel.android.auth.presentation.lastlogin.LastLoginViewModel
import ru.calvovel.android.auth.presentation.login.profile.AuthCreateProfileViewModel
import ru.calvovel.android.auth.presentation.password.change.ChangePasswordNoMailViewModel
import ru.calvovel.android.auth.presentation.password.confirm.PasswordConfirmationViewModel
import ru.calvovel.android.auth.presentation.password.input.InputPasswordViewModel
import ru.calvovel.android.auth.presentation.password.restore.RecoverPasswordViewModel
import ru.calvovel.android.auth.presentation.password.set.SetPasswordViewModel
import ru.calvovel.android.auth.presentation.phone.countries.AuthCountrySelectionViewModel
import ru.calvovel.android.auth.presentation.phone.input.InputPhoneViewModel
import ru.calvovel.android.auth.presentation.social.SocialAuthViewModel
import ru.calvovel.android.auth.presentation.start.StartAuthViewModel
import ru.calvovel.android.auth.presentation.start.tabauth.TabAuthViewModel
import ru.calvovel.android.auth.root.AuthViewModel
import ru.calvovel.android.authorization.presentation.code.InputCodeViewModel
import ru.calvovel.android.authorization.presentation.country.CountrySelectionViewModel
import ru.calvovel.android.banner.BannerActionsListener
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.core.db.room.genre.GenreToChildrenDao_Impl
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.di.homepage.supportHomepageModule
import ru.calvovel.android.di.homepage.SupportHomepageModuleSupportHomepageModuleLambdaInlinedFactoryOfDefaultClosure0x16x1
import ru.calvovel.android.di.homepage.SupportHomepageModuleSupportHomepageModuleLambdaInlinedFactoryOfDefaultClosure0x16x2
import ru.calvovel.android.di.homepage.SupportHomepageModuleSupportHomepageModuleLambdaInlinedFactoryOfDefaultClosure0x16x3
import ru.calvovel.android.di.homepage.SupportHomepageModuleSupportHomepageModuleLambdaInlinedFactoryOfDefaultClosure0x16x4
import ru.calvovel.android.di.homepage.SupportHomepageModuleSupportHomepageModuleLambdaInlinedScopedOfDefaultClosure0x16x1
import ru.calvovel.android.di.homepage.SupportHomepageModuleSupportHomepageModuleLambdaInlinedViewModelOfDefaultClosure0x16x1
import ru.calvovel.android.di.homepage.SupportHomepageModuleSupportHomepageModuleLambdaInlinedViewModelOfDefaultClosure0x16x10
import ru.calvovel.android.di.homepage.SupportHomepageModuleSupportHomepageModuleLambdaInlinedViewModelOfDefaultClosure0x16x2
import ru.calvovel.android.di.homepage.SupportHomepageModuleSupportHomepageModuleLambdaInlinedViewModelOfDefaultClosure0x16x3
import ru.calvovel.android.di.homepage.SupportHomepageModuleSupportHomepageModuleLambdaInlinedViewModelOfDefaultClosure0x16x4
import ru.calvovel.android.di.homepage.SupportHomepageModuleSupportHomepageModuleLambdaInlinedViewModelOfDefaultClosure0x16x5
import ru.calvovel.android.di.homepage.SupportHomepageModuleSupportHomepageModuleLambdaInlinedViewModelOfDefaultClosure0x16x6
import ru.calvovel.android.di.homepage.SupportHomepageModuleSupportHomepageModuleLambdaInlinedViewModelOfDefaultClosure0x16x7
import ru.calvovel.android.di.homepage.SupportHomepageModuleSupportHomepageModuleLambdaInlinedViewModelOfDefaultClosure0x16x8
import ru.calvovel.android.di.homepage.SupportHomepageModuleSupportHomepageModuleLambdaInlinedViewModelOfDefaultClosure0x16x9
import ru.calvovel.android.di.provider.BannerActionListenerImpl
import ru.calvovel.android.di.provider.BookListListenersImpl
import ru.calvovel.android.foundation.booklist.data.ArtListPaginationFoundationRepositoryImpl
import ru.calvovel.android.foundation.booklist.data.PromoBooksListPaginationFoundationRepositoryImpl
import ru.calvovel.android.foundation.booklist.domain.PromoBooksListPaginationFoundationRepository
import ru.calvovel.android.genre.NavigationGenre
import ru.calvovel.android.playerx.ui.player.compose.components.isSpeedBelowMax
import ru.calvovel.android.readerbutton.ActionButtonClickHandler
import ru.calvovel.android.readerbutton.BookButtonResolver
import ru.calvovel.android.readerbutton.di.BookButtonModuleBookButtonModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.readerbutton.di.BookButtonModuleBookButtonModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.readerbutton.ui.BuyButtonViewModel
import ru.calvovel.android.shared.homepage.ui.holders.art.ArtSliderHolderViewModel
import ru.calvovel.android.shared.homepage.ui.holders.authors.AuthorBlockViewModel
import ru.calvovel.android.shared.homepage.ui.holders.authors.SendAuthorBlockPersonClickEventUseCase
import ru.calvovel.android.shared.homepage.ui.holders.authors.SendAuthorBlockPersonFollowClickEventUseCase
import ru.calvovel.android.shared.homepage.ui.holders.banner.BannerItemViewModel
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.BookFinderQuizViewHolderViewModel
import ru.calvovel.android.shared.homepage.ui.holders.draftinfo.DraftInfoBlockViewModel
import ru.calvovel.android.shared.homepage.ui.holders.dynamicswitchablearts.DynamicSwitchableTabsArtSliderBlockViewModel
import ru.calvovel.android.shared.homepage.ui.holders.fourthbook.FourthBookItemViewModel
import ru.calvovel.android.shared.homepage.ui.holders.genre.GenreHolderViewModel
import ru.calvovel.android.shared.homepage.ui.holders.promoblock.PromoBlockArtSliderViewHolderViewModel
import ru.calvovel.android.shared.homepage.ui.holders.rating.ArtRatingBlockViewModel
import ru.calvovel.android.shared.homepage.ui.holders.readgoalbanner.SelveNixBannerViewModel
import ru.calvovel.android.shared.homepage.ui.holders.recommendationsbanner.RecommendationsSurveyBlockViewModel
import ru.calvovel.android.shared.homepage.ui.holders.secretroom.SecretRoomViewHolderViewModel
import ru.calvovel.android.shared.homepage.ui.holders.share.ShareBookBlockViewmodel
import ru.calvovel.android.shared.homepage.ui.holders.sooninsales.PreorderArtsSliderViewModel
import ru.calvovel.android.shared.homepage.ui.holders.renrimex.SwitchableArtSliderViewHolderViewModel
import ru.calvovel.android.shared.homepage.ui.holders.upsellnextbook.NextBookInSeriesBlockViewModel
import ru.calvovel.android.slider.BookListListeners
import ru.calvovel.android.user.block.BlockUserReviewsAnalyticsImpl
import ru.calvovel.android.user.block.data.BlockUserRepositoryImpl
import ru.calvovel.android.user.block.domain.BlockUserRepository
import ru.calvovel.android.user.block.domain.BlockUserReviewsUseCase
import ru.calvovel.android.user.block.ui.BlockUserReviewsDialog
import ru.calvovel.android.user.block.ui.BlockUserReviewsViewModel
import app.di.asDefinition

/**
 * One Function1 shared by many unrelated callbacks; the index picks the branch, so each call site
 * must pass the index whose branch expects its argument type, or the cast in that branch throws
 * ClassCastException.
 */
class SharedIndexFunction1(
    @JvmField val index: Int,
) : Function1<Any?, Any?> {
    /**
     * Every branch casts p1 without a null check, so a null or wrongly typed argument fails fast
     * with a cast exception instead of being ignored.
     */
    override fun invoke(p1: Any?): Any? =
        when (index) {
            0 -> {
                (p1 as TextFieldBuffer).commitComposition()
                Unit
            }
            1 -> {
                // Registers BelverexAnalytics as a factory in the scope given by the DSL, so each
                // resolution creates a new instance.
                val dsl = p1 as ScopeDSL
                val definition = app.di.definitions2.LastLoginLambda(4)
                val module = dsl.module
                val kind = Kind.Factory
                val factory = FactoryInstanceFactory(                    BeanDefinition(dsl.scopeQualifier, BelverexAnalytics::class, null, definition, kind, emptyList())).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory)
                Unit
            }
            // Index 2 ignores its argument and does nothing.
            2 -> Unit
            3 -> {
                val connection = p1 as SQLiteConnection
                // Touches the DAO companion so its class is initialized first
                val daoCompanion = GenreToChildrenDao_Impl.Companion
                // Deletes every row of genre_to_children with no WHERE clause; on an empty table
                // the step simply changes nothing.
                val statement = connection.prepare("DELETE FROM genre_to_children")
                // A DELETE yields no result rows, so one step runs it to completion.
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            4 -> {
                (p1 as AppNavigator).openMyBooks()
                Unit
            }
            // Unlike the other branches, this one returns the check's result instead of Unit, so
            // its caller receives a value.
            5 -> (p1 as Float).isSpeedBelowMax()
            6 -> {
                val module = p1 as Module
                val qualifier = TypeQualifier(BlockUserReviewsDialog::class)
                // Definitions declared through this DSL belong to the scope keyed by the
                // BlockUserReviewsDialog type, so they resolve only inside a scope opened for that
                // type.
                val dsl = ScopeDSL(qualifier, module)

                // The view model is a factory within the dialog scope, so each request gets a new
                // instance while analytics and the use case are shared within the scope.
                val viewModelDefinition = app.di.definitions2.LastLoginLambda(17)
                val scopeModule = dsl.module
                val factoryKind = Kind.Factory
                val viewModelFactory = FactoryInstanceFactory(                    BeanDefinition(
                        dsl.scopeQualifier, BlockUserReviewsViewModel::class, null, viewModelDefinition,
                        factoryKind, emptyList()
                    )).also { scopeModule.indexPrimaryType(it) }
                KoinDefinition(scopeModule, viewModelFactory)

                val analyticsDefinition = DefinitionDispatcher(12)
                val scopedKind = Kind.Scoped
                val analyticsBean = BeanDefinition(
                    dsl.scopeQualifier, BlockUserReviewsAnalyticsImpl::class, null, analyticsDefinition,
                    scopedKind, emptyList()
                )
                // Kind.Scoped with a ScopedInstanceFactory gives one analytics instance per open
                // BlockUserReviewsDialog scope, shared by everything resolved inside that scope,
                // rather than a new one per request.
                val analyticsFactory = ScopedInstanceFactory(analyticsBean)
                // The scoped factory is built directly rather than through a helper, so it must be
                // indexed by hand under its primary type; without this call the implementation
                // class itself cannot be resolved from the scope.
                dsl.module.indexPrimaryType(analyticsFactory)
                // The extra binding lets callers ask for the BlockUserReviewsAnalytics interface
                // and receive the same scoped instance as the concrete class.
                KoinDefinition(dsl.module, analyticsFactory).binds(arrayOf(BlockUserReviewsAnalytics::class))

                val useCaseDefinition: Definition<BlockUserReviewsUseCase> = { new(::BlockUserReviewsUseCase) }
                val useCaseBean = BeanDefinition(
                    dsl.scopeQualifier, BlockUserReviewsUseCase::class, null, useCaseDefinition,
                    scopedKind, emptyList()
                )
                // Like the analytics bean, the use case is one instance per dialog scope and is
                // indexed by hand for the same reason.
                val useCaseFactory = ScopedInstanceFactory(useCaseBean)
                dsl.module.indexPrimaryType(useCaseFactory)
                KoinDefinition(dsl.module, useCaseFactory)
                // The scope qualifier is added to the module's scope set only after its three
                // definitions are declared, so the scope and its definitions enter the module
                // together; removing this line would leave the scoped beans declared under a
                // qualifier the module does not list.
                module.scopes.add(qualifier)

                val repositoryDefinition = ProviderDispatcher(18)
                // The repository is registered on the root scope, not the dialog scope, so it
                // outlives any single dialog and is shared across all of them.
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                val repositoryFactory = SingleInstanceFactory(                    BeanDefinition(
                        rootScopeQualifier, BlockUserRepositoryImpl::class, null, repositoryDefinition as Definition<BlockUserRepositoryImpl>,
                        Kind.Singleton, emptyList()
                    )).also { module.indexPrimaryType(it) }
                // A singleton registered this way is only created eagerly when the whole module
                // was marked createdAtStart; otherwise it stays lazy until first resolved.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(repositoryFactory)
                }
                // Binding the interface lets the scoped use case depend on BlockUserRepository
                // without knowing the implementation class.
                KoinDefinition(module, repositoryFactory).bind(BlockUserRepository::class)
                Unit
            }
            7 -> {
                val dsl = p1 as ScopeDSL
                // All auth view models below share the factory kind, so each is built anew on
                // every resolution within the DSL's scope.
                val kind = Kind.Factory

                val authModule = dsl.module
                val authFactory = FactoryInstanceFactory(                    BeanDefinition(dsl.scopeQualifier, AuthViewModel::class, null, LambdaDispatcher2(18), kind, emptyList())).also { authModule.indexPrimaryType(it) }
                KoinDefinition(authModule, authFactory)

                val recoverDefinition = DefinitionDispatcher(13)
                val recoverModule = dsl.module
                val recoverFactory = FactoryInstanceFactory(                    BeanDefinition(
                        dsl.scopeQualifier, RecoverPasswordViewModel::class, null, recoverDefinition, kind, emptyList()
                    )).also { recoverModule.indexPrimaryType(it) }
                KoinDefinition(recoverModule, recoverFactory)

                val startDefinition = AuthVMModuleAuthVMModuleLambdaInlinedViewModelOfDefaultClosure0x0x1()
                val startModule = dsl.module
                val startFactory = FactoryInstanceFactory(                    BeanDefinition(dsl.scopeQualifier, StartAuthViewModel::class, null, startDefinition, kind, emptyList())).also { startModule.indexPrimaryType(it) }
                KoinDefinition(startModule, startFactory).onOptions(null)

                val phoneDefinition: Definition<InputPhoneViewModel> = { new(::InputPhoneViewModel) }
                val phoneModule = dsl.module
                val phoneFactory = FactoryInstanceFactory(                    BeanDefinition(dsl.scopeQualifier, InputPhoneViewModel::class, null, phoneDefinition, kind, emptyList())).also { phoneModule.indexPrimaryType(it) }
                KoinDefinition(phoneModule, phoneFactory)

                val countryDefinition = ProviderDispatcher(19)
                val countryModule = dsl.module
                val countryFactory = FactoryInstanceFactory(                    BeanDefinition(
                        dsl.scopeQualifier, AuthCountrySelectionViewModel::class, null, countryDefinition as Definition<AuthCountrySelectionViewModel>, kind,
                        emptyList()
                    )).also { countryModule.indexPrimaryType(it) }
                // AuthCountrySelectionViewModel is also exposed as CountrySelectionViewModel, so
                // code asking for the general type receives this implementation.
                KoinDefinition(countryModule, countryFactory).bind(CountrySelectionViewModel::class)

                val codeDefinition = app.di.LambdaDispatcher(14)
                val codeModule = dsl.module
                val codeFactory = FactoryInstanceFactory(                    BeanDefinition(dsl.scopeQualifier, InputAuthCodeViewModel::class, null, codeDefinition as Definition<InputAuthCodeViewModel>, kind, emptyList())).also { codeModule.indexPrimaryType(it) }
                // InputAuthCodeViewModel is also exposed as InputCodeViewModel, so code asking for
                // the general type receives this implementation.
                KoinDefinition(codeModule, codeFactory).bind(InputCodeViewModel::class)

                val profileDefinition = lambdas.LambdaDispatcher(16)
                val profileModule = dsl.module
                val profileFactory = FactoryInstanceFactory(                    BeanDefinition(
                        dsl.scopeQualifier, AuthCreateProfileViewModel::class, null, profileDefinition, kind, emptyList()
                    )).also { profileModule.indexPrimaryType(it) }
                KoinDefinition(profileModule, profileFactory)

                val setPasswordDefinition = AuthVMModuleAuthVMModuleLambdaInlinedViewModelOfDefaultClosure0x0x2()
                val setPasswordModule = dsl.module
                val setPasswordFactory = FactoryInstanceFactory(                    BeanDefinition(
                        dsl.scopeQualifier, SetPasswordViewModel::class, null, setPasswordDefinition, kind, emptyList()
                    )).also { setPasswordModule.indexPrimaryType(it) }
                KoinDefinition(setPasswordModule, setPasswordFactory).onOptions(null)

                val socialDefinition = AuthVMModuleAuthVMModuleLambdaInlinedViewModelOfDefaultClosure0x0x3()
                val socialModule = dsl.module
                val socialFactory = FactoryInstanceFactory(                    BeanDefinition(dsl.scopeQualifier, SocialAuthViewModel::class, null, socialDefinition, kind, emptyList())).also { socialModule.indexPrimaryType(it) }
                KoinDefinition(socialModule, socialFactory).onOptions(null)

                val inputPasswordDefinition = AuthVMModuleAuthVMModuleLambdaInlinedViewModelOfDefaultClosure0x0x4()
                val inputPasswordModule = dsl.module
                val inputPasswordFactory = FactoryInstanceFactory(                    BeanDefinition(
                        dsl.scopeQualifier, InputPasswordViewModel::class, null, inputPasswordDefinition, kind, emptyList()
                    )).also { inputPasswordModule.indexPrimaryType(it) }
                KoinDefinition(inputPasswordModule, inputPasswordFactory).onOptions(null)

                val confirmationDefinition = AuthVMModuleAuthVMModuleLambdaInlinedViewModelOfDefaultClosure0x0x5()
                val confirmationModule = dsl.module
                val confirmationFactory = FactoryInstanceFactory(                    BeanDefinition(
                        dsl.scopeQualifier, PasswordConfirmationViewModel::class, null, confirmationDefinition, kind,
                        emptyList()
                    )).also { confirmationModule.indexPrimaryType(it) }
                KoinDefinition(confirmationModule, confirmationFactory).onOptions(null)

                val changePasswordDefinition = AuthVMModuleAuthVMModuleLambdaInlinedViewModelOfDefaultClosure0x0x6()
                val changePasswordModule = dsl.module
                val changePasswordFactory = FactoryInstanceFactory(                    BeanDefinition(
                        dsl.scopeQualifier, ChangePasswordNoMailViewModel::class, null, changePasswordDefinition, kind,
                        emptyList()
                    )).also { changePasswordModule.indexPrimaryType(it) }
                KoinDefinition(changePasswordModule, changePasswordFactory).onOptions(null)

                val lastLoginDefinition = AuthVMModuleAuthVMModuleLambdaInlinedViewModelOfDefaultClosure0x0x7()
                val lastLoginModule = dsl.module
                val lastLoginFactory = FactoryInstanceFactory(                    BeanDefinition(dsl.scopeQualifier, LastLoginViewModel::class, null, lastLoginDefinition, kind, emptyList())).also { lastLoginModule.indexPrimaryType(it) }
                KoinDefinition(lastLoginModule, lastLoginFactory).onOptions(null)

                val tabAuthDefinition = AuthVMModuleAuthVMModuleLambdaInlinedViewModelOfDefaultClosure0x0x8()
                val tabAuthModule = dsl.module
                KoinDefinition(tabAuthModule,
                    FactoryInstanceFactory(                        BeanDefinition(dsl.scopeQualifier, TabAuthViewModel::class, null, tabAuthDefinition, kind, emptyList())).also { tabAuthModule.indexPrimaryType(it) })
                Unit
            }
            8 -> {
                val module = p1 as Module
                val resolverDefinition = BookButtonModuleBookButtonModuleLambdaInlinedSingleOfDefaultClosure0x1()
                val companion = ScopeRegistry.Companion
                val resolverFactory = SingleInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier, BookButtonResolver::class, null, resolverDefinition,
                        Kind.Singleton, emptyList()
                    )).also { module.indexPrimaryType(it) }
                // Same eager-start rule as the block-user repository: BookButtonResolver is built
                // at startup only when the module asks for it.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(resolverFactory)
                }
                // Passing null to onOptions applies no extra options; the definition keeps its
                // defaults.
                KoinDefinition(module, resolverFactory).onOptions(null)

                val handlerDefinition = BookButtonModuleBookButtonModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                // ActionButtonClickHandler and BuyButtonViewModel are factories on the root scope,
                // so every resolution builds a fresh instance while the resolver above stays a
                // single shared one.
                val factoryKind = Kind.Factory
                val handlerFactory = FactoryInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier, ActionButtonClickHandler::class, null, handlerDefinition,
                        factoryKind, emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, handlerFactory).onOptions(null)

                val buyButtonDefinition = app.di.definitions2.LastLoginLambda(19)
                val buyButtonFactory = FactoryInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier, BuyButtonViewModel::class, null, buyButtonDefinition,
                        factoryKind, emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, buyButtonFactory)
                Unit
            }
            else -> {
                val dsl = p1 as ScopeDSL
                // Touches the homepage module so its file class is initialized first
                val homepageModule = supportHomepageModule
                // Every homepage definition below uses the factory kind except the banner action
                // listener, which is scoped.
                val kind = Kind.Factory

                val listenersDefinition = DiFunctionDispatcher(14)
                val listenersModule = dsl.module
                val listenersFactory = FactoryInstanceFactory(                    BeanDefinition(
                        dsl.scopeQualifier, BookListListenersImpl::class, null, listenersDefinition, kind, emptyList()
                    )).also { listenersModule.indexPrimaryType(it) }
                // One BookListListenersImpl factory answers requests for both BookListListeners
                // and NavigationGenre; each request still gets a new instance because the kind is
                // factory.
                KoinDefinition(listenersModule, listenersFactory)
                    .binds(arrayOf(BookListListeners::class, NavigationGenre::class))

                val nextBookDefinition = LibraryObserverDefinition(20)
                val nextBookModule = dsl.module
                val nextBookFactory = FactoryInstanceFactory(                    BeanDefinition(
                        dsl.scopeQualifier, NextBookInSeriesBlockViewModel::class, null, nextBookDefinition, kind,
                        emptyList()
                    )).also { nextBookModule.indexPrimaryType(it) }
                KoinDefinition(nextBookModule, nextBookFactory)

                val artSliderDefinition =
                    SupportHomepageModuleSupportHomepageModuleLambdaInlinedViewModelOfDefaultClosure0x16x1()
                val artSliderModule = dsl.module
                val artSliderFactory = FactoryInstanceFactory(                    BeanDefinition(
                        dsl.scopeQualifier, ArtSliderHolderViewModel::class, null, artSliderDefinition, kind, emptyList()
                    )).also { artSliderModule.indexPrimaryType(it) }
                KoinDefinition(artSliderModule, artSliderFactory).onOptions(null)

                val artListDefinition =
                    SupportHomepageModuleSupportHomepageModuleLambdaInlinedFactoryOfDefaultClosure0x16x1()
                val artListModule = dsl.module
                KoinDefinition(artListModule,
                    FactoryInstanceFactory(                        BeanDefinition(
                            dsl.scopeQualifier, ArtListPaginationFoundationRepositoryImpl::class, null,
                            artListDefinition, kind, emptyList()
                        )).also { artListModule.indexPrimaryType(it) }).bind(ArtListPaginationFoundationRepository::class)

                val promoListDefinition =
                    SupportHomepageModuleSupportHomepageModuleLambdaInlinedFactoryOfDefaultClosure0x16x2()
                val promoListModule = dsl.module
                KoinDefinition(promoListModule,
                    FactoryInstanceFactory(                        BeanDefinition(
                            dsl.scopeQualifier, PromoBooksListPaginationFoundationRepositoryImpl::class, null,
                            promoListDefinition, kind, emptyList()
                        )).also { promoListModule.indexPrimaryType(it) }).bind(PromoBooksListPaginationFoundationRepository::class)

                val ratingDefinition = ModuleDefinitionSwitch(18)
                val ratingModule = dsl.module
                val ratingFactory = FactoryInstanceFactory(                    BeanDefinition(
                        dsl.scopeQualifier, ArtRatingBlockViewModel::class, null, ratingDefinition, kind, emptyList()
                    )).also { ratingModule.indexPrimaryType(it) }
                KoinDefinition(ratingModule, ratingFactory)

                val personClickDefinition =
                    SupportHomepageModuleSupportHomepageModuleLambdaInlinedFactoryOfDefaultClosure0x16x3()
                val personClickModule = dsl.module
                val personClickFactory = FactoryInstanceFactory(                    BeanDefinition(
                        dsl.scopeQualifier, SendAuthorBlockPersonClickEventUseCase::class, null,
                        personClickDefinition, kind, emptyList()
                    )).also { personClickModule.indexPrimaryType(it) }
                KoinDefinition(personClickModule, personClickFactory).onOptions(null)

                val personFollowDefinition =
                    SupportHomepageModuleSupportHomepageModuleLambdaInlinedFactoryOfDefaultClosure0x16x4()
                val personFollowModule = dsl.module
                val personFollowFactory = FactoryInstanceFactory(                    BeanDefinition(
                        dsl.scopeQualifier, SendAuthorBlockPersonFollowClickEventUseCase::class, null,
                        personFollowDefinition, kind, emptyList()
                    )).also { personFollowModule.indexPrimaryType(it) }
                KoinDefinition(personFollowModule, personFollowFactory).onOptions(null)

                val authorDefinition: Definition<AuthorBlockViewModel> = { new(::AuthorBlockViewModel) }
                val authorModule = dsl.module
                val authorFactory = FactoryInstanceFactory(                    BeanDefinition(dsl.scopeQualifier, AuthorBlockViewModel::class, null, authorDefinition, kind, emptyList())).also { authorModule.indexPrimaryType(it) }
                KoinDefinition(authorModule, authorFactory)

                val shareDefinition = LambdaDispatcher9(26)
                val shareModule = dsl.module
                val shareFactory = FactoryInstanceFactory(                    BeanDefinition(dsl.scopeQualifier, ShareBookBlockViewmodel::class, null, shareDefinition, kind, emptyList())).also { shareModule.indexPrimaryType(it) }
                KoinDefinition(shareModule, shareFactory)

                val draftDefinition = SwitchFunction2(26)
                val draftModule = dsl.module
                val draftFactory = FactoryInstanceFactory(                    BeanDefinition(dsl.scopeQualifier, DraftInfoBlockViewModel::class, null, draftDefinition, kind, emptyList())).also { draftModule.indexPrimaryType(it) }
                KoinDefinition(draftModule, draftFactory)

                val secretRoomDefinition = LambdaSwitch(20)
                val secretRoomModule = dsl.module
                val secretRoomFactory = FactoryInstanceFactory(                    BeanDefinition(
                        dsl.scopeQualifier, SecretRoomViewHolderViewModel::class, null, secretRoomDefinition, kind,
                        emptyList()
                    )).also { secretRoomModule.indexPrimaryType(it) }
                KoinDefinition(secretRoomModule, secretRoomFactory)

                val promoBlockDefinition =
                    SupportHomepageModuleSupportHomepageModuleLambdaInlinedViewModelOfDefaultClosure0x16x2()
                val promoBlockModule = dsl.module
                val promoBlockFactory = FactoryInstanceFactory(                    BeanDefinition(
                        dsl.scopeQualifier, PromoBlockArtSliderViewHolderViewModel::class, null, promoBlockDefinition,
                        kind, emptyList()
                    )).also { promoBlockModule.indexPrimaryType(it) }
                KoinDefinition(promoBlockModule, promoBlockFactory).onOptions(null)

                val switchableDefinition =
                    SupportHomepageModuleSupportHomepageModuleLambdaInlinedViewModelOfDefaultClosure0x16x3()
                val switchableModule = dsl.module
                val switchableFactory = FactoryInstanceFactory(                    BeanDefinition(
                        dsl.scopeQualifier, SwitchableArtSliderViewHolderViewModel::class, null, switchableDefinition,
                        kind, emptyList()
                    )).also { switchableModule.indexPrimaryType(it) }
                KoinDefinition(switchableModule, switchableFactory).onOptions(null)

                val preorderDefinition =
                    SupportHomepageModuleSupportHomepageModuleLambdaInlinedViewModelOfDefaultClosure0x16x4()
                val preorderModule = dsl.module
                val preorderFactory = FactoryInstanceFactory(                    BeanDefinition(
                        dsl.scopeQualifier, PreorderArtsSliderViewModel::class, null, preorderDefinition.asDefinition(), kind, emptyList()
                    )).also { preorderModule.indexPrimaryType(it) }
                KoinDefinition(preorderModule, preorderFactory).onOptions(null)

                val genreDefinition =
                    SupportHomepageModuleSupportHomepageModuleLambdaInlinedViewModelOfDefaultClosure0x16x5()
                val genreModule = dsl.module
                val genreFactory = FactoryInstanceFactory(                    BeanDefinition(dsl.scopeQualifier, GenreHolderViewModel::class, null, genreDefinition.asDefinition(), kind, emptyList())).also { genreModule.indexPrimaryType(it) }
                KoinDefinition(genreModule, genreFactory).onOptions(null)

                val quizDefinition = WindowInsetsBottomCaseFunction2(21)
                val quizModule = dsl.module
                val quizFactory = FactoryInstanceFactory(                    BeanDefinition(
                        dsl.scopeQualifier, BookFinderQuizViewHolderViewModel::class, null, quizDefinition, kind, emptyList()
                    )).also { quizModule.indexPrimaryType(it) }
                KoinDefinition(quizModule, quizFactory)

                val surveyDefinition =
                    SupportHomepageModuleSupportHomepageModuleLambdaInlinedViewModelOfDefaultClosure0x16x6()
                val surveyModule = dsl.module
                val surveyFactory = FactoryInstanceFactory(                    BeanDefinition(
                        dsl.scopeQualifier, RecommendationsSurveyBlockViewModel::class, null, surveyDefinition.asDefinition(), kind,
                        emptyList()
                    )).also { surveyModule.indexPrimaryType(it) }
                KoinDefinition(surveyModule, surveyFactory).onOptions(null)

                val selveNixDefinition =
                    SupportHomepageModuleSupportHomepageModuleLambdaInlinedViewModelOfDefaultClosure0x16x7()
                val selveNixModule = dsl.module
                val selveNixFactory = FactoryInstanceFactory(                    BeanDefinition(
                        dsl.scopeQualifier, SelveNixBannerViewModel::class, null, selveNixDefinition.asDefinition(), kind, emptyList()
                    )).also { selveNixModule.indexPrimaryType(it) }
                KoinDefinition(selveNixModule, selveNixFactory).onOptions(null)

                val fourthBookDefinition =
                    SupportHomepageModuleSupportHomepageModuleLambdaInlinedViewModelOfDefaultClosure0x16x8()
                val fourthBookModule = dsl.module
                val fourthBookFactory = FactoryInstanceFactory(                    BeanDefinition(
                        dsl.scopeQualifier, FourthBookItemViewModel::class, null, fourthBookDefinition.asDefinition(), kind, emptyList()
                    )).also { fourthBookModule.indexPrimaryType(it) }
                KoinDefinition(fourthBookModule, fourthBookFactory).onOptions(null)

                val bannerListenerDefinition =
                    SupportHomepageModuleSupportHomepageModuleLambdaInlinedScopedOfDefaultClosure0x16x1()
                // Scoped rather than factory: one banner action listener per scope, shared by the
                // banner view models resolved in that scope.
                val bannerListenerBean = BeanDefinition(
                    dsl.scopeQualifier, BannerActionListenerImpl::class, null, bannerListenerDefinition,
                    Kind.Scoped, emptyList()
                )
                val bannerListenerFactory = ScopedInstanceFactory(bannerListenerBean)
                // Built directly as a ScopedInstanceFactory, so it has to be indexed by hand under
                // its primary type to be resolvable by its own class.
                dsl.module.indexPrimaryType(bannerListenerFactory)
                // The binding lets consumers depend on BannerActionsListener and receive the same
                // scoped instance.
                KoinDefinition(dsl.module, bannerListenerFactory).onOptions(null).bind(BannerActionsListener::class)

                val bannerItemDefinition =
                    SupportHomepageModuleSupportHomepageModuleLambdaInlinedViewModelOfDefaultClosure0x16x9()
                val bannerItemModule = dsl.module
                val bannerItemFactory = FactoryInstanceFactory(                    BeanDefinition(
                        dsl.scopeQualifier, BannerItemViewModel::class, null, bannerItemDefinition.asDefinition(), kind, emptyList()
                    )).also { bannerItemModule.indexPrimaryType(it) }
                KoinDefinition(bannerItemModule, bannerItemFactory).onOptions(null)

                val dynamicTabsDefinition =
                    SupportHomepageModuleSupportHomepageModuleLambdaInlinedViewModelOfDefaultClosure0x16x10()
                val dynamicTabsModule = dsl.module
                KoinDefinition(dynamicTabsModule,
                    FactoryInstanceFactory(                        BeanDefinition(
                            dsl.scopeQualifier, DynamicSwitchableTabsArtSliderBlockViewModel::class, null,
                            dynamicTabsDefinition, kind, emptyList()
                        )).also { dynamicTabsModule.indexPrimaryType(it) })
                Unit
            }
        }
}
