@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.material3

import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.togetherWith
import androidx.compose.material3.adaptive.layout.PaneAdaptedValue
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.sqlite.SQLiteConnection

import app.lambdas3.KoinDefinitionLambda as KoinDefinitionDispatcher
import app.lambdas3.KoinDefinitionLambda

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind

import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItem
import ru.calvovel.android.author.di.AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x6x1
import ru.calvovel.android.author.di.AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x6x2
import ru.calvovel.android.author.ui.author.BlurAuthorViewModel
import ru.calvovel.android.author.ui.series.AuthorSeriesFlowViewModel
import ru.calvovel.android.booklist.domain.usecase.RemoveIsAppBarExpandedStateUseCase
import ru.calvovel.android.booklist.domain.usecase.SubscribeToIsAppBarExpandedStateUseCase
import ru.calvovel.android.feature.pdfreader.ui.bookmarks.PdfBookmarkUI
import ru.calvovel.android.network.helper.LTDomainHelper
import ru.calvovel.android.reader.readernew.additional.fontpicker.presentation.FontPickerAction
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction
import ru.calvovel.android.search.request.data.PendingSearchRequestRepositoryImpl
import ru.calvovel.android.search.request.di.PendingSearchRequestModulePendingSearchRequestModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.search.request.di.PendingSearchRequestModulePendingSearchRequestModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.search.request.di.PendingSearchRequestModulePendingSearchRequestModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.search.request.di.PendingSearchRequestModulePendingSearchRequestModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.search.request.di.PendingSearchRequestModulePendingSearchRequestModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.search.request.domain.PendingSearchRequestRepository
import ru.calvovel.android.search.request.domain.usecases.ConsumePendingSearchRequestUseCase
import ru.calvovel.android.search.request.domain.usecases.HasPendingSearchRequestUseCase
import ru.calvovel.android.search.request.domain.usecases.ObservePendingSearchRequestUseCase
import ru.calvovel.android.search.request.domain.usecases.SetPendingSearchRequestUseCase

// Several unrelated single-argument lambdas sharing one class; `branch` selects which one runs.
class BranchingFunction1(@JvmField val branch: Int) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(param0: Any?): Any? {
        // Any branch value beyond 14 falls through to the String case, so an unexpected branch
        // surfaces as a cast failure there.
        when (branch) {
            0 -> return invoke_0(param0 as SemanticsPropertyReceiver)
            // 1 was the material3 library's own progress-indicator keyframes lambda: its easing is
            // private to the library, the library carries its own copy, and nothing here builds it.
            2 -> return invoke_2(param0 as PaneAdaptedValue?)
            3 -> return invoke_3(param0 as TypefaceRequest?)
            4 -> return invoke_4(param0 as SQLiteConnection)
            5 -> return invoke_5(param0 as ScopeDSL)
            6 -> return invoke_6(param0 as Throwable?)
            7 -> return invoke_7(param0 as Module)
            8 -> return invoke_8(param0 as SettingsAction)
            9 -> return invoke_9(param0 as DravaZoItem)
            10 -> return invoke_10(param0 as AnimatedContentTransitionScope<*>)
            11 -> return invoke_11(param0 as PdfBookmarkUI)
            12 -> return invoke_12(param0 as LTDomainHelper.Delegate?)
            13 -> return invoke_13(param0 as Boolean)
            14 -> return invoke_14(param0 as FontPickerAction)
            else -> return invoke_15(param0 as String)
        }
    }

    private fun invoke_0(receiver: SemanticsPropertyReceiver): Unit {
        receiver.role = Role.Tab
    }

    private fun invoke_10(scope: AnimatedContentTransitionScope<*>): ContentTransform {
        return EnterTransition.None togetherWith ExitTransition.None
    }

    private fun invoke_11(it: PdfBookmarkUI): Unit {
    }

    private fun invoke_12(delegate: LTDomainHelper.Delegate?): Unit {
        // Only AllStatesDomainDelegate receives the not-changed callback; null and other delegates
        // are ignored.
        if (delegate is LTDomainHelper.AllStatesDomainDelegate) {
            delegate.onDomainNotChanged()
        }
    }

    // The player time-left preview's empty on/off callback.
    private fun invoke_13(value: Boolean): Any? = Unit

    private fun invoke_14(action: FontPickerAction): Unit {
    }

    private fun invoke_15(propertyName: String): String {
        // The backslashes are plain escapes, so the message shows the name in single quotes, e.g.
        // Invalid option name 'foo'.
        return "Invalid option name \'$propertyName\'"
    }

    private fun invoke_2(it: PaneAdaptedValue?): Boolean {
        // A null value is not Reflowed, so it yields false.
        return it is PaneAdaptedValue.Reflowed
    }

    private fun invoke_3(it: TypefaceRequest?): Unit {
    }

    private fun invoke_4(connection: SQLiteConnection): List<String> {
        // DISTINCT makes each work spec id appear once, even when several SystemIdInfo rows share
        // it; an empty table yields an empty list.
        val statement = connection.prepare("SELECT DISTINCT work_spec_id FROM SystemIdInfo")
        return try {
            val list = ArrayList<String>()
            // step() returns false once the rows run out, so the loop reads every row, and column
            // 0 is the only selected column.
            while (statement.step()) {
                list.add(statement.getText(0))
            }
            list
        } finally {
            statement.close()
        }
    }

    private fun invoke_5(dsl: ScopeDSL): Unit {
        // All four definitions share Kind.Factory and the scope's qualifier, so each lookup in
        // that scope builds a new instance.
        val subscribeDefinition = AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x6x1()
        val module = dsl.module
        val scopeQualifier = dsl.scopeQualifier
        val kind = Kind.Factory
        val subscribeFactory = FactoryInstanceFactory(            BeanDefinition(
                scopeQualifier,
                SubscribeToIsAppBarExpandedStateUseCase::class,
                null,
                subscribeDefinition,
                kind,
                emptyList(),
            )).also { module.indexPrimaryType(it) }
        // onOptions(null) leaves the definition's options unchanged; the two view model
        // definitions below skip this call and are only wrapped.
        KoinDefinition(module, subscribeFactory).onOptions(null)

        val removeDefinition = AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x6x2()
        val module1 = dsl.module
        val scopeQualifier1 = dsl.scopeQualifier
        val removeFactory = FactoryInstanceFactory(            BeanDefinition(
                scopeQualifier1,
                RemoveIsAppBarExpandedStateUseCase::class,
                null,
                removeDefinition,
                kind,
                emptyList(),
            )).also { module1.indexPrimaryType(it) }
        KoinDefinition(module1, removeFactory).onOptions(null)

        // The integer passed to KoinDefinitionLambda and to KoinDefinitionDispatcher below picks
        // which creation lambda that shared class runs.
        val blurDefinition = app.lambdas3.DefinitionDispatcher14(1)
        val module2 = dsl.module
        val scopeQualifier2 = dsl.scopeQualifier
        val blurFactory = FactoryInstanceFactory(            BeanDefinition(
                scopeQualifier2,
                BlurAuthorViewModel::class,
                null,
                blurDefinition,
                kind,
                emptyList(),
            )).also { module2.indexPrimaryType(it) }
        KoinDefinition(module2, blurFactory)

        val seriesDefinition = KoinDefinitionDispatcher(3)
        val module3 = dsl.module
        val scopeQualifier3 = dsl.scopeQualifier
        val seriesFactory = FactoryInstanceFactory(            BeanDefinition(
                scopeQualifier3,
                AuthorSeriesFlowViewModel::class,
                null,
                seriesDefinition,
                kind,
                emptyList(),
            )).also { module3.indexPrimaryType(it) }
        KoinDefinition(module3, seriesFactory)
    }

    private fun invoke_6(error: Throwable?): Boolean {
        // Every error, null included, is answered with true.
        return true
    }

    private fun invoke_7(module: Module): Unit {
        val repositoryDefinition = PendingSearchRequestModulePendingSearchRequestModuleLambdaInlinedSingleOfDefaultClosure0x1()
        // The repository is a root-scope singleton, so every use case registered below that
        // depends on it shares one instance.
        val singletonKind = Kind.Singleton
        val repositoryFactory = SingleInstanceFactory(            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                PendingSearchRequestRepositoryImpl::class,
                null,
                repositoryDefinition,
                singletonKind,
                emptyList(),
            )).also { module.indexPrimaryType(it) }
        // Only when the module is flagged for eager creation is the singleton queued to be built
        // at start instead of on first request.
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(repositoryFactory)
        }
        // bind adds the interface as a second lookup type, so asking for
        // PendingSearchRequestRepository resolves to this same implementation singleton.
        KoinDefinition(module, repositoryFactory).bind(PendingSearchRequestRepository::class)

        val setDefinition = PendingSearchRequestModulePendingSearchRequestModuleLambdaInlinedFactoryOfDefaultClosure0x1()
        // Unlike the repository, the four use cases are factories in the root scope, created anew
        // on each request.
        val factoryKind = Kind.Factory
        val setFactory = FactoryInstanceFactory(            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                SetPendingSearchRequestUseCase::class,
                null,
                setDefinition,
                factoryKind,
                emptyList(),
            )).also { module.indexPrimaryType(it) }
        KoinDefinition(module, setFactory).onOptions(null)

        val consumeDefinition = PendingSearchRequestModulePendingSearchRequestModuleLambdaInlinedFactoryOfDefaultClosure0x2()
        val consumeFactory = FactoryInstanceFactory(            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                ConsumePendingSearchRequestUseCase::class,
                null,
                consumeDefinition,
                factoryKind,
                emptyList(),
            )).also { module.indexPrimaryType(it) }
        KoinDefinition(module, consumeFactory).onOptions(null)

        val observeDefinition = PendingSearchRequestModulePendingSearchRequestModuleLambdaInlinedFactoryOfDefaultClosure0x3()
        val observeFactory = FactoryInstanceFactory(            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                ObservePendingSearchRequestUseCase::class,
                null,
                observeDefinition,
                factoryKind,
                emptyList(),
            )).also { module.indexPrimaryType(it) }
        KoinDefinition(module, observeFactory).onOptions(null)

        val hasDefinition = PendingSearchRequestModulePendingSearchRequestModuleLambdaInlinedFactoryOfDefaultClosure0x4()
        // The last use case is registered through this helper rather than through
        // KoinDefinition(...).onOptions(null) as the three before it are.
        KoinDefinition(module,
            FactoryInstanceFactory(                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    HasPendingSearchRequestUseCase::class,
                    null,
                    hasDefinition,
                    factoryKind,
                    emptyList(),
                )).also { module.indexPrimaryType(it) })
    }

    private fun invoke_8(action: SettingsAction): Unit {
    }

    private fun invoke_9(action: DravaZoItem): Unit {
    }
}
