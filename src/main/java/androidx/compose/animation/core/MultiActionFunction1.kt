// Koin's @PublishedApi internal members (indexPrimaryType, rootScopeQualifier, ...) are called directly below.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.animation.core

import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.popup
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import app.di.DispatchingLambda

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.registry.ScopeRegistry

import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItem
import ru.calvovel.android.chapterlist.ui.compose.bookmark.BookmarkListItem
import ru.calvovel.android.downloader.analytics.BookDownloadAnalyticsTracker
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.downloader.book.domain.CancelDownloadUseCase
import ru.calvovel.android.downloader.book.domain.GetCorrectFileNameScenario
import ru.calvovel.android.downloader.book.domain.GetCorrespondingPdfArtFilesScenario
import ru.calvovel.android.downloader.book.domain.GetDownloadPdfFileNameScenario
import ru.calvovel.android.downloader.di.DownloadModuleDownloadModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.downloader.di.DownloadModuleDownloadModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.downloader.di.DownloadModuleDownloadModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.downloader.di.DownloadModuleDownloadModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.downloader.di.DownloadModuleDownloadModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.downloader.di.DownloadModuleDownloadModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.downloader.di.DownloadModuleDownloadModuleLambdaInlinedSingleOfDefaultClosure0x2
import ru.calvovel.android.downloader.generators.BookUrlGenerator
import ru.calvovel.android.downloader.generators.LtBookUrlGenerator

import androidx.lifecycle.SavedStateHandlesVM as CreationExtrasHolder

// Runs one of several single-argument actions, chosen by caseIndex.
class MultiActionFunction1(
    val caseIndex: Int
) : Function1<Any?, Any?> {
    /**
     * Casts p1 to the type the selected case expects and acts on it; an argument of another type
     * makes the cast throw ClassCastException. Cases are tested from 9 down to 0. Any other index,
     * negative or above 9, falls through to the semantics branch at the end.
     */
    override fun invoke(p1: Any?): Any? {
        val caseIndex = caseIndex
        // Cases 9, 8, 6, 5, 1 and 0 only check the argument's type through the cast and return
        // Unit with no further effect.
        if (caseIndex == 9) {
            p1 as Int
            return Unit
        }

        if (caseIndex == 8) {
            p1 as String
            return Unit
        }

        if (caseIndex == 7) {
            p1 as SQLiteConnection
            // The statement has no WHERE clause, so it deletes every row of art_files_revision.
            val statement: SQLiteStatement = p1.prepare("DELETE FROM art_files_revision")
            // step runs the delete once. The finally block closes the statement even when step
            // throws, and the exception still reaches the caller.
            try {
                statement.step()
            } finally {
                statement.close()
            }
            return Unit
        }

        if (caseIndex == 6) {
            p1 as BookmarkListItem
            return Unit
        }

        if (caseIndex == 5) {
            p1 as DravaZoItem
            return Unit
        }

        if (caseIndex == 4) {
            // Registers the downloader definitions in the Koin module.
            p1 as Module
            // The eight definitions below follow the same steps. Each builds a BeanDefinition in
            // the root scope with no qualifier and no secondary types, wraps it in an instance
            // factory, indexes that factory under its primary class, and wraps it in a
            // KoinDefinition. The manager's creation lambda is a DispatchingLambda, while every
            // other definition uses its own closure class.
            val function2: DispatchingLambda = DispatchingLambda(9)
            val beanDefinition =
                BeanDefinition(ScopeRegistry.rootScopeQualifier, LTBookDownloadManager::class, null, function2, Kind.Singleton, emptyList())
            val singleInstanceFactory =
                SingleInstanceFactory(beanDefinition).also { instanceFactory -> p1.indexPrimaryType(instanceFactory) }
            // Only singletons are queued for eager creation, and only when the module was declared
            // created-at-start. Factory definitions skip this step because they build a fresh
            // instance on each request.
            if (p1._createdAtStart) {
                p1.prepareForCreationAtStart(singleInstanceFactory)
            }
            KoinDefinition(p1, singleInstanceFactory)
            val function21: DownloadModuleDownloadModuleLambdaInlinedSingleOfDefaultClosure0x1 = DownloadModuleDownloadModuleLambdaInlinedSingleOfDefaultClosure0x1()
            val beanDefinition1 =
                BeanDefinition(ScopeRegistry.rootScopeQualifier, BookDownloadAnalyticsTracker::class, null, function21, Kind.Singleton, emptyList())
            val singleInstanceFactory1 =
                SingleInstanceFactory(beanDefinition1).also { instanceFactory -> p1.indexPrimaryType(instanceFactory) }
            if (p1._createdAtStart) {
                p1.prepareForCreationAtStart(singleInstanceFactory1)
            }
            // With a null options block, onOptions leaves the definition as it was built.
            KoinDefinition(p1, singleInstanceFactory1).onOptions(null)
            val function22: DownloadModuleDownloadModuleLambdaInlinedFactoryOfDefaultClosure0x1 = DownloadModuleDownloadModuleLambdaInlinedFactoryOfDefaultClosure0x1()
            val beanDefinition2 =
                BeanDefinition(ScopeRegistry.rootScopeQualifier, CancelDownloadUseCase::class, null, function22, Kind.Factory, emptyList())
            val factoryInstanceFactory =
                FactoryInstanceFactory(beanDefinition2).also { instanceFactory -> p1.indexPrimaryType(instanceFactory) }
            KoinDefinition(p1, factoryInstanceFactory).onOptions(null)
            val function23: DownloadModuleDownloadModuleLambdaInlinedSingleOfDefaultClosure0x2 = DownloadModuleDownloadModuleLambdaInlinedSingleOfDefaultClosure0x2()
            val beanDefinition3 =
                BeanDefinition(ScopeRegistry.rootScopeQualifier, LtBookUrlGenerator::class, null, function23, Kind.Singleton, emptyList())
            val singleInstanceFactory2 =
                SingleInstanceFactory(beanDefinition3).also { instanceFactory -> p1.indexPrimaryType(instanceFactory) }
            if (p1._createdAtStart) {
                p1.prepareForCreationAtStart(singleInstanceFactory2)
            }
            KoinDefinition(p1, singleInstanceFactory2).onOptions(null)
            val function24: DownloadModuleDownloadModuleLambdaInlinedFactoryOfDefaultClosure0x2 = DownloadModuleDownloadModuleLambdaInlinedFactoryOfDefaultClosure0x2()
            // LtBookUrlGenerator is a singleton registered above, while BookUrlGenerator is a
            // separate factory definition. Each is indexed under its own class key, so a request
            // for BookUrlGenerator goes to this factory rather than to the singleton.
            val beanDefinition4 =
                BeanDefinition(ScopeRegistry.rootScopeQualifier, BookUrlGenerator::class, null, function24, Kind.Factory, emptyList())
            val factoryInstanceFactory1 =
                FactoryInstanceFactory(beanDefinition4).also { instanceFactory -> p1.indexPrimaryType(instanceFactory) }
            KoinDefinition(p1, factoryInstanceFactory1).onOptions(null)
            // The three scenario definitions that follow are factories as well, so each resolution
            // gets a new scenario object, and none of them is queued for creation at start.
            val function25: DownloadModuleDownloadModuleLambdaInlinedFactoryOfDefaultClosure0x3 = DownloadModuleDownloadModuleLambdaInlinedFactoryOfDefaultClosure0x3()
            val beanDefinition5 =
                BeanDefinition(ScopeRegistry.rootScopeQualifier, GetCorrespondingPdfArtFilesScenario::class, null, function25, Kind.Factory, emptyList())
            val factoryInstanceFactory2 =
                FactoryInstanceFactory(beanDefinition5).also { instanceFactory -> p1.indexPrimaryType(instanceFactory) }
            KoinDefinition(p1, factoryInstanceFactory2).onOptions(null)
            val function26: DownloadModuleDownloadModuleLambdaInlinedFactoryOfDefaultClosure0x4 = DownloadModuleDownloadModuleLambdaInlinedFactoryOfDefaultClosure0x4()
            val beanDefinition6 =
                BeanDefinition(ScopeRegistry.rootScopeQualifier, GetCorrectFileNameScenario::class, null, function26, Kind.Factory, emptyList())
            val factoryInstanceFactory3 =
                FactoryInstanceFactory(beanDefinition6).also { instanceFactory -> p1.indexPrimaryType(instanceFactory) }
            KoinDefinition(p1, factoryInstanceFactory3).onOptions(null)
            val function27: DownloadModuleDownloadModuleLambdaInlinedFactoryOfDefaultClosure0x5 = DownloadModuleDownloadModuleLambdaInlinedFactoryOfDefaultClosure0x5()
            val beanDefinition7 =
                BeanDefinition(ScopeRegistry.rootScopeQualifier, GetDownloadPdfFileNameScenario::class, null, function27, Kind.Factory, emptyList())
            val factoryInstanceFactory4 =
                FactoryInstanceFactory(beanDefinition7).also { instanceFactory -> p1.indexPrimaryType(instanceFactory) }
            KoinDefinition(p1, factoryInstanceFactory4).onOptions(null)
            return Unit
        }

        if (caseIndex == 3) {
            p1 as AnnotatedString.Annotation
            // Returns true for any annotation that is not a ParagraphStyle. Example: a SpanStyle
            // annotation gives true, and a ParagraphStyle gives false.
            return p1 !is ParagraphStyle
        }

        if (caseIndex == 2) {
            p1 as CreationExtras
            // The extras are only cast and never read; each call returns a new holder instance.
            return CreationExtrasHolder()
        }

        if (caseIndex == 1) {
            p1 as SnapshotIdSet
            return Unit
        }

        if (caseIndex == 0) {
            p1 as AnimationScope<*, *>
            return Unit
        }

        // Fallback for every index not matched above, including negative values and values above
        // 9.
        p1 as SemanticsPropertyReceiver
        // Marks the receiving semantics node as a popup.
        p1.popup()
        return Unit
    }
}
