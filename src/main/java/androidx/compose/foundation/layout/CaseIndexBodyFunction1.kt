/*
 * Turns one fixed integer, set at construction, into one of several one-argument bodies, so a
 * single class serves many call sites that expect a Function1. invoke casts its untyped argument
 * to the type the chosen branch expects. It then returns Unit, returns a value read from the
 * argument, or registers Koin definitions on a Module, a ScopeDSL or a BeanDefinition. caseIndex
 * is a val, so an instance runs the same branch on every call. The file-wide suppression covers
 * the casts to generic Koin types such as Definition<T> and OnCloseCallback<T>, whose type
 * arguments cannot be checked at runtime.
 */
@file:Suppress("UNCHECKED_CAST")

package androidx.compose.foundation.layout

import androidx.compose.foundation.gestures.IndexedArgumentFunction1
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.tooling.CompositionInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextLayoutResult


import kotlinx.coroutines.CoroutineScope

import app.lambdas3.DefinitionDispatcher8
import app.lambdas3.LambdaDispatcher17

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.OnCloseCallback
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.named
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind
import org.koin.dsl.onClose

import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItem
import ru.calvovel.android.authorslist.di.AuthorsListModuleAuthorsListModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.authorslist.domain.usecase.GetAuthorsForSequenceScenario
import ru.calvovel.android.authorslist.ui.AuthorsListViewModel
import ru.calvovel.android.checkout.parts.completion.navigator.CheckoutCompletionNavigator
import ru.calvovel.android.di.checkoutcompletion.CheckoutCompletionNavigatorImpl
import ru.calvovel.android.di.checkoutcompletion.CheckoutCompletionNavigatorModuleCheckoutCompletionNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.editorial.domain.models.Rubric
import ru.calvovel.android.foundation.booklist.data.datasource.LocalBookFoundationDataSource
import ru.calvovel.android.reader.readernew.additional.fonts.data.FontRepositoryImpl
import ru.calvovel.android.reader.readernew.additional.fonts.di.readerRepoScopeQualifier
import ru.calvovel.android.reader.readernew.additional.fonts.domain.FontRepository
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction
import ru.calvovel.android.shared.lastopenedbook.data.LastOpenedBookRepositoryImpl
import ru.calvovel.android.shared.lastopenedbook.di.LastOpenedBookModuleLastOpenedBookModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.shared.lastopenedbook.di.LastOpenedBookModuleLastOpenedBookModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.shared.lastopenedbook.di.LastOpenedBookModuleLastOpenedBookModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.shared.lastopenedbook.di.LastOpenedBookModuleLastOpenedBookModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.shared.lastopenedbook.di.LastOpenedBookModuleLastOpenedBookModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.shared.lastopenedbook.di.LastOpenedBookModuleLastOpenedBookModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.shared.lastopenedbook.domain.GetLastOpenedBookUseCase
import ru.calvovel.android.shared.lastopenedbook.domain.LastOpenedBookRepository
import ru.calvovel.android.shared.lastopenedbook.domain.ObserveLastCloseBookId
import ru.calvovel.android.shared.lastopenedbook.domain.RemoveArtFromMiniPlayerOrReaderUseCase
import ru.calvovel.android.shared.lastopenedbook.domain.SetLastClosedBookUseCase
import ru.calvovel.android.shared.lastopenedbook.domain.SetLastOpenedBookUseCase
import ru.calvovel.android.slider.SliderReadButtonType
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType

/** Several one-argument function bodies, the one to run chosen by [caseIndex]. */
@OptIn(ExperimentalMaterialApi::class)
class CaseIndexBodyFunction1(val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * The branch is picked only by caseIndex, never by the argument, so a caller must pass the
     * argument type that its index expects.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Even branches that only cast and return Unit still check the argument: a null or
                // differently typed value throws here, although the cast value is never used
                // afterwards.
                val it = p1 as Placeable.PlacementScope
                Unit
            }
            1 -> {
                val it = p1 as Placeable.PlacementScope
                Unit
            }
            // 2 and 3 were the material library's own progress-indicator keyframes and swipe-to-dismiss
            // threshold lambdas, 6 the VK ID SDK's own error callback: they read members private to
            // those libraries, the libraries carry their own copies, and nothing here builds them.
            4 -> {
                val it = p1 as TextLayoutResult
                Unit
            }
            5 -> {
                val it = p1 as SemanticsPropertyReceiver
                Unit
            }
            7 -> {
                // Registrations made on this ScopeDSL apply to instances of the scope being
                // declared, not to the whole container.
                val it = p1 as ScopeDSL
                // The CoroutineScope is scoped under readerRepoScopeQualifier and gets an on-close
                // callback, so it is released with the scope rather than living for the whole
                // process.
                it.scoped<CoroutineScope>(readerRepoScopeQualifier, DefinitionDispatcher8(2) as Definition<CoroutineScope>)
                    .onClose(IndexedArgumentFunction1(8) as OnCloseCallback<CoroutineScope>)
                // With no qualifier given, FontRepositoryImpl is held once per scope instance, and
                // bind lets code that asks for FontRepository get that same per-scope object.
                it.scoped<FontRepositoryImpl>(definition = LambdaDispatcher17(4) as Definition<FontRepositoryImpl>)
                    .bind(FontRepository::class)
                Unit
            }
            8 -> {
                val it = p1 as Module
                // Koin factory definitions build a new object on every resolution, so neither the
                // scenario nor the view model is shared between callers.
                it.factory<GetAuthorsForSequenceScenario>(
                    definition = AuthorsListModuleAuthorsListModuleLambdaInlinedFactoryOfDefaultClosure0x1()).onOptions(null)
                it.factory<AuthorsListViewModel>(
                    definition = DefinitionDispatcher8(3) as Definition<AuthorsListViewModel>
                )
                Unit
            }
            9 -> {
                val it = p1 as Module
                // The repository is a single, so one instance lives for the whole container;
                // binding it to LastOpenedBookRepository makes lookups by either the
                // implementation or the interface return that one object.
                it.single<LastOpenedBookRepositoryImpl>(
                    definition = LastOpenedBookModuleLastOpenedBookModuleLambdaInlinedSingleOfDefaultClosure0x1()).onOptions(null) bind LastOpenedBookRepository::class
                // The use cases below are factories, so each resolution builds a fresh use case,
                // while the repository they may depend on stays the shared single declared above.
                it.factory<GetLastOpenedBookUseCase>(
                    definition = LastOpenedBookModuleLastOpenedBookModuleLambdaInlinedFactoryOfDefaultClosure0x1()).onOptions(null)
                it.factory<SetLastOpenedBookUseCase>(
                    definition = LastOpenedBookModuleLastOpenedBookModuleLambdaInlinedFactoryOfDefaultClosure0x2()).onOptions(null)
                it.factory<ObserveLastCloseBookId>(
                    definition = LastOpenedBookModuleLastOpenedBookModuleLambdaInlinedFactoryOfDefaultClosure0x3()).onOptions(null)
                it.factory<SetLastClosedBookUseCase>(
                    definition = LastOpenedBookModuleLastOpenedBookModuleLambdaInlinedFactoryOfDefaultClosure0x4()).onOptions(null)
                it.factory<RemoveArtFromMiniPlayerOrReaderUseCase>(
                    definition = LastOpenedBookModuleLastOpenedBookModuleLambdaInlinedFactoryOfDefaultClosure0x5()).onOptions(null)
                Unit
            }
            10 -> {
                val it = p1 as CompositionInstance
                Unit
            }
            11 -> {
                val it = p1 as DravaZoItem
                Unit
            }
            12 -> {
                val it = p1 as String
                Unit
            }
            13 -> {
                val it = p1 as Boolean
                Unit
            }
            14 -> {
                val it = p1 as Offset
                Unit
            }
            15 -> {
                val it = p1 as Module
                // Because this is a factory bound to CheckoutCompletionNavigator, every lookup by
                // that interface builds a new CheckoutCompletionNavigatorImpl.
                it.factory<CheckoutCompletionNavigatorImpl>(
                    definition = CheckoutCompletionNavigatorModuleCheckoutCompletionNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x1()).onOptions(null) bind CheckoutCompletionNavigator::class
                Unit
            }
            16 -> {
                val it = p1 as SettingsAction
                Unit
            }
            17 -> {
                val it = p1 as SliderReadButtonType
                Unit
            }
            18 -> {
                val it = p1 as Rubric
                // The value is Rubric.name as read from the cast argument, so callers get a value
                // rather than Unit from this index.
                it.name
            }
            19 -> {
                val it = p1 as SubscriptionPlanPeriodUiType
                // Returns a Boolean that is true only for ANNUAL: passing ANNUAL yields true, and
                // any other SubscriptionPlanPeriodUiType yields false.
                it == SubscriptionPlanPeriodUiType.ANNUAL
            }
            else -> {
                // Every caseIndex without its own branch lands here, so the argument must then be
                // a BeanDefinition or the cast throws.
                val it = p1 as BeanDefinition<*>
                // The plus operator builds a new list that keeps the existing entries and appends
                // the class. For example, [A] becomes [A, LocalBookFoundationDataSource]. Running
                // it twice on the same definition appends the class twice, because no duplicate
                // check is made.
                it.secondaryTypes = (it.secondaryTypes) + (LocalBookFoundationDataSource::class)
                // Assigning the qualifier replaces any qualifier the definition already had.
                // Lookups must then ask for this exact name to reach the definition.
                it.qualifier = named("LocalBookFoundationDataSource_MyBooks")
                Unit
            }
        }
    }
}
