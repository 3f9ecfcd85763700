/*
 * Maps an integer kind to one of seventeen one-argument operations. invoke casts the argument to
 * the type that kind expects and returns the chosen method's result, or Unit for methods that
 * return nothing. The operations range from small conversions and no-ops to Koin module
 * registration, a table purge and a debug log. The file-level suppression lets the code reach Koin
 * internals such as indexPrimaryType, prepareForCreationAtStart and _createdAtStart.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.animation.core

import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import android.util.Log

import app.lambdas3.DefinitionDispatcher7

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Dp
import androidx.fragment.app.Fragment
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

import okhttp3.tls.internal.der.BasicConstraints

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.bind

import ru.calvovel.android.chapterlist.ui.compose.chapter.ChapterUiModel
import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.loading.`ComposableSingletons$PurchaseCheckoutLoadingLayoutKt`
import ru.calvovel.android.get.book.data.RequestBookRepositoryImpl
import ru.calvovel.android.get.book.di.ModuleGetBookModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.get.book.di.ModuleGetBookModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.get.book.di.ModuleGetBookModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.get.book.di.ModuleGetBookModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.get.book.di.ModuleGetBookModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.get.book.di.ModuleGetBookModuleLambdaInlinedFactoryOfDefaultClosure0x6
import ru.calvovel.android.get.book.di.ModuleGetBookModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.get.book.domain.RequestBookRepository
import ru.calvovel.android.get.book.domain.TakeBookScenario
import ru.calvovel.android.get.book.domain.analytics.TakeBookByTokenAnalytics
import ru.calvovel.android.get.book.domain.analytics.TakeBookByTokenAnalyticsImpl
import ru.calvovel.android.get.book.domain.usecase.GetBookAsFreeUseCase
import ru.calvovel.android.get.book.domain.usecase.GetBookAsPresentUseCase
import ru.calvovel.android.get.book.domain.usecase.GetBookByBelverexCollectionUseCase
import ru.calvovel.android.get.book.domain.usecase.MoveFullFreeDraftToMyBooksUseCase
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.TocUiModel
import ru.calvovel.android.reader.readernew.additional.settings.presentation.ReaderSettingsViewModel
import ru.calvovel.android.reader.readernew.bridge.di.newReaderScopeQualifier

/**
 * A kind that does not match the argument's type throws ClassCastException. Kinds 16 and above all
 * go to logPreviewClick.
 */
internal class LambdaDispatcher2(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            // Example: an AnimationVector1D holding 12f becomes Dp(12f), that is, 12.dp.
            0 -> return Dp((p0 as AnimationVector1D).value)
            // The nullable cast lets kind 1 accept null without throwing.
            1 -> return invoke((p0 as TextLayoutResult?))
            // Kind 2 returns the same float unchanged.
            2 -> return invoke((p0 as Float))
            3 -> return invoke((p0 as List<*>))
            4 -> return registerGetBookModule((p0 as Module))
            5 -> return invoke((p0 as CharSequence))
            6 -> return invoke((p0 as LazyListScope))
            7 -> return invoke((p0 as ClassSerialDescriptorBuilder))
            8 -> return registerReaderSettingsModule((p0 as Module))
            9 -> return invoke((p0 as ChapterUiModel))
            10 -> return invoke((p0 as SQLiteConnection))
            11 -> return invoke((p0 as TocUiModel))
            12 -> return invoke((p0 as Boolean))
            13 -> return invoke((p0 as Fragment))
            14 -> return invoke((p0 as Int))
            15 -> return invoke((p0 as String))
            else -> return logPreviewClick((p0 as String))
        }
    }

    /**
     * Kinds 1, 7, 9, 12, 13, 14 and 15 end in empty methods like this one. The cast still runs, so
     * a wrongly typed argument throws, but a correctly typed one only yields Unit.
     */
    fun invoke(p0: TextLayoutResult?) {
    }

    fun invoke(p0: Float) = p0

    /**
     * The list needs at least two elements: index 0 must be a non-null Boolean, and index 1 a Long
     * or null. For example, [true, 3L] gives BasicConstraints(true, 3L). A shorter list throws
     * IndexOutOfBoundsException.
     */
    fun invoke(p0: List<*>) = BasicConstraints(p0[0] as Boolean, p0[1] as Long?)

    /**
     * Registers the get-book definitions in the root scope: one singleton,
     * RequestBookRepositoryImpl, and six factories, each indexed under its own class as soon as it
     * is created.
     */
    fun registerGetBookModule(p0: Module) {
        val definition = ModuleGetBookModuleLambdaInlinedSingleOfDefaultClosure0x1()
        // indexPrimaryType records the factory under its primary class, so it can be resolved by
        // asking for RequestBookRepositoryImpl.
        val instanceFactory = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                RequestBookRepositoryImpl::class, null, definition, Kind.Singleton, emptyList())).also { instanceFactory -> p0.indexPrimaryType(instanceFactory) }
        // Only the singleton is prepared for creation at start, and only when the module asks for
        // it. The factories below are always built on demand.
        if (p0._createdAtStart) {
            p0.prepareForCreationAtStart(instanceFactory)
        }
        // bind adds RequestBookRepository as a secondary type, so asking for the interface
        // resolves the same singleton instance.
        KoinDefinition(p0, instanceFactory).onOptions(null)
                .bind(RequestBookRepository::class)
        val definition2 = ModuleGetBookModuleLambdaInlinedFactoryOfDefaultClosure0x1()
        // Unlike the singleton above, a factory definition gives a new TakeBookScenario on every
        // request.
        KoinDefinition(p0, FactoryInstanceFactory(BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                TakeBookScenario::class,
                null,
                definition2,
                Kind.Factory, emptyList())).also { instanceFactory -> p0.indexPrimaryType(instanceFactory) }).onOptions(null)
        val definition3 = ModuleGetBookModuleLambdaInlinedFactoryOfDefaultClosure0x2()
        KoinDefinition(p0, FactoryInstanceFactory(BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                GetBookAsPresentUseCase::class,
                null,
                definition3,
                Kind.Factory, emptyList())).also { instanceFactory -> p0.indexPrimaryType(instanceFactory) }).onOptions(null)
        val definition4 = ModuleGetBookModuleLambdaInlinedFactoryOfDefaultClosure0x3()
        KoinDefinition(p0, FactoryInstanceFactory(BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                GetBookAsFreeUseCase::class,
                null,
                definition4,
                Kind.Factory, emptyList())).also { instanceFactory -> p0.indexPrimaryType(instanceFactory) }).onOptions(null)
        val definition5 = ModuleGetBookModuleLambdaInlinedFactoryOfDefaultClosure0x4()
        KoinDefinition(p0, FactoryInstanceFactory(BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                GetBookByBelverexCollectionUseCase::class,
                null,
                definition5,
                Kind.Factory, emptyList())).also { instanceFactory -> p0.indexPrimaryType(instanceFactory) }).onOptions(null)
        val definition6 = ModuleGetBookModuleLambdaInlinedFactoryOfDefaultClosure0x5()
        // Also bound to TakeBookByTokenAnalytics, so it can be requested by that interface. Each
        // request still yields a new instance.
        KoinDefinition(p0, FactoryInstanceFactory(BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                TakeBookByTokenAnalyticsImpl::class,
                null,
                definition6,
                Kind.Factory, emptyList())).also { instanceFactory -> p0.indexPrimaryType(instanceFactory) }).onOptions(null)
                .bind(TakeBookByTokenAnalytics::class)
        val definition7 = ModuleGetBookModuleLambdaInlinedFactoryOfDefaultClosure0x6()
        KoinDefinition(p0, FactoryInstanceFactory(BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                MoveFullFreeDraftToMyBooksUseCase::class,
                null,
                definition7,
                Kind.Factory, emptyList())).also { instanceFactory -> p0.indexPrimaryType(instanceFactory) }).onOptions(null)
    }

    /**
     * Works for a String, a StringBuilder or any other CharSequence.
     */
    fun invoke(p0: CharSequence) = p0.toString()

    fun invoke(p0: LazyListScope) {
        // Emits three lazy-list items, all drawn by the same composable lambda.
        p0.items(3, itemContent = `ComposableSingletons$PurchaseCheckoutLoadingLayoutKt`.`lambda$1930365568`)
    }

    fun invoke(p0: ClassSerialDescriptorBuilder) {
    }

    /**
     * Registers ReaderSettingsViewModel as a root-scope factory built by DefinitionDispatcher7(8).
     * It then declares a scope under newReaderScopeQualifier whose contents are supplied by
     * MultiLambdaDispatcher(11).
     */
    fun registerReaderSettingsModule(p0: Module) {
        val definition = DefinitionDispatcher7(8)
        val instanceFactory = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                ReaderSettingsViewModel::class, null, definition, Kind.Factory, emptyList())).also { instanceFactory -> p0.indexPrimaryType(instanceFactory) }
        KoinDefinition(p0, instanceFactory)
        p0.scope(newReaderScopeQualifier, MultiLambdaDispatcher(11))
    }

    fun invoke(p0: ChapterUiModel) {
    }

    fun invoke(p0: SQLiteConnection) {
        // Empties read_report_aggregate in a single statement. With no rows it deletes nothing and
        // still succeeds.
        val _stmtDeleteAll: SQLiteStatement = p0.prepare("DELETE FROM read_report_aggregate")
        try {
            _stmtDeleteAll.step()
        } finally {
            // Runs in finally, so the statement is closed even if step throws.
            _stmtDeleteAll.close()
        }
    }

    /**
     * Returns the model's key as the result.
     */
    fun invoke(p0: TocUiModel) = p0.key

    fun invoke(p0: Boolean) {
    }

    fun invoke(p0: Fragment) {
    }

    fun invoke(p0: Int) {
    }

    fun invoke(p0: String) {
    }

    /**
     * Ignores the string and writes a fixed debug entry with the tag Preview and the message
     * onClick.
     */
    fun logPreviewClick(p0: String) {
        Log.d("Preview", "onClick")
    }
}
