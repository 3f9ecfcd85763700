/*
 * Runs one of several one-argument bodies, chosen by the selector fixed at construction. Each
 * branch casts the untyped argument to the type it expects. It then does one of three things:
 * converts the argument into a Compose value, performs a small side effect and returns Unit, or
 * registers Koin bean definitions into the Module it receives. The object holds no state besides
 * selector, so one instance can be invoked repeatedly. An argument of the wrong type fails with
 * ClassCastException at the branch's cast, and any selector outside 0..21 runs the else branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.animation.core

import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.dialog
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.NonNullValueClassSaver
import androidx.compose.ui.text.TextLinkStylesSaver
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.unit.IntSize
import androidx.sqlite.SQLiteConnection
import app.lambdas3.DefinitionDispatcher
import app.lambdas3.DefinitionFactory
import app.lambdas3.DispatchLambda2
import app.lambdas3.DispatchingFunction2
import app.lambdas3.SwitchFunction2
import com.vk.id.VKID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.cancel
import okhttp3.tls.internal.der.Certificate
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind
import org.koin.dsl.binds
import ru.calvovel.android.ralvifen.BookListConverter
import ru.calvovel.android.ralvifen.di.BooklistModuleBooklistCacheModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.ralvifen.di.BooklistModuleBooklistCacheModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.ralvifen.di.BooklistModuleBooklistCacheModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.ralvifen.di.BooklistModuleBooklistCacheModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.ralvifen.di.BooklistModuleBooklistCacheModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.ralvifen.domain.DiscardBooklistCacheScenario
import ru.calvovel.android.ralvifen.domain.usecases.PostponeBookScenario
import ru.calvovel.android.ralvifen.domain.usecases.SendPostponeBookAnalyticsUseCase
import ru.calvovel.android.ralvifen.repository.BookFlowRepository
import ru.calvovel.android.ralvifen.repository.mybooks.MyBooksCachedDataSource
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.customdebug.domain.usecase.database.ClearNotRequiredDataUseCase
import ru.calvovel.android.customdebug.presentation.database.DatabaseSettingsViewModel
import ru.calvovel.android.mybooks.MyBookListHolder
import ru.calvovel.android.reader.readernew.contract.ReaderMenuAction
import ru.calvovel.android.subscription.belverex.data.repository.BelverexRepositoryImpl
import ru.calvovel.android.subscription.belverex.di.BelverexSharedModuleBelverexSharedModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.subscription.belverex.di.BelverexSharedModuleBelverexSharedModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.subscription.belverex.di.BelverexSharedModuleBelverexSharedModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.subscription.belverex.di.BelverexSharedModuleBelverexSharedModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.subscription.belverex.domain.BelverexProvider
import ru.calvovel.android.subscription.belverex.domain.repository.BelverexRepository
import ru.calvovel.android.subscription.belverex.domain.usecase.ClearCachedBelverexUseCase
import ru.calvovel.android.subscription.belverex.domain.usecase.GetCachedBelverexUseCase
import ru.calvovel.android.subscription.belverex.domain.usecase.GetCurrentBelverexUseCase
import ru.calvovel.android.user.mybooks.di.CreateListModuleCreateBookListModuleLambdaInlinedViewModelOfDefaultClosure0x0x1
import ru.calvovel.android.user.mybooks.domain.usecase.AddBookToBookShelfUseCase
import ru.calvovel.android.user.mybooks.launcher.CreateBookListLauncher
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.AddBookToBookListFragment
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.CreateBookListFragment
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.adapter.delegate.CreateBookListDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.adapter.delegate.SelectableBookListDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.viewmodel.booklist.add.AddBookToBookListViewModel
import ru.calvovel.android.user.mybooks.presentation.viewmodel.booklist.create.CreateBookListViewModel
import ru.calvovel.tea.StateHandlerScope

/**
 * Several single-argument functions merged into one class; [selector] picks the body that runs.
 */
class CaseDispatchFunction1(
    val selector: Int
) : (Any?) -> Any? {
    /**
     * Returns the branch's result as Any?: a built value, a Boolean, null, or Unit for side-effect
     * and registration branches. Negative selectors also land in else, because no case matches
     * them.
     */
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> {
                // Selector 0 rounds a two-dimensional animation vector into an integer size. A
                // negative rounded component becomes 0, so (12.4, -3.7) yields IntSize(12, 0).
                val vector = p1 as AnimationVector2D
                val width = Math.round(vector.v1).let { if (it < 0) 0 else it }
                // This clamps the same way as the width line, written with the comparison
                // reversed; Math.round on a Float rounds half up, so -0.5 becomes 0 and 2.5
                // becomes 3.
                val height = Math.round(vector.v2).let { if (it >= 0) it else 0 }
                return IntSize(width, height)
            }

            1 -> {
                // Selector 1 ignores its argument entirely and always answers true.
                return true
            }

            2 -> {
                // Selector 2 rebuilds staggered-grid scroll state from a saved list. It needs at
                // least two entries, both IntArray; a shorter list throws
                // IndexOutOfBoundsException.
                val list = p1 as List<*>
                // The first array is passed as the initial first-visible items and the second as
                // their offsets; the third constructor argument is given as null.
                return LazyStaggeredGridState(list[0] as IntArray, list[1] as IntArray, null)
            }

            3 -> {
                val selection = p1 as TextFieldPreparedSelection
                // Selector 3 builds a forward-delete command. getNextCharacterIndex gives -1 when
                // nothing follows the cursor, and then the branch returns null so no command is
                // issued.
                val nextCharacterIndex = selection.getNextCharacterIndex()
                return if (nextCharacterIndex != -1) {
                    // The command deletes nothing before the selection and the span from selection
                    // end to the next character after it. For example, end 5 and next index 7
                    // removes 2 code units, enough to cover a surrogate pair.
                    DeleteSurroundingTextCommand(0, nextCharacterIndex - selection.selection.end)
                } else {
                    null
                }
            }

            4 -> {
                // Selector 4 copies the vector components into an Offset unchanged; unlike
                // selector 0 there is no rounding or clamping.
                val vector = p1 as AnimationVector2D
                return Offset(vector.v1, vector.v2)
            }

            // Selector 5 marks the receiving semantics node as a dialog and returns Unit.
            5 -> {
                (p1 as SemanticsPropertyReceiver).dialog()
                return Unit
            }

            6 -> {
                // Selector 6 fills a module with cache-related definitions in the root scope.
                // Factory kinds build a new instance on each resolution, while Singleton kinds
                // keep one instance per container.
                val module = p1 as Module
                val discardDefinition = BooklistModuleBooklistCacheModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                // indexPrimaryType stores the factory in the module's mappings under its class and
                // the root scope qualifier, which is what lets later lookups of that class find
                // it.
                val discardFactory = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        DiscardBooklistCacheScenario::class,
                        null,
                        discardDefinition,
                        Kind.Factory,
                        emptyList()
                    )).also { module.indexPrimaryType(it) }
                // onOptions receives no options block, so no extra settings are applied to this
                // definition.
                KoinDefinition(module, discardFactory).onOptions(null)

                val cachedDataSourceDefinition = BooklistModuleBooklistCacheModuleLambdaInlinedSingleOfDefaultClosure0x1()
                val cachedDataSourceFactory = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        MyBooksCachedDataSource::class,
                        null,
                        cachedDataSourceDefinition,
                        Kind.Singleton,
                        emptyList()
                    )).also { module.indexPrimaryType(it) }
                // Only singletons go through this check: when the module is flagged to create at
                // start, the instance is queued for eager creation; factories are built only on
                // demand.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(cachedDataSourceFactory)
                }
                KoinDefinition(module, cachedDataSourceFactory).onOptions(null)

                val listHolderDefinition = BooklistModuleBooklistCacheModuleLambdaInlinedFactoryOfDefaultClosure0x2()
                val listHolderFactory = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        MyBookListHolder::class,
                        null,
                        listHolderDefinition,
                        Kind.Factory,
                        emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, listHolderFactory).onOptions(null)

                val converterDefinition = BooklistModuleBooklistCacheModuleLambdaInlinedFactoryOfDefaultClosure0x3()
                val converterFactory = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        BookListConverter::class,
                        null,
                        converterDefinition,
                        Kind.Factory,
                        emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, converterFactory).onOptions(null)

                // Unlike the neighbouring definitions, the BookFlowRepository instance comes from
                // DispatchLambda2 built with the shown index.
                val flowRepositoryDefinition = DispatchLambda2(3)
                val flowRepositoryFactory = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        BookFlowRepository::class,
                        null,
                        flowRepositoryDefinition,
                        Kind.Singleton,
                        emptyList()
                    )).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(flowRepositoryFactory)
                }
                // BookFlowRepository is listed again as a bound type, in addition to being the
                // primary type it is already indexed under.
                KoinDefinition(module, flowRepositoryFactory).binds(arrayOf(BookFlowRepository::class))

                val analyticsDefinition = BooklistModuleBooklistCacheModuleLambdaInlinedFactoryOfDefaultClosure0x4()
                val analyticsFactory = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        SendPostponeBookAnalyticsUseCase::class,
                        null,
                        analyticsDefinition,
                        Kind.Factory,
                        emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, analyticsFactory).onOptions(null)

                // PostponeBookScenario is the last definition in this module and gets no options
                // call; the KoinDefinition wrapper below is built and discarded.
                val postponeDefinition = SwitchFunction2(3)
                val postponeFactory = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        PostponeBookScenario::class,
                        null,
                        postponeDefinition,
                        Kind.Factory,
                        emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, postponeFactory)
                return Unit
            }

            7 -> {
                // Selector 7 requires a Throwable and returns whatever the companion call produces
                // for it.
                return VKID.Companion.a(p1 as Throwable)
            }

            8 -> {
                // Selector 8's only work is the cast: a non-ReaderMenuAction throws
                // ClassCastException, and anything else yields Unit.
                p1 as ReaderMenuAction
                return Unit
            }

            9 -> {
                // Selector 9 registers five factory definitions in the root scope of the given
                // module; none of them is queued for eager creation.
                val module = p1 as Module
                val repositoryDefinition = BelverexSharedModuleBelverexSharedModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                // The repository is registered as its implementation class and also bound to
                // BelverexRepository, so callers can resolve it through the interface.
                KoinDefinition(module,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            BelverexRepositoryImpl::class,
                            null,
                            repositoryDefinition,
                            Kind.Factory,
                            emptyList()
                        )).also { module.indexPrimaryType(it) }).bind(BelverexRepository::class)

                val currentDefinition = BelverexSharedModuleBelverexSharedModuleLambdaInlinedFactoryOfDefaultClosure0x2()
                val currentFactory = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        GetCurrentBelverexUseCase::class,
                        null,
                        currentDefinition,
                        Kind.Factory,
                        emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, currentFactory).onOptions(null)

                val cachedDefinition = BelverexSharedModuleBelverexSharedModuleLambdaInlinedFactoryOfDefaultClosure0x3()
                val cachedFactory = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        GetCachedBelverexUseCase::class,
                        null,
                        cachedDefinition,
                        Kind.Factory,
                        emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, cachedFactory).onOptions(null)

                val clearDefinition = BelverexSharedModuleBelverexSharedModuleLambdaInlinedFactoryOfDefaultClosure0x4()
                val clearFactory = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        ClearCachedBelverexUseCase::class,
                        null,
                        clearDefinition,
                        Kind.Factory,
                        emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, clearFactory).onOptions(null)

                // The provider factory's instances come from DispatchLambda2 with its own index.
                val providerDefinition = DispatchLambda2(4)
                val providerFactory = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        BelverexProvider::class,
                        null,
                        providerDefinition,
                        Kind.Factory,
                        emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, providerFactory)
                return Unit
            }

            10 -> {
                // Selector 10 returns a certificate's three top-level parts as a list. They are in
                // the same order as the X.509 Certificate sequence: the signed body, the
                // algorithm, then the signature bits.
                val certificate = p1 as Certificate
                return listOf(
                    certificate.tbsCertificate,
                    certificate.signatureAlgorithm,
                    certificate.signatureValue
                )
            }

            11 -> {
                // Selector 11 registers two root-scope factories: one for the data-clearing use
                // case and one for the database settings view model.
                val module = p1 as Module
                val clearDataDefinition = DispatchLambda2(6)
                val clearDataFactory = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        ClearNotRequiredDataUseCase::class,
                        null,
                        clearDataDefinition,
                        Kind.Factory,
                        emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, clearDataFactory)

                val viewModelDefinition = SwitchFunction2(4)
                val viewModelFactory = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        DatabaseSettingsViewModel::class,
                        null,
                        viewModelDefinition,
                        Kind.Factory,
                        emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, viewModelFactory)
                return Unit
            }

            12 -> {
                // Selector 12 accepts null and then does nothing. Otherwise it cancels the scope
                // through the kotlinx.coroutines cancel extension, which cancels the scope's job
                // and all of its children.
                val scope = p1 as StateHandlerScope?
                if (scope != null) {
                    scope.cancel()
                }
                return Unit
            }

            13 -> {
                val book = p1 as BookInfoDomain
                // Selector 13 answers whether the book is partly read. This requires 1 <=
                // readPercent < 100 and a completeStatusWithSyncState of 0.
                val readPercent = book.readPercent
                // Examples: percent 50 with status 0 gives true; percent 0 or 100 gives false;
                // percent 50 with any nonzero status gives false.
                return !(1 > readPercent || readPercent >= 100 || book.completeStatusWithSyncState != 0)
            }

            14 -> {
                // Selector 14 restores a URL link annotation from a saved list whose first element
                // is the URL and whose second holds saved styles.
                val list = p1 as List<*>
                val url = list[0] as String?
                val stylesValue = list[1]
                // The saver is typed with Any as its saved form, so whatever value was stored at
                // index 1 can be handed back to restore.
                val stylesSaver: Saver<TextLinkStyles, Any> = TextLinkStylesSaver
                var styles: TextLinkStyles? = null
                // A stored false means "no styles" unless the saver handles value classes itself
                if ((stylesValue != false || stylesSaver is NonNullValueClassSaver<*, *>) && stylesValue != null) {
                    // When the condition fails, styles stays null and the link is built without
                    // custom styles.
                    styles = stylesSaver.restore(stylesValue)
                }
                // A null URL at index 0 throws NullPointerException here instead of producing a
                // link.
                return LinkAnnotation.Url(url!!, styles)
            }

            15 -> {
                val element = p1 as CoroutineContext.Element
                // Selector 15 picks the dispatcher out of a coroutine context element. Any other
                // element type yields null instead of an exception.
                return element as? CoroutineDispatcher
            }

            16 -> {
                // Selector 16 empties a table through a SQLite connection owned by the caller. The
                // branch prepares and closes only its own statement.
                val connection = p1 as SQLiteConnection
                val statement = connection.prepare("DELETE FROM webtoon_auto_bookmark")
                try {
                    // A single step runs the DELETE. No rows are returned, so no further steps are
                    // needed.
                    statement.step()
                } finally {
                    // The finally block releases the prepared statement even if step throws; the
                    // exception still propagates to the caller.
                    statement.close()
                }
                return Unit
            }

            17 -> {
                // Selector 17 only checks that the argument is a String and returns Unit.
                p1 as String
                return Unit
            }

            18 -> {
                val scope = p1 as LazyGridItemSpanScope
                // Selector 18 gives the grid item a span equal to maxLineSpan, so it fills a whole
                // line at any column count.
                return GridItemSpan(scope.maxLineSpan)
            }

            19 -> {
                val scope = p1 as GraphicsLayerScope
                // Selector 19 sets a blur render effect with radius 25 on both axes for everything
                // drawn in this layer.
                scope.renderEffect = BlurEffect(25f, 25f)
                return Unit
            }

            20 -> {
                val connection = p1 as SQLiteConnection
                // Selector 20 deletes every row of another table, using the same prepare, step and
                // always-close sequence as selector 16.
                val statement = connection.prepare("DELETE FROM read_goal")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }

            21 -> {
                // Selector 21 declares a scope keyed by the CreateBookListFragment type. It places
                // the view model definition inside that scope instead of the root.
                val module = p1 as Module
                val qualifier = TypeQualifier(CreateBookListFragment::class)
                val dsl = ScopeDSL(qualifier, module)
                val viewModelDefinition = CreateListModuleCreateBookListModuleLambdaInlinedViewModelOfDefaultClosure0x0x1()
                // ScopeDSL hands back the module it was given, so the definition lands in the same
                // module as the root-scope ones. Only the scope qualifier differs.
                val scopeModule = dsl.module
                val scopeQualifier = dsl.scopeQualifier
                // Because the bean carries the fragment's scope qualifier, it resolves only from a
                // scope of that fragment type, not from the root scope.
                val viewModelFactory = FactoryInstanceFactory(                    BeanDefinition(
                        scopeQualifier,
                        CreateBookListViewModel::class,
                        null,
                        viewModelDefinition,
                        Kind.Factory,
                        emptyList()
                    )).also { scopeModule.indexPrimaryType(it) }
                KoinDefinition(scopeModule, viewModelFactory).onOptions(null)
                // Adding the qualifier to module.scopes records that this module declares the
                // scope. This happens after its definitions are indexed.
                module.scopes.add(qualifier)
                return Unit
            }

            else -> {
                // The default branch declares a scope for AddBookToBookListFragment and registers
                // five factory definitions in it. It runs for every selector not matched above.
                val module = p1 as Module
                val qualifier = TypeQualifier(AddBookToBookListFragment::class)
                val dsl = ScopeDSL(qualifier, module)

                val launcherDefinition = DispatchLambda2(17)
                // Each read of dsl.module yields the module passed to ScopeDSL. The separate
                // locals below all refer to that one module.
                val launcherModule = dsl.module
                val launcherFactory = FactoryInstanceFactory(                    BeanDefinition(
                        dsl.scopeQualifier,
                        CreateBookListLauncher::class,
                        null,
                        launcherDefinition,
                        Kind.Factory,
                        emptyList()
                    )).also { launcherModule.indexPrimaryType(it) }
                KoinDefinition(launcherModule, launcherFactory)

                val createAdapterDefinition = SwitchFunction2(18)
                val createAdapterModule = dsl.module
                val createAdapterFactory = FactoryInstanceFactory(                    BeanDefinition(
                        dsl.scopeQualifier,
                        CreateBookListDelegateAdapter::class,
                        null,
                        createAdapterDefinition,
                        Kind.Factory,
                        emptyList()
                    )).also { createAdapterModule.indexPrimaryType(it) }
                KoinDefinition(createAdapterModule, createAdapterFactory)

                // The selectable adapter, view model and shelf use case definitions come from
                // three different dispatcher classes. Each is built with the index shown.
                val selectableAdapterDefinition = DispatchingFunction2(17)
                val selectableAdapterModule = dsl.module
                val selectableAdapterFactory = FactoryInstanceFactory(                    BeanDefinition(
                        dsl.scopeQualifier,
                        SelectableBookListDelegateAdapter::class,
                        null,
                        selectableAdapterDefinition,
                        Kind.Factory,
                        emptyList()
                    )).also { selectableAdapterModule.indexPrimaryType(it) }
                KoinDefinition(selectableAdapterModule, selectableAdapterFactory)

                val viewModelDefinition = DefinitionDispatcher(15)
                val viewModelModule = dsl.module
                val viewModelFactory = FactoryInstanceFactory(                    BeanDefinition(
                        dsl.scopeQualifier,
                        AddBookToBookListViewModel::class,
                        null,
                        viewModelDefinition,
                        Kind.Factory,
                        emptyList()
                    )).also { viewModelModule.indexPrimaryType(it) }
                KoinDefinition(viewModelModule, viewModelFactory)

                // The shelf use case is registered inside the fragment's scope as well, so it is
                // not resolvable from the root scope through these definitions.
                val shelfDefinition = DefinitionFactory(15)
                val shelfModule = dsl.module
                val shelfFactory = FactoryInstanceFactory(                    BeanDefinition(
                        dsl.scopeQualifier,
                        AddBookToBookShelfUseCase::class,
                        null,
                        shelfDefinition,
                        Kind.Factory,
                        emptyList()
                    )).also { shelfModule.indexPrimaryType(it) }
                KoinDefinition(shelfModule, shelfFactory)

                // As in selector 21, the scope qualifier is recorded on the module only after all
                // five definitions have been indexed.
                module.scopes.add(qualifier)
                return Unit
            }
        }
    }
}
