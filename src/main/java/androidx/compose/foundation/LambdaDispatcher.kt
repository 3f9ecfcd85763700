// Koin's module internals (_createdAtStart, prepareForCreationAtStart) are used directly
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation

import org.koin.core.module.dsl.new
import org.koin.core.definition.Definition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.text.ParagraphInfo
import androidx.media3.session.MediaController
import app.lambdas3.DefinitionDispatcher2 as CheckLoginAvailableDefinitions
import app.lambdas3.LambdaDispatcher5 as CheckOtpAvailableDefinitions
import app.lambdas3.SwitchingLambda as CheckPhoneAvailableDefinitions
import app.lambdas3.ComposeDispatchLambda as FormatPhoneNumberDefinitions
import app.lambdas3.LambdaDispatcher4 as PhoneNumberUtilDefinitions
import app.lambdas3.IndexedLambda as RequestCountriesDefinitions
import app.lambdas3.RalvaNoInputCodeDefinition as SendOtpDefinitions
import app.lambdas3.SwitchFunction22 as ValidateLoginDefinitions
import app.lambdas3.LambdaDispatcher7 as ValidatePhoneDefinitions
import app.di.CongratulationBlockViewUpdateScope as AuthSecondsLeftDefinitions
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import tags.KeyValuePair
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.bind
import org.koin.dsl.binds
import ru.calvovel.android.authorization.di.InputPhoneModuleInputPhoneModuleLambdaInlinedFactoryOfDefaultClosure0x1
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
import ru.calvovel.android.bookinfo.BookTypesToUiModelMapper
import ru.calvovel.android.bookinfo.TilesBookTypeToUiModelMapper
import ru.calvovel.android.bookinfo.foundation.DraftTypeToUiModelMapper
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.PaymentMethodUiModel
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.follows.analytics.FollowsAnalytics
import ru.calvovel.android.follows.analytics.FollowsAnalyticsImpl
import ru.calvovel.android.follows.data.FollowRepositoryImpl
import ru.calvovel.android.follows.data.mappers.FollowArtsMapper
import ru.calvovel.android.follows.data.mappers.FollowPersonsMapper
import ru.calvovel.android.follows.data.paging.FollowsContentPaginatorImpl
import ru.calvovel.android.follows.data.paging.FollowsPersonsPaginatorImpl
import ru.calvovel.android.follows.di.FollowsModuleFollowsModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.follows.di.FollowsModuleFollowsModuleLambdaInlinedViewModelOfDefaultClosure0x1
import ru.calvovel.android.follows.di.FollowsModuleFollowsModuleLambdaInlinedViewModelOfDefaultClosure0x2
import ru.calvovel.android.follows.di.FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.follows.di.FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.follows.di.FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.follows.di.FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.follows.di.FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.follows.di.FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x6
import ru.calvovel.android.follows.di.FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x7
import ru.calvovel.android.follows.di.FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x8
import ru.calvovel.android.follows.di.FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x9
import ru.calvovel.android.follows.di.FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x10
import ru.calvovel.android.follows.di.FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x11
import ru.calvovel.android.follows.di.FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x12
import ru.calvovel.android.follows.di.FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x13
import ru.calvovel.android.follows.di.FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x14
import ru.calvovel.android.follows.di.FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x15
import ru.calvovel.android.follows.di.FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x16
import ru.calvovel.android.follows.domain.usecase.UnfollowFromContentScenario
import ru.calvovel.android.follows.repository.FollowsPaginator
import ru.calvovel.android.follows.repository.FollowsRepository
import ru.calvovel.android.follows.scenario.GetFollowedPersonsScenario
import ru.calvovel.android.follows.scenario.GetFollowedThreeSetArtsScenario
import ru.calvovel.android.follows.scenario.GetLandeRioScenario
import ru.calvovel.android.follows.ui.viewmodel.FollowPersonsViewModel
import ru.calvovel.android.follows.ui.viewmodel.FollowViewModel
import ru.calvovel.android.follows.usecase.IsIFollowNewDesignEnabledUseCase
import ru.calvovel.android.follows.usecase.IsSmthNewInFollowedPersonsUseCase
import ru.calvovel.android.follows.usecase.MarkArtUpdateAsViewedUseCase
import ru.calvovel.android.follows.usecase.MarkPersonsUpdateAsViewedUseCase
import ru.calvovel.android.follows.usecase.MarkSeriesUpdateAsViewedUseCase
import ru.calvovel.android.follows.usecase.SubscribeOnArtBlockLoadingUseCase
import ru.calvovel.android.follows.usecase.SubscribeOnArtItemsScenario
import ru.calvovel.android.follows.usecase.SubscribeOnPersonBlockLoadingUseCase
import ru.calvovel.android.follows.usecase.SubscribeOnPersonItemsScenario
import ru.calvovel.android.follows.usecase.SubscribeOnTotalPersonsCountUseCase
import ru.calvovel.android.follows.usecase.UnfollowArtUpdateUseCase
import ru.calvovel.android.follows.usecase.UnfollowPersonUpdateUseCase
import ru.calvovel.android.follows.usecase.UnsubscribeFromSequenceUseCase
import ru.calvovel.android.notificationsubscription.domain.usecase.NotifySubscribingToPreorderBookUseCase
import ru.calvovel.android.player.shared.data.ControlPlayerRepositoryImpl
import ru.calvovel.android.reviews.domain.SortingType
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.di.SliderModuleSliderModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.slider.di.SliderModuleSliderModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.slider.di.SliderModuleSliderModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.slider.di.SliderModuleSliderModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.slider.di.SliderModuleSliderModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.slider.di.SliderModuleSliderModuleLambdaInlinedFactoryOfDefaultClosure0x6
import ru.calvovel.android.slider.di.SliderModuleSliderModuleLambdaInlinedFactoryOfDefaultClosure0x7
import ru.calvovel.android.slider.di.SliderModuleSliderModuleLambdaInlinedFactoryOfDefaultClosure0x8
import ru.calvovel.android.slider.di.SliderModuleSliderModuleLambdaInlinedFactoryOfDefaultClosure0x9
import ru.calvovel.android.slider.di.SliderModuleSliderModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.slider.domain.SendEventForBookPostponedStatusUpdateUseCase
import ru.calvovel.android.slider.domain.SubscribeToPreorderBookNotificationsScenario
import ru.calvovel.android.slider.domain.TogglePostponedStatusForArtSliderItemScenario
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper
import ru.calvovel.android.tiles.domain.PostponingBookEventHolder
import ru.calvovel.android.tiles.domain.SubscribeToBookPostponedStatusUpdateUseCase

/**
 * Acts as one Function1 that runs one of fifteen unrelated bodies, picked by the branch value
 * fixed at construction, so a single class can stand in for many one-argument lambdas. Some
 * branches compute a value from the argument: an overscroll factory, a half-open text range label,
 * a media seek command, an adjusted book copy or a nested tag pair. Seven branches only cast the
 * argument and return Unit. Branch 2, branch 11 and the else branch treat the argument as a Koin
 * Module and fill it: each builds a BeanDefinition, wraps it in a single or factory instance
 * factory, indexes it under its primary type, queues singletons for eager creation when the module
 * asks for that, and then adds any interface bindings through a KoinDefinition. Callers must pass
 * the type the chosen branch casts to, or the cast throws.
 */
class LambdaDispatcher(val branch: Int) : Function1<Any?, Any?> {
    /**
     * Returns the branch's own value where the branch has a return, and Unit for every other
     * branch, including the three that register Koin definitions. The declared Any? return type
     * lets one signature serve all of them.
     */
    override fun invoke(p1: Any?): Any? {
        // branch never changes after construction, so one instance always runs the same body. The
        // values 0 through 13 each have their own case, and any other value, negative or above 13,
        // falls into the follows registration in else.
        when (branch) {
            // Casts the argument to CompositionLocalAccessorScope and returns whatever
            // defaultOverscrollFactory() yields there; an argument of another type throws
            // ClassCastException before the call.
            0 -> return (p1 as CompositionLocalAccessorScope).defaultOverscrollFactory()
            // Builds a half-open range label from the paragraph's character indices. For example,
            // startIndex 3 and endIndex 10 give "[3, 10)", meaning index 10 is excluded. The smart
            // cast from the first as lets p1.endIndex be read without a second cast.
            1 -> return "[${(p1 as ParagraphInfo).startIndex}, ${p1.endIndex})"
            // Fills the given module with the phone and login definitions. Nothing is returned
            // from this block, so the caller gets Unit and only the changes to the module matter.
            2 -> {
                // The bare cast checks the argument and also smart-casts p1 to Module for the rest
                // of the block. Any other type throws ClassCastException before a definition is
                // added, so a wrong argument leaves the module untouched.
                p1 as Module
                // An instance of the class imported as PhoneNumberUtilDefinitions, built with 6,
                // is passed to BeanDefinition as the definition Koin invokes to create
                // PhoneNumberUtil. The same class built with 18 serves SubscribeOnArtItemsScenario
                // in the else branch, so the alias does not limit which type it is used for.
                val def = PhoneNumberUtilDefinitions(6)
                // Singleton definitions go through SingleInstanceFactory while factories go through FactoryInstanceFactory; keeping
                // the two helpers apart keeps the Kind on the BeanDefinition and the factory type
                // in step.
                val single = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        PhoneNumberUtil::class,
                        null,
                        def,
                        Kind.Singleton,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                // indexPrimaryType has already stored the singleton under its type key inside
                // also. This check then adds it to the module's eager set only when the module was
                // declared with createdAtStart, so it is built when Koin starts rather than on
                // first lookup. Only singletons get this step; factories build a fresh instance on
                // every lookup and have nothing to prepare in advance.
                if (p1._createdAtStart) {
                    p1.prepareForCreationAtStart(single)
                }
                // Single
                KoinDefinition(module = p1, factory = single)
                // Koin's new(::FormattedPhoneScenario) calls the constructor and resolves each of
                // its parameters from the current scope with get(). A parameter type with no
                // registration fails when the scenario is looked up, not while this module is
                // being filled.
                val def0 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        FormattedPhoneScenario::class,
                        null,
                        { new(::FormattedPhoneScenario) },
                        Kind.Factory,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                // Factory
                KoinDefinition(module = p1, factory = def0)
                // Every factory in this block has the same shape: root scope qualifier, no
                // qualifier of its own, an empty secondary type list, and FactoryInstanceFactory,
                // so the definition runs again on each lookup. indexPrimaryType maps the concrete
                // class to that factory.
                val def1 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        ValidatePhoneUseCase::class,
                        null,
                        ValidatePhoneDefinitions(14),
                        Kind.Factory,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                // Factory
                KoinDefinition(module = p1, factory = def1)
                // Because the kind is Factory, two callers asking for ValidateLoginUseCase get two
                // separate objects, and no state is shared between them through Koin.
                val def2 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        ValidateLoginUseCase::class,
                        null,
                        ValidateLoginDefinitions(10),
                        Kind.Factory,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                // Factory
                KoinDefinition(module = p1, factory = def2)
                // FormatPhoneNumberUseCase is indexed under its concrete class only. With the
                // empty secondary type list, a lookup by an interface it implements will not find
                // this definition in this module.
                val def3 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        FormatPhoneNumberUseCase::class,
                        null,
                        FormatPhoneNumberDefinitions(13),
                        Kind.Factory,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                // Factory
                KoinDefinition(module = p1, factory = def3)
                // The closure instance is created first and then passed as the BeanDefinition's
                // definition, so the code that creates GetUserFormattedPhoneScenario is that
                // closure's invoke rather than a new(...) call.
                val def4 = InputPhoneModuleInputPhoneModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                // This is the only KoinDefinition in this block that is followed by
                // onOptions(null). That call passes no options block, so the BeanDefinition keeps
                // the factory kind, the null qualifier and the empty bindings set here, the same
                // as its neighbours.
                val def5 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        GetUserFormattedPhoneScenario::class,
                        null,
                        def4,
                        Kind.Factory,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                // Factory
                KoinDefinition(module = p1, factory = def5).onOptions(null)
                // Each KoinDefinition wrapper result is discarded; the registration already
                // happened inside FactoryInstanceFactory, so the wrapper is only needed when options or bindings
                // follow.
                val def6 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        RequestCountriesUseCase::class,
                        null,
                        RequestCountriesDefinitions(13),
                        Kind.Factory,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                // Factory
                KoinDefinition(module = p1, factory = def6)
                // SendOtpUseCase, AuthSecondsLeftUseCase and the three availability checks below
                // all take an instance of an imported class built with a number as their
                // definition. The number is passed on as it is and is not read anywhere in this
                // method.
                val def7 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        SendOtpUseCase::class,
                        null,
                        SendOtpDefinitions(11),
                        Kind.Factory,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                // Factory
                KoinDefinition(module = p1, factory = def7)
                // The class aliased as AuthSecondsLeftDefinitions comes from app.di, unlike the
                // other aliases, which come from app.lambdas3. It is still used only as the
                // definition passed to BeanDefinition.
                val def8 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        AuthSecondsLeftUseCase::class,
                        null,
                        AuthSecondsLeftDefinitions(9),
                        Kind.Factory,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                // Factory
                KoinDefinition(module = p1, factory = def8)
                // CheckPhoneAvailableDefinitions(7) here and CheckPhoneAvailableDefinitions(14)
                // for the person paginator in the else branch are two instances of the same class,
                // so a change to that class reaches both registrations.
                val def9 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        CheckPhoneAvailableUseCase::class,
                        null,
                        CheckPhoneAvailableDefinitions(7),
                        Kind.Factory,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                // Factory
                KoinDefinition(module = p1, factory = def9)
                // The class aliased as CheckLoginAvailableDefinitions also supplies the content
                // paginator's definition in the else branch, built there with 17 instead of 8.
                val def10 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        CheckLoginAvailableUseCase::class,
                        null,
                        CheckLoginAvailableDefinitions(8),
                        Kind.Factory,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                // Factory
                KoinDefinition(module = p1, factory = def10)
                // This is the last registration of the block. The one singleton and eleven
                // factories here each use a distinct class and no qualifier, so each of those
                // types maps to exactly one definition from this module.
                val def11 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        CheckOtpAvailableScenario::class,
                        null,
                        CheckOtpAvailableDefinitions(8),
                        Kind.Factory,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                // Factory
                KoinDefinition(module = p1, factory = def11)
            }
            // Branches 3, 4, 5, 7, 8, 10 and 12 only cast the argument. The cast result is unused
            // and control falls through to return Unit. A value of another type throws
            // ClassCastException, and null throws as well because every target type is non-null.
            3 -> p1 as SortingType
            4 -> p1 as PaymentMethodUiModel
            5 -> p1 as Boolean
            // Casts the argument to MediaController and returns what seekPrevChapterCommand
            // produces for it. The call goes through the ControlPlayerRepositoryImpl name itself,
            // so this branch needs no repository instance.
            6 -> return ControlPlayerRepositoryImpl.seekPrevChapterCommand(p1 as MediaController)
            7 -> p1 as String
            8 -> p1 as String
            // Returns a copy of the book with priority forced to 1 and isEnabled forced to true,
            // and every other property keeps the argument's value. For example, a book with
            // priority 0 and isEnabled false comes back with 1 and true, while the argument object
            // itself is left as it was.
            9 -> return (p1 as MiniBookDomain).copy(priority = 1, isEnabled = true)
            10 -> p1 as String
            // Fills the module with the slider definitions: nine factories and one singleton for
            // PostponingBookEventHolder, each indexed under its own class in the root scope with
            // no qualifier.
            11 -> {
                p1 as Module
                // Each closure instance is created just before its BeanDefinition and passed in as
                // the definition, so every registration in this block carries its own definition
                // object.
                val def = SliderModuleSliderModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                val def0 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        ArtSliderItemMapper::class,
                        null,
                        def,
                        Kind.Factory,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                // Factory
                KoinDefinition(module = p1, factory = def0).onOptions(null)
                // TogglePostponedStatusForArtSliderItemScenario is a factory, so each lookup
                // builds a new scenario, and nothing stored in one scenario object is seen through
                // the next lookup.
                val def1 = SliderModuleSliderModuleLambdaInlinedFactoryOfDefaultClosure0x2()
                val def2 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        TogglePostponedStatusForArtSliderItemScenario::class,
                        null,
                        def1,
                        Kind.Factory,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                // Factory
                KoinDefinition(module = p1, factory = def2).onOptions(null)
                // PostponingBookEventHolder is the only singleton in this block, so every lookup
                // within one Koin context gets the same instance, while the factories around it
                // are rebuilt on each lookup.
                val def3 = SliderModuleSliderModuleLambdaInlinedSingleOfDefaultClosure0x1()
                val single = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        PostponingBookEventHolder::class,
                        null,
                        def3,
                        Kind.Singleton,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                // As with the other singles, eager creation is queued only when the module itself
                // has createdAtStart set. Indexing has already happened inside also, so the order
                // is index first, then queue.
                if (p1._createdAtStart) {
                    p1.prepareForCreationAtStart(single)
                }
                // Single
                val def4 = KoinDefinition(module = p1, factory = single)
                // Unlike the factories, which chain onOptions(null) directly, this single's
                // KoinDefinition is kept in def4 first and onOptions(null) is then called on it.
                // The result for the definition is the same.
                def4.onOptions(null)
                val def5 = SliderModuleSliderModuleLambdaInlinedFactoryOfDefaultClosure0x3()
                val def6 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        SubscribeToBookPostponedStatusUpdateUseCase::class,
                        null,
                        def5,
                        Kind.Factory,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                // Factory
                KoinDefinition(module = p1, factory = def6).onOptions(null)
                val def7 = SliderModuleSliderModuleLambdaInlinedFactoryOfDefaultClosure0x4()
                val def8 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        SendEventForBookPostponedStatusUpdateUseCase::class,
                        null,
                        def7,
                        Kind.Factory,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                // Factory
                KoinDefinition(module = p1, factory = def8).onOptions(null)
                val def9 = SliderModuleSliderModuleLambdaInlinedFactoryOfDefaultClosure0x5()
                val def10 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        SubscribeToPreorderBookNotificationsScenario::class,
                        null,
                        def9,
                        Kind.Factory,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                // Factory
                KoinDefinition(module = p1, factory = def10).onOptions(null)
                // NotifySubscribingToPreorderBookUseCase comes from the notificationsubscription
                // package but is registered in this slider block, as a factory under its concrete
                // class.
                val def11 = SliderModuleSliderModuleLambdaInlinedFactoryOfDefaultClosure0x6()
                val def12 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        NotifySubscribingToPreorderBookUseCase::class,
                        null,
                        def11,
                        Kind.Factory,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                // Factory
                KoinDefinition(module = p1, factory = def12).onOptions(null)
                // BookTypesToUiModelMapper, TilesBookTypeToUiModelMapper and
                // DraftTypeToUiModelMapper come from the bookinfo packages and are registered here
                // as factories under their concrete classes, with no interface bindings.
                val def13 = SliderModuleSliderModuleLambdaInlinedFactoryOfDefaultClosure0x7()
                val def14 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        BookTypesToUiModelMapper::class,
                        null,
                        def13,
                        Kind.Factory,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                // Factory
                KoinDefinition(module = p1, factory = def14).onOptions(null)
                val def15 = SliderModuleSliderModuleLambdaInlinedFactoryOfDefaultClosure0x8()
                val def16 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        TilesBookTypeToUiModelMapper::class,
                        null,
                        def15,
                        Kind.Factory,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                // Factory
                KoinDefinition(module = p1, factory = def16).onOptions(null)
                // The positional arguments give the same module and factory as the named-argument
                // calls above. Because the when is used as a statement, the value of this last
                // expression is not returned, and the method still ends with Unit.
                val def17 = SliderModuleSliderModuleLambdaInlinedFactoryOfDefaultClosure0x9()
                // The last definition goes through KoinDefinition with a null third argument instead of an
                // explicit KoinDefinition wrapper.
                KoinDefinition(p1,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            DraftTypeToUiModelMapper::class,
                            null,
                            def17,
                            Kind.Factory,
                            emptyList()
                        )).also { p1.indexPrimaryType(it) })
            }
            12 -> p1 as ArtSliderTileItem
            // Reads the pair's tags property and returns it only if it is itself a KeyValuePair;
            // any other value, including null, makes as? yield null. The outer cast is a hard as,
            // so an argument that is not a KeyValuePair throws instead of returning null.
            13 -> return (p1 as KeyValuePair).tags as? KeyValuePair
            else -> {
                // Every branch value not matched above lands here. The argument must be a Module,
                // and it receives the follows definitions: three singletons first, then the
                // factories, with interface bindings on the repository, both paginators and the
                // analytics class.
                p1 as Module
                val def = FollowsModuleFollowsModuleLambdaInlinedSingleOfDefaultClosure0x1()
                // FollowRepositoryImpl is created once per Koin context. binds adds
                // FollowsRepository as a secondary type, so a lookup of the interface returns this
                // same singleton rather than a new object.
                val single = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        FollowRepositoryImpl::class,
                        null,
                        def,
                        Kind.Singleton,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                if (p1._createdAtStart) {
                    p1.prepareForCreationAtStart(single)
                }
                // Single
                KoinDefinition(p1, single).binds(arrayOf(FollowsRepository::class))
                // Both paginators are singletons of different classes bound to the same
                // FollowsPaginator interface, so these string qualifiers are what keep their keys
                // apart. A caller asking for FollowsPaginator must pass named("PERSON_QUALIFIER")
                // or named("CONTENT_QUALIFIER") to pick one, and renaming either string here needs
                // the same change at each lookup.
                val personQualifier = named("PERSON_QUALIFIER")
                val def1 = CheckPhoneAvailableDefinitions(14)
                // The qualifier is part of the BeanDefinition, so indexPrimaryType files
                // FollowsPersonsPaginatorImpl under its class plus PERSON_QUALIFIER. A lookup of
                // the concrete class therefore also has to name that qualifier.
                val single0 = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        FollowsPersonsPaginatorImpl::class,
                        personQualifier,
                        def1,
                        Kind.Singleton,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                if (p1._createdAtStart) {
                    p1.prepareForCreationAtStart(single0)
                }
                // Single
                val def2 = KoinDefinition(module = p1, factory = single0)
                // binds runs after indexing and adds FollowsPaginator as a secondary type under
                // the same qualifier, so the interface key and the concrete key both point at the
                // one singleton.
                def2.binds(arrayOf(FollowsPaginator::class))
                val contentQualifier = named("CONTENT_QUALIFIER")
                // Mirrors the person paginator, using CONTENT_QUALIFIER and taking as its
                // definition the class aliased as CheckLoginAvailableDefinitions built with 17.
                val def3 = CheckLoginAvailableDefinitions(17)
                val single1 = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        FollowsContentPaginatorImpl::class,
                        contentQualifier,
                        def3,
                        Kind.Singleton,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                if (p1._createdAtStart) {
                    p1.prepareForCreationAtStart(single1)
                }
                // Single
                val def4 = KoinDefinition(module = p1, factory = single1)
                // This is the same FollowsPaginator binding as for the person paginator, and only
                // the qualifier tells the two apart.
                def4.binds(arrayOf(FollowsPaginator::class))
                // FollowViewModel and FollowPersonsViewModel are registered with Kind.Factory
                // through FactoryInstanceFactory, so each lookup runs the closure and returns a
                // new view model object.
                val def5 = FollowsModuleFollowsModuleLambdaInlinedViewModelOfDefaultClosure0x1()
                val def6 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        FollowViewModel::class,
                        null,
                        def5,
                        Kind.Factory,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                // Factory
                KoinDefinition(module = p1, factory = def6).onOptions(null)
                val def7 = FollowsModuleFollowsModuleLambdaInlinedViewModelOfDefaultClosure0x2()
                val def8 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        FollowPersonsViewModel::class,
                        null,
                        def7,
                        Kind.Factory,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                // Factory
                KoinDefinition(module = p1, factory = def8).onOptions(null)
                // MarkArtUpdateAsViewedUseCase and the factories that follow, up to
                // FollowPersonsMapper, share one shape: a closure instance as the definition, no
                // qualifier, the root scope, and a KoinDefinition finished with onOptions(null),
                // which supplies no options block.
                val def9 = FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                val def10 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        MarkArtUpdateAsViewedUseCase::class,
                        null,
                        def9,
                        Kind.Factory,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                // Factory
                KoinDefinition(module = p1, factory = def10).onOptions(null)
                val def11 = FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x2()
                val def12 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        MarkPersonsUpdateAsViewedUseCase::class,
                        null,
                        def11,
                        Kind.Factory,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                // Factory
                KoinDefinition(module = p1, factory = def12).onOptions(null)
                val def13 = FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x3()
                val def14 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        SubscribeOnTotalPersonsCountUseCase::class,
                        null,
                        def13,
                        Kind.Factory,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                // Factory
                KoinDefinition(module = p1, factory = def14).onOptions(null)
                val def15 = FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x4()
                val def16 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        UnfollowArtUpdateUseCase::class,
                        null,
                        def15,
                        Kind.Factory,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                // Factory
                KoinDefinition(module = p1, factory = def16).onOptions(null)
                val def17 = FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x5()
                val def18 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        UnfollowPersonUpdateUseCase::class,
                        null,
                        def17,
                        Kind.Factory,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                // Factory
                KoinDefinition(module = p1, factory = def18).onOptions(null)
                val def19 = FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x6()
                val def20 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        UnsubscribeFromSequenceUseCase::class,
                        null,
                        def19,
                        Kind.Factory,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                // Factory
                KoinDefinition(module = p1, factory = def20).onOptions(null)
                val def21 = FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x7()
                val def22 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        GetFollowedThreeSetArtsScenario::class,
                        null,
                        def21,
                        Kind.Factory,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                // Factory
                KoinDefinition(module = p1, factory = def22).onOptions(null)
                val def23 = FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x8()
                val def24 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        GetFollowedPersonsScenario::class,
                        null,
                        def23,
                        Kind.Factory,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                // Factory
                KoinDefinition(module = p1, factory = def24).onOptions(null)
                val def25 = FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x9()
                val def26 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        IsSmthNewInFollowedPersonsUseCase::class,
                        null,
                        def25,
                        Kind.Factory,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                // Factory
                KoinDefinition(module = p1, factory = def26).onOptions(null)
                val def27 = FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x10()
                val def28 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        GetLandeRioScenario::class,
                        null,
                        def27,
                        Kind.Factory,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                // Factory
                KoinDefinition(module = p1, factory = def28).onOptions(null)
                val def29 = FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x11()
                val def30 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        UnfollowFromContentScenario::class,
                        null,
                        def29,
                        Kind.Factory,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                // Factory
                KoinDefinition(module = p1, factory = def30).onOptions(null)
                val def31 = FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x12()
                val def32 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        FollowArtsMapper::class,
                        null,
                        def31,
                        Kind.Factory,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                // Factory
                KoinDefinition(module = p1, factory = def32).onOptions(null)
                val def33 = FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x13()
                val def34 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        FollowPersonsMapper::class,
                        null,
                        def33,
                        Kind.Factory,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                // Factory
                KoinDefinition(module = p1, factory = def34).onOptions(null)
                // The next four factories use different definitions. SubscribeOnArtItemsScenario
                // and SubscribeOnPersonItemsScenario take instances of aliased imported classes,
                // SubscribeOnPersonBlockLoadingUseCase uses new(...), and
                // SubscribeOnArtBlockLoadingUseCase takes another aliased class. None of their
                // KoinDefinition wrappers calls onOptions.
                val def35 = PhoneNumberUtilDefinitions(18)
                val def36 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        SubscribeOnArtItemsScenario::class,
                        null,
                        def35,
                        Kind.Factory,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                KoinDefinition(module = p1, factory = def36)
                val def37 = CheckOtpAvailableDefinitions(19)
                val def38 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        SubscribeOnPersonItemsScenario::class,
                        null,
                        def37,
                        Kind.Factory,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                KoinDefinition(module = p1, factory = def38)
                // The explicit Definition type gives the lambda its Scope receiver and parameter
                // holder. Because the lambda is stored in a val before BeanDefinition sees it,
                // there would otherwise be no expected type, and new, which runs on a Scope, would
                // have nothing to be called on.
                val def39: Definition<SubscribeOnPersonBlockLoadingUseCase> = { new(::SubscribeOnPersonBlockLoadingUseCase) }
                val def40 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        SubscribeOnPersonBlockLoadingUseCase::class,
                        null,
                        def39,
                        Kind.Factory,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                KoinDefinition(module = p1, factory = def40)
                // ValidatePhoneDefinitions is built with 27 here, while the same class built with
                // 14 supplies ValidatePhoneUseCase in branch 2.
                val def41 = ValidatePhoneDefinitions(27)
                val def42 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        SubscribeOnArtBlockLoadingUseCase::class,
                        null,
                        def41,
                        Kind.Factory,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                KoinDefinition(module = p1, factory = def42)
                val def43 = FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x14()
                // FollowsAnalyticsImpl is a factory, so the FollowsAnalytics binding added next
                // also yields a fresh instance on each lookup rather than a shared one.
                val def44 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        FollowsAnalyticsImpl::class,
                        null,
                        def43,
                        Kind.Factory,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                // KoinDefinition wraps the factory with a null option argument and returns the definition
                // so the interface binding can follow.
                val def45 = KoinDefinition(p1, def44)
                // bind adds FollowsAnalytics to the definition's secondary types and indexes it,
                // so callers can ask for the interface. Without it, only FollowsAnalyticsImpl
                // itself would resolve from this module.
                def45.bind(FollowsAnalytics::class)
                val def46 = FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x15()
                val def47 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        IsIFollowNewDesignEnabledUseCase::class,
                        null,
                        def46,
                        Kind.Factory,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                // Factory
                KoinDefinition(module = p1, factory = def47).onOptions(null)
                // The last definition uses KoinDefinition, so the explicit KoinDefinition wrapper and
                // onOptions call are skipped.
                val def48 = FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x16()
                // MarkSeriesUpdateAsViewedUseCase is registered as the block's last expression,
                // with positional arguments. Like the last entry of the slider block it gets no
                // onOptions call, and the indexing inside also is what makes it resolvable.
                KoinDefinition(p1,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            MarkSeriesUpdateAsViewedUseCase::class,
                            null,
                            def48,
                            Kind.Factory,
                            emptyList()
                        )).also { p1.indexPrimaryType(it) })
            }
        }
        // Reached by every branch that does not return early: the seven cast-only branches and the
        // three module-filling branches. Callers that register definitions therefore always get
        // Unit back.
        return Unit
    }
}
