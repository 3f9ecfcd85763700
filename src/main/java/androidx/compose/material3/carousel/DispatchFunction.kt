/*
 * Each DispatchFunction object is built with a fixed caseId, and every invoke call runs only the
 * branch that id selects, so one class serves as many different single-argument callbacks
 * returning Any?. Some branches act on Compose semantics, pull-to-refresh state or coroutine
 * cancellation. Several return one property of the argument, several only check its type, and one
 * formats a JSON object entry. Four branches fill a Koin Module with factory and singleton
 * definitions by writing into its mappings and eager-creation set, which Koin reads when it loads
 * that module, so they must run before the load. The only state is the immutable caseId, and each
 * branch casts its argument to the type it expects, throwing when given anything else.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.material3.carousel

import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import com.vk.id.network.http.HttpResponse
import com.vk.id.network.util.b
import kotlinx.coroutines.cancel
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.printQuoted
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.bind
import ru.calvovel.android.appconnection.data.AppConnectionStateRepositoryImpl
import ru.calvovel.android.appconnection.data.CheckAppConnectionStateWorkerHelper
import ru.calvovel.android.appconnection.data.NetworkConnectionRepositoryImpl
import ru.calvovel.android.appconnection.data.ServiceConnectionRepositoryImpl
import ru.calvovel.android.appconnection.di.AppConnectionModuleAppConnectionModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.appconnection.di.AppConnectionModuleAppConnectionModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.appconnection.di.AppConnectionModuleAppConnectionModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.appconnection.di.AppConnectionModuleAppConnectionModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.appconnection.di.AppConnectionModuleAppConnectionModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.appconnection.di.AppConnectionModuleAppConnectionModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.appconnection.di.AppConnectionModuleAppConnectionModuleLambdaInlinedSingleOfDefaultClosure0x2
import ru.calvovel.android.appconnection.domain.AppConnectionStateRepository
import ru.calvovel.android.appconnection.domain.CheckAppConnectionStateScenario
import ru.calvovel.android.appconnection.domain.CheckConnectionToServiceUseCase
import ru.calvovel.android.appconnection.domain.GetAppConnectionStateFlowUseCase
import ru.calvovel.android.appconnection.domain.HandleResponseHelper
import ru.calvovel.android.appconnection.domain.IsNeedToCheckAppConnectionStateUseCase
import ru.calvovel.android.appconnection.domain.NetworkConnectionRepository
import ru.calvovel.android.appconnection.domain.ServiceConnectionRepository
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItem
import ru.calvovel.android.chapterlist.ui.compose.bookmark.BookmarkListItem
import ru.calvovel.android.chapterlist.ui.compose.chapter.ChapterUiModel
import ru.calvovel.android.checkout.core.domain.scenario.notify.purchase.NotifyPurchaseCompleteScenario
import ru.calvovel.android.checkout.core.domain.scenario.notify.purchase.NotifyPurchaseFailedScenario
import ru.calvovel.android.checkout.core.domain.scenario.notify.purchase.NotifyPurchaseStartScenario
import ru.calvovel.android.checkout.core.domain.usecase.notify.UpdateDownloadedBooksUseCase
import ru.calvovel.android.checkout.core.domain.usecase.notify.topup.NotifyTopUpCompleteUseCase
import ru.calvovel.android.checkout.core.domain.usecase.notify.topup.NotifyTopUpFailUseCase
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.PaymentMethodUiModel
import ru.calvovel.android.checkout.di.CheckoutNotifyModuleCheckoutNotifyModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.homepage.ui.model.HomepageSection
import ru.calvovel.android.lastlogin.data.LastAuthoriseTypeRepositoryImpl
import ru.calvovel.android.lastlogin.di.LastAuthoriseModuleLastAuthoriseModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.lastlogin.di.LastAuthoriseModuleLastAuthoriseModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.lastlogin.di.LastAuthoriseModuleLastAuthoriseModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.lastlogin.domain.LastAuthoriseRepository
import ru.calvovel.android.lastlogin.domain.usecase.GetLastAuthoriseUseCase
import ru.calvovel.android.lastlogin.domain.usecase.SetLastAuthoriseUseCase
import ru.calvovel.android.network.foundation.models.common.ArtDetailedPerson
import ru.calvovel.android.pdfposition.data.PdfBookPositionMapper
import ru.calvovel.android.pdfposition.data.PdfBookPositionRepositoryImpl
import ru.calvovel.android.pdfposition.di.PdfPositionModulePdfPositionModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.pdfposition.di.PdfPositionModulePdfPositionModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.pdfposition.di.PdfPositionModulePdfPositionModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.pdfposition.di.PdfPositionModulePdfPositionModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.pdfposition.di.PdfPositionModulePdfPositionModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.pdfposition.di.PdfPositionModulePdfPositionModuleLambdaInlinedFactoryOfDefaultClosure0x6
import ru.calvovel.android.pdfposition.di.PdfPositionModulePdfPositionModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.pdfposition.domain.GetPdfBookPositionFromLocalUseCase
import ru.calvovel.android.pdfposition.domain.PdfBookPositionRepository
import ru.calvovel.android.pdfposition.domain.RequestBookPositionFromNetworkUseCase
import ru.calvovel.android.pdfposition.domain.UpdatePdfBookPositionFromReaderScenario
import ru.calvovel.android.pdfposition.domain.UpdatePdfBookPositionUseCase
import ru.calvovel.android.pdfposition.domain.UpdatePdfBookPositionVersionUseCase
import ru.calvovel.android.purchases.common.domain.PurchaseNotifyDelegatesWrapper
import ru.calvovel.android.purchases.pendingorders.domain.usecase.GetPurchasedBooksUseCase
import ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks.BookmarkUiModel
import ru.calvovel.android.reader.readernew.additional.search.domain.model.SearchHit
import ru.calvovel.android.recommendationssurvey.presentation.models.Format
import ru.calvovel.tea.StateHandlerScope
import app.di.LambdaDispatcher6
import app.di.ModuleBindings
import app.lambdas3.DefinitionDispatcher2
import app.lambdas3.LambdaDispatcher4
import app.lambdas3.LambdaDispatcher5
import app.lambdas3.SwitchLambda
import app.lambdas3.SwitchingLambda

/**
 * caseId is read on every call and never changes. Ids 0 through 18 have their own branches. Any
 * other id returns the argument's hashCode, and the non-null assertion there throws when the
 * argument is null.
 */
class DispatchFunction(val caseId: Int) : Function1<Any?, Any?> {
    // Dispatcher for multiple lambda functions
    override fun invoke(input: Any?): Any? = when (caseId) {
        // Sets the carousel role on the receiver's semantics so accessibility services announce
        // the node as a carousel. It changes the receiver in place and returns nothing useful.
        0 -> {
            (input as SemanticsPropertyReceiver).role = Role.Carousel
            Unit
        }
        1 -> {
            // The argument becomes the starting value of a new Animatable driven by
            // Float.VectorConverter, and the result is a fresh PullToRefreshStateImpl around it.
            // For example, an input of 0f gives a state whose animatable starts at 0f. A null or
            // non-Float argument makes the cast throw.
            PullToRefreshStateImpl(Animatable<Float, AnimationVector1D>(input as Float, Float.VectorConverter))
        }
        // The cast targets a nullable type, so null passes. The safe call then skips cancel, and
        // the branch still yields Unit. A non-null scope is cancelled through the
        // kotlinx.coroutines cancel extension with no cause.
        2 -> {
            (input as StateHandlerScope?)?.cancel()
            Unit
        }
        3 -> {
            // Only the argument's type is checked. A ChapterUiModel yields Unit, and anything
            // else, including null, makes the cast throw. Branches 8, 9, 10 and 13 follow the same
            // pattern for their own types.
            input as ChapterUiModel
            Unit
        }
        // Returns the section's id as it is; no other field is read.
        4 -> {
            (input as HomepageSection).id
        }
        // Registers seven root-scope definitions with no qualifier: five factories for the PDF
        // position use cases and scenario, the repository implementation as a singleton, and the
        // mapper as a factory. Each indexPrimaryType call stores its definition under its concrete
        // class, so registering the same class twice in this module would replace the earlier
        // entry.
        5 -> {
            // A non-Module argument fails here, before any definition is added, so a wrong
            // argument never leaves the module partly filled.
            input as Module
            val dispatchInstance = PdfPositionModulePdfPositionModuleLambdaInlinedFactoryOfDefaultClosure0x1()
            // FactoryInstanceFactory makes Koin build a new GetPdfBookPositionFromLocalUseCase on
            // every request. The also block indexes it in the module before the KoinDefinition
            // wrapper is created.
            val eachDefinition = FactoryInstanceFactory(                BeanDefinition(ScopeRegistry.rootScopeQualifier, GetPdfBookPositionFromLocalUseCase::class, null, dispatchInstance, Kind.Factory, emptyList())).also { input.indexPrimaryType(it) }
            // KoinDefinition only pairs the module with the factory; creating it adds nothing to
            // the module.
            val defOptions = KoinDefinition(module = input, factory = eachDefinition)
            // With null options, onOptions applies no changes and returns the same KoinDefinition,
            // which is discarded here. The same holds for every onOptions(null) call below.
            defOptions.onOptions(null)
            val dispatchInstance2 = PdfPositionModulePdfPositionModuleLambdaInlinedFactoryOfDefaultClosure0x2()
            val eachDefinition2 = FactoryInstanceFactory(                BeanDefinition(ScopeRegistry.rootScopeQualifier, UpdatePdfBookPositionUseCase::class, null, dispatchInstance2, Kind.Factory, emptyList())).also { input.indexPrimaryType(it) }
            val defOptions2 = KoinDefinition(module = input, factory = eachDefinition2)
            defOptions2.onOptions(null)
            val dispatchInstance3 = PdfPositionModulePdfPositionModuleLambdaInlinedFactoryOfDefaultClosure0x3()
            val eachDefinition3 = FactoryInstanceFactory(                BeanDefinition(ScopeRegistry.rootScopeQualifier, UpdatePdfBookPositionFromReaderScenario::class, null, dispatchInstance3, Kind.Factory, emptyList())).also { input.indexPrimaryType(it) }
            val defOptions3 = KoinDefinition(module = input, factory = eachDefinition3)
            defOptions3.onOptions(null)
            val dispatchInstance4 = PdfPositionModulePdfPositionModuleLambdaInlinedFactoryOfDefaultClosure0x4()
            val eachDefinition4 = FactoryInstanceFactory(                BeanDefinition(ScopeRegistry.rootScopeQualifier, RequestBookPositionFromNetworkUseCase::class, null, dispatchInstance4, Kind.Factory, emptyList())).also { input.indexPrimaryType(it) }
            val defOptions4 = KoinDefinition(module = input, factory = eachDefinition4)
            defOptions4.onOptions(null)
            val dispatchInstance5 = PdfPositionModulePdfPositionModuleLambdaInlinedFactoryOfDefaultClosure0x5()
            val eachDefinition5 = FactoryInstanceFactory(                BeanDefinition(ScopeRegistry.rootScopeQualifier, UpdatePdfBookPositionVersionUseCase::class, null, dispatchInstance5, Kind.Factory, emptyList())).also { input.indexPrimaryType(it) }
            val defOptions5 = KoinDefinition(module = input, factory = eachDefinition5)
            defOptions5.onOptions(null)
            val dispatchInstance6 = PdfPositionModulePdfPositionModuleLambdaInlinedSingleOfDefaultClosure0x1()
            // The SingleInstanceFactory with Kind.Singleton makes Koin create one
            // PdfBookPositionRepositoryImpl on first request and reuse it afterwards.
            val eachDefinition6 = SingleInstanceFactory(                BeanDefinition(ScopeRegistry.rootScopeQualifier, PdfBookPositionRepositoryImpl::class, null, dispatchInstance6, Kind.Singleton, emptyList())).also { input.indexPrimaryType(it) }
            // Singletons built through SingleInstanceFactory are queued for eager creation only when the module was
            // declared with createdAtStart. Factories are never queued this way.
            if (input._createdAtStart) {
                input.prepareForCreationAtStart(eachDefinition6)
            }
            val binding = KoinDefinition(input, eachDefinition6)
            // bind adds PdfBookPositionRepository as a secondary type and stores the same
            // singleton factory under that interface key. Requests for the interface and for the
            // implementation therefore share one instance. Without it, only the concrete class
            // would resolve.
            binding.bind(PdfBookPositionRepository::class)
            val dispatchInstance7 = PdfPositionModulePdfPositionModuleLambdaInlinedFactoryOfDefaultClosure0x6()
            // The mapper is a factory, so each injection site gets its own PdfBookPositionMapper.
            val eachDefinition7 = FactoryInstanceFactory(                BeanDefinition(ScopeRegistry.rootScopeQualifier, PdfBookPositionMapper::class, null, dispatchInstance7, Kind.Factory, emptyList())).also { input.indexPrimaryType(it) }
            // The mapper is the last definition and goes through KoinDefinition instead of a
            // KoinDefinition. No onOptions call follows for it.
            KoinDefinition(input, eachDefinition7)
            // Module branches return Unit; all of their work is done through side effects on the
            // argument.
            Unit
        }
        6 -> {
            // Destructures one entry of a JSON object into its key and its element.
            val (k, v) = input as Map.Entry<String, JsonElement>
            buildString {
                // printQuoted appends the key wrapped in double quotes, escaping any characters
                // JSON requires.
                printQuoted(k)
                append(':')
                // The element's toString supplies its JSON text, and no spaces are added. For
                // example, key a with JsonPrimitive(1) yields "a":1, and key n with
                // JsonPrimitive("x") yields "n":"x".
                append(v)
            }
        }
        7 -> {
            // Registers the last-authorise definitions: the repository implementation as a
            // singleton bound to LastAuthoriseRepository, followed by the get and set use cases as
            // factories.
            input as Module
            val dispatchInstance8 = LastAuthoriseModuleLastAuthoriseModuleLambdaInlinedSingleOfDefaultClosure0x1()
            val eachDefinition8 = SingleInstanceFactory(                BeanDefinition(ScopeRegistry.rootScopeQualifier, LastAuthoriseTypeRepositoryImpl::class, null, dispatchInstance8, Kind.Singleton, emptyList())).also { input.indexPrimaryType(it) }
            if (input._createdAtStart) {
                input.prepareForCreationAtStart(eachDefinition8)
            }
            val binding2 = KoinDefinition(input, eachDefinition8)
            // After this bind, asking Koin for LastAuthoriseRepository returns the same singleton
            // as asking for LastAuthoriseTypeRepositoryImpl.
            binding2.bind(LastAuthoriseRepository::class)
            val dispatchInstance9 = LastAuthoriseModuleLastAuthoriseModuleLambdaInlinedFactoryOfDefaultClosure0x1()
            val eachDefinition9 = FactoryInstanceFactory(                BeanDefinition(ScopeRegistry.rootScopeQualifier, GetLastAuthoriseUseCase::class, null, dispatchInstance9, Kind.Factory, emptyList())).also { input.indexPrimaryType(it) }
            val defOptions7 = KoinDefinition(module = input, factory = eachDefinition9)
            defOptions7.onOptions(null)
            val dispatchInstance10 = LastAuthoriseModuleLastAuthoriseModuleLambdaInlinedFactoryOfDefaultClosure0x2()
            val eachDefinition10 = FactoryInstanceFactory(                BeanDefinition(ScopeRegistry.rootScopeQualifier, SetLastAuthoriseUseCase::class, null, dispatchInstance10, Kind.Factory, emptyList())).also { input.indexPrimaryType(it) }
            // SetLastAuthoriseUseCase is already indexed by indexPrimaryType. The wrapper here
            // adds no options and no bindings.
            KoinDefinition(input, eachDefinition10)
            Unit
        }
        8 -> {
            // Type check only, as in branch 3.
            input as DravaZoItem
            Unit
        }
        9 -> {
            input as BookmarkListItem
            Unit
        }
        10 -> {
            input as PaymentMethodUiModel
            Unit
        }
        11 -> {
            (input as BookmarkUiModel).key
        }
        12 -> {
            (input as SearchHit).pointer
        }
        13 -> {
            input as Format
            Unit
        }
        14 -> {
            (input as MiniBookDomain).copy(priceOffer = 1)
        }
        15 -> {
            // Returns whatever b yields for the response. Any argument that is not an HttpResponse
            // is rejected by the cast.
            b(input as HttpResponse)
        }
        16 -> {
            (input as ArtDetailedPerson).fullName
        }
        // Registers the checkout notification definitions: six factories for the purchase and
        // top-up notifications and the purchased-books and downloaded-books use cases, then
        // PurchaseNotifyDelegatesWrapper as a singleton. All are root-scope definitions with no
        // qualifier.
        17 -> {
            input as Module
            // The object passed as the definition is what Koin invokes, with the resolving scope
            // and parameters, each time NotifyPurchaseCompleteScenario is requested. So what gets
            // built depends entirely on that object. The same applies to each dispatcher object
            // constructed with an integer argument below.
            val dispatchInstance11 = LambdaDispatcher6(12)
            val eachDefinition11 = FactoryInstanceFactory(                BeanDefinition(ScopeRegistry.rootScopeQualifier, NotifyPurchaseCompleteScenario::class, null, dispatchInstance11, Kind.Factory, emptyList())).also { input.indexPrimaryType(it) }
            // The KoinDefinition here is created but neither bound nor given options. The factory
            // is already registered by FactoryInstanceFactory.
            KoinDefinition(module = input, factory = eachDefinition11)
            val dispatchInstance12 = ModuleBindings(14)
            val eachDefinition12 = FactoryInstanceFactory(                BeanDefinition(ScopeRegistry.rootScopeQualifier, NotifyPurchaseFailedScenario::class, null, dispatchInstance12, Kind.Factory, emptyList())).also { input.indexPrimaryType(it) }
            KoinDefinition(module = input, factory = eachDefinition12)
            val dispatchInstance13 = SwitchLambda(16)
            val eachDefinition13 = FactoryInstanceFactory(                BeanDefinition(ScopeRegistry.rootScopeQualifier, NotifyPurchaseStartScenario::class, null, dispatchInstance13, Kind.Factory, emptyList())).also { input.indexPrimaryType(it) }
            KoinDefinition(module = input, factory = eachDefinition13)
            val dispatchInstance14 = SwitchingLambda(11)
            val eachDefinition14 = FactoryInstanceFactory(                BeanDefinition(ScopeRegistry.rootScopeQualifier, NotifyTopUpCompleteUseCase::class, null, dispatchInstance14, Kind.Factory, emptyList())).also { input.indexPrimaryType(it) }
            KoinDefinition(module = input, factory = eachDefinition14)
            val dispatchInstance15 = DefinitionDispatcher2(14)
            val eachDefinition15 = FactoryInstanceFactory(                BeanDefinition(ScopeRegistry.rootScopeQualifier, NotifyTopUpFailUseCase::class, null, dispatchInstance15, Kind.Factory, emptyList())).also { input.indexPrimaryType(it) }
            KoinDefinition(module = input, factory = eachDefinition15)
            val dispatchInstance16 = CheckoutNotifyModuleCheckoutNotifyModuleLambdaInlinedFactoryOfDefaultClosure0x1()
            val eachDefinition16 = FactoryInstanceFactory(                BeanDefinition(ScopeRegistry.rootScopeQualifier, GetPurchasedBooksUseCase::class, null, dispatchInstance16, Kind.Factory, emptyList())).also { input.indexPrimaryType(it) }
            // GetPurchasedBooksUseCase is the only definition in this branch that passes through
            // onOptions.
            val defOptions9 = KoinDefinition(module = input, factory = eachDefinition16)
            defOptions9.onOptions(null)
            val dispatchInstance17 = LambdaDispatcher4(13)
            val eachDefinition17 = FactoryInstanceFactory(                BeanDefinition(ScopeRegistry.rootScopeQualifier, UpdateDownloadedBooksUseCase::class, null, dispatchInstance17, Kind.Factory, emptyList())).also { input.indexPrimaryType(it) }
            KoinDefinition(module = input, factory = eachDefinition17)
            val dispatchInstance18 = LambdaDispatcher5(17)
            // PurchaseNotifyDelegatesWrapper is never bound to another type, so it resolves only
            // by its own class, as one shared instance.
            val eachDefinition18 = SingleInstanceFactory(                BeanDefinition(ScopeRegistry.rootScopeQualifier, PurchaseNotifyDelegatesWrapper::class, null, dispatchInstance18, Kind.Singleton, emptyList())).also { input.indexPrimaryType(it) }
            // This is the only definition in the branch that can be queued for eager creation,
            // because all the others are factories.
            if (input._createdAtStart) {
                input.prepareForCreationAtStart(eachDefinition18)
            }
            KoinDefinition(module = input, factory = eachDefinition18)
            Unit
        }
        18 -> {
            // Registers the app-connection definitions: four singletons followed by five
            // factories. Three of the singletons are bound to their repository interfaces, and
            // HandleResponseHelper is registered under its own class only.
            input as Module
            val dispatchInstance19 = LambdaDispatcher6(14)
            val eachDefinition19 = SingleInstanceFactory(                BeanDefinition(ScopeRegistry.rootScopeQualifier, NetworkConnectionRepositoryImpl::class, null, dispatchInstance19, Kind.Singleton, emptyList())).also { input.indexPrimaryType(it) }
            // Each singleton repeats this check on its own. Removing one check would leave only
            // that singleton lazy in a createdAtStart module.
            if (input._createdAtStart) {
                input.prepareForCreationAtStart(eachDefinition19)
            }
            // Here bind is chained directly onto the new KoinDefinition. The effect is the same as
            // the separate binding calls below: the interface key maps to the same singleton
            // factory.
            KoinDefinition(module = input, factory = eachDefinition19).bind(NetworkConnectionRepository::class)
            val dispatchInstance20 = ModuleBindings(16)
            val eachDefinition20 = SingleInstanceFactory(                BeanDefinition(ScopeRegistry.rootScopeQualifier, HandleResponseHelper::class, null, dispatchInstance20, Kind.Singleton, emptyList())).also { input.indexPrimaryType(it) }
            if (input._createdAtStart) {
                input.prepareForCreationAtStart(eachDefinition20)
            }
            // Because HandleResponseHelper has no bind, injecting it through an interface would
            // not resolve.
            KoinDefinition(module = input, factory = eachDefinition20)
            val dispatchInstance21 = AppConnectionModuleAppConnectionModuleLambdaInlinedSingleOfDefaultClosure0x1()
            val eachDefinition21 = SingleInstanceFactory(                BeanDefinition(ScopeRegistry.rootScopeQualifier, AppConnectionStateRepositoryImpl::class, null, dispatchInstance21, Kind.Singleton, emptyList())).also { input.indexPrimaryType(it) }
            if (input._createdAtStart) {
                input.prepareForCreationAtStart(eachDefinition21)
            }
            val binding3 = KoinDefinition(input, eachDefinition21)
            // Requests for AppConnectionStateRepository share the single
            // AppConnectionStateRepositoryImpl instance.
            binding3.bind(AppConnectionStateRepository::class)
            val dispatchInstance22 = AppConnectionModuleAppConnectionModuleLambdaInlinedSingleOfDefaultClosure0x2()
            val eachDefinition22 = SingleInstanceFactory(                BeanDefinition(ScopeRegistry.rootScopeQualifier, ServiceConnectionRepositoryImpl::class, null, dispatchInstance22, Kind.Singleton, emptyList())).also { input.indexPrimaryType(it) }
            if (input._createdAtStart) {
                input.prepareForCreationAtStart(eachDefinition22)
            }
            val binding4 = KoinDefinition(input, eachDefinition22)
            // ServiceConnectionRepository resolves to the same single
            // ServiceConnectionRepositoryImpl.
            binding4.bind(ServiceConnectionRepository::class)
            val dispatchInstance23 = AppConnectionModuleAppConnectionModuleLambdaInlinedFactoryOfDefaultClosure0x1()
            // From here on every definition is a factory, so none of them takes part in eager
            // creation, and each request builds a new object.
            val eachDefinition23 = FactoryInstanceFactory(                BeanDefinition(ScopeRegistry.rootScopeQualifier, CheckConnectionToServiceUseCase::class, null, dispatchInstance23, Kind.Factory, emptyList())).also { input.indexPrimaryType(it) }
            val defOptions10 = KoinDefinition(module = input, factory = eachDefinition23)
            defOptions10.onOptions(null)
            val dispatchInstance24 = AppConnectionModuleAppConnectionModuleLambdaInlinedFactoryOfDefaultClosure0x2()
            val eachDefinition24 = FactoryInstanceFactory(                BeanDefinition(ScopeRegistry.rootScopeQualifier, CheckAppConnectionStateWorkerHelper::class, null, dispatchInstance24, Kind.Factory, emptyList())).also { input.indexPrimaryType(it) }
            val defOptions11 = KoinDefinition(module = input, factory = eachDefinition24)
            defOptions11.onOptions(null)
            val dispatchInstance25 = AppConnectionModuleAppConnectionModuleLambdaInlinedFactoryOfDefaultClosure0x3()
            // CheckAppConnectionStateScenario is registered the same way as the use cases, as a
            // new instance per request.
            val eachDefinition25 = FactoryInstanceFactory(                BeanDefinition(ScopeRegistry.rootScopeQualifier, CheckAppConnectionStateScenario::class, null, dispatchInstance25, Kind.Factory, emptyList())).also { input.indexPrimaryType(it) }
            val defOptions12 = KoinDefinition(module = input, factory = eachDefinition25)
            defOptions12.onOptions(null)
            val dispatchInstance26 = AppConnectionModuleAppConnectionModuleLambdaInlinedFactoryOfDefaultClosure0x4()
            val eachDefinition26 = FactoryInstanceFactory(                BeanDefinition(ScopeRegistry.rootScopeQualifier, IsNeedToCheckAppConnectionStateUseCase::class, null, dispatchInstance26, Kind.Factory, emptyList())).also { input.indexPrimaryType(it) }
            val defOptions13 = KoinDefinition(module = input, factory = eachDefinition26)
            defOptions13.onOptions(null)
            val dispatchInstance27 = AppConnectionModuleAppConnectionModuleLambdaInlinedFactoryOfDefaultClosure0x5()
            val eachDefinition27 = FactoryInstanceFactory(                BeanDefinition(ScopeRegistry.rootScopeQualifier, GetAppConnectionStateFlowUseCase::class, null, dispatchInstance27, Kind.Factory, emptyList())).also { input.indexPrimaryType(it) }
            // As in cases 5 and 7, the final factory is added through KoinDefinition.
            KoinDefinition(input, eachDefinition27)
            // Returns Unit once all nine definitions are in the module.
            Unit
        }
        else -> input!!.hashCode()
    }
}
