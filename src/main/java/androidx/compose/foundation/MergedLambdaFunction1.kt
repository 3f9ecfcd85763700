/*
 * Wraps many unrelated single-argument bodies in one function object and runs the one picked by
 * the integer fixed at construction. Some bodies only check the argument's type. Others navigate,
 * transform reader or story state, or read rows through SQLite. The rest fill a Koin module with
 * definitions for the redirect, library, paywall and e-ink features. The selector is the only
 * state and it never changes, so calls are independent and can come in any order. The caller must
 * pass the argument type the chosen body casts to, or the cast throws before any work is done.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation

import org.koin.core.module.dsl.new
import org.koin.core.definition.Definition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.TextLayoutResult
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.lambdas.LambdaDispatcher2
import kotlinx.coroutines.cancel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind
import ru.calvovel.android.ralvifen.LTBookListManager
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.bookmark.audio.AudioSerialBookmarkEntity
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.eink.IsEinkDeviceUseCase
import ru.calvovel.android.eink.repository.EinkDeviceRepository
import ru.calvovel.android.eink.repository.EinkDeviceRepositoryImpl
import ru.calvovel.android.follows.ui.model.FollowPersonsRoles
import ru.calvovel.android.paywall.ui.PaywallViewModel
import ru.calvovel.android.reader.entities.ReaderTocItem
import ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks.BookmarkUiModel
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction
import ru.calvovel.android.reader.readernew.contract.ReaderState
import ru.calvovel.android.redirect.data.UrlDecoderRepositoryImpl
import ru.calvovel.android.redirect.domain.RedirectStatusHolder
import ru.calvovel.android.redirect.domain.repository.UrlDecoderRepository
import ru.calvovel.android.redirect.domain.usecase.DecodeUrlUseCase
import ru.calvovel.android.redirect.presentation.RedirectFragment
import ru.calvovel.android.redirect.presentation.RedirectViewModel
import ru.calvovel.android.redirect.domain.di.RedirectUrlDecoderSingleOf
import ru.calvovel.android.redirect.domain.di.RedirectDecodeUrlFactoryOf
import ru.calvovel.android.redirect.domain.di.RedirectStatusHolderSingleOf
import ru.calvovel.android.shared.library.LibraryManager
import ru.calvovel.android.shared.library.data.LibraryRepositoryImpl
import ru.calvovel.android.shared.library.domain.AddToMyBooksLibrarianBookUseCase
import ru.calvovel.android.shared.library.domain.CancelRequestBookScenario
import ru.calvovel.android.shared.library.domain.GetBookFromLibraryScenario
import ru.calvovel.android.shared.library.domain.LibraryRepository
import ru.calvovel.android.shared.library.domain.UpdateBookLibraryRequestStatusScenario
import ru.calvovel.android.shared.library.domain.usecase.CancelRequestFromLibraryUseCase
import ru.calvovel.android.shared.library.domain.usecase.CreateLibraryRequestUseCase
import ru.calvovel.android.shared.library.domain.usecase.SendLibraryVisitUseCase
import ru.calvovel.android.stories.ui.compose.item.StoryItemViewModel
import ru.calvovel.tea.StateHandlerScope
import ru.calvovel.android.eink.di.EinkModuleEinkModuleLambdaInlinedSingleOfDefaultClosure0x1 as EinkDeviceRepositoryImplSingleOf
import ru.calvovel.android.eink.di.EinkModuleEinkModuleLambdaInlinedFactoryOfDefaultClosure0x1 as IsEinkDeviceUseCaseFactoryOf
import ru.calvovel.android.shared.library.di.LibraryModuleLibraryModuleLambdaInlinedSingleOfDefaultClosure0x1 as LibraryRepositoryImplSingleOf
import ru.calvovel.android.shared.library.di.LibraryModuleLibraryModuleLambdaInlinedFactoryOfDefaultClosure0x1 as CancelRequestFromLibraryFactoryOf
import ru.calvovel.android.shared.library.di.LibraryModuleLibraryModuleLambdaInlinedFactoryOfDefaultClosure0x2 as CancelRequestBookFactoryOf
import ru.calvovel.android.shared.library.di.LibraryModuleLibraryModuleLambdaInlinedFactoryOfDefaultClosure0x3 as CreateLibraryRequestFactoryOf
import ru.calvovel.android.shared.library.di.LibraryModuleLibraryModuleLambdaInlinedFactoryOfDefaultClosure0x4 as GetBookFromLibraryFactoryOf
import ru.calvovel.android.shared.library.di.LibraryModuleLibraryModuleLambdaInlinedFactoryOfDefaultClosure0x5 as SendLibraryVisitFactoryOf
import ru.calvovel.android.shared.library.di.LibraryModuleLibraryModuleLambdaInlinedFactoryOfDefaultClosure0x6 as UpdateBookLibraryRequestFactoryOf

// Several single-argument lambdas merged into one class; [switch] selects the body.
class MergedLambdaFunction1(
    val switch: Int
) : Function1<Any?, Any?> {
    /**
     * Returns Unit for bodies that act only by side effect. Returns a value for the threshold,
     * database, reader-state and story-state bodies, so a caller must know which selector it holds
     * before using the result.
     */
    override fun invoke(param: Any?): Any? {
        // Selectors 0 through 18 each have their own body. Any other value, including negative
        // ones, falls through to the e-ink registration at the end.
        when (switch) {
            0 -> {
                // The cast is the whole body, so a call with a different type, or with null,
                // throws instead of returning Unit.
                val param = param as Placeable.PlacementScope
                return Unit
            }
            1 -> {
                val param = param as TextLayoutResult
                return Unit
            }
            2 -> {
                val floatValue = param as Float
                // The drawer threshold is scaled by the incoming value, for example a threshold of
                // 0.5 and an argument of 200f return 100f. A non-Float argument throws here.
                // material3 NavigationDrawer's private DrawerPositionalThreshold is 0.5f.
                return 0.5f * floatValue
            }
            3 -> {
                // The navigator comes from the caller; this body only asks it to open the
                // recommendations book list and produces no result.
                val param = param as AppNavigator
                param.openRecommendationsBookList()
                return Unit
            }
            4 -> {
                val module = param as Module
                // Definitions registered under this qualifier can only be resolved from a Koin
                // scope opened for RedirectFragment, not from the root scope.
                val scopeQualifierType = TypeQualifier(RedirectFragment::class)
                val dsl = ScopeDSL(scopeQualifierType, module)
                // Koin's new resolves each RedirectViewModel constructor parameter with get(), so
                // every dependency must be resolvable from the fragment scope or its parents.
                val viewModelDefinition: Definition<RedirectViewModel> = { new(::RedirectViewModel) }
                val scopeModule = dsl.module
                // Factory kind means each lookup inside the fragment scope builds a fresh view
                // model rather than reusing one.
                val viewModelBean = BeanDefinition(
                    scopeQualifier = dsl.scopeQualifier,
                    primaryType = RedirectViewModel::class,
                    qualifier = null,
                    definition = viewModelDefinition,
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
                // indexPrimaryType stores the factory under its primary type and scope qualifier.
                // Without it, lookups for RedirectViewModel inside the scope would find nothing.
                val viewModelFactory = FactoryInstanceFactory(viewModelBean).also { scopeModule.indexPrimaryType(it) }
                // dsl.module is the module handed to ScopeDSL above, so this definition lives in
                // the same module as the root definitions below.
                KoinDefinition(scopeModule, viewModelFactory)
                // Records the fragment scope qualifier in the module's set of declared scopes
                // alongside the definition indexed above.
                module.scopes.add(scopeQualifierType)

                // Root-scope singleton: the first lookup creates the decoder and later lookups
                // reuse the same instance.
                val urlDecoderBean = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = UrlDecoderRepositoryImpl::class,
                    qualifier = null,
                    definition = RedirectUrlDecoderSingleOf(),
                    kind = Kind.Singleton,
                    secondaryTypes = emptyList()
                )
                val urlDecoderFactory = SingleInstanceFactory(urlDecoderBean).also { module.indexPrimaryType(it) }
                // Only when the whole module was declared created-at-start is the singleton queued
                // for eager creation. Otherwise it waits for its first lookup.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(urlDecoderFactory)
                }
                // Binding adds UrlDecoderRepository as a secondary type, so code asking for the
                // interface receives this implementation.
                KoinDefinition(module, urlDecoderFactory).bind(UrlDecoderRepository::class)

                val decodeUrlBean = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = DecodeUrlUseCase::class,
                    qualifier = null,
                    definition = RedirectDecodeUrlFactoryOf(),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
                // Factory kind gives every caller of DecodeUrlUseCase a new instance.
                val decodeUrlFactory = FactoryInstanceFactory(decodeUrlBean).also { module.indexPrimaryType(it) }
                // Passing null to onOptions applies no extra options, so the definition stays as
                // built.
                KoinDefinition(module, decodeUrlFactory).onOptions(null)

                // The status holder is a root singleton, so every component that resolves it
                // shares one instance and sees the same state.
                val statusHolderBean = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = RedirectStatusHolder::class,
                    qualifier = null,
                    definition = RedirectStatusHolderSingleOf(),
                    kind = Kind.Singleton,
                    secondaryTypes = emptyList()
                )
                // Indexing and the optional eager-creation step follow the same order as for the
                // decoder: index first, then queue only if the module is created at start.
                val statusHolderFactory = SingleInstanceFactory(statusHolderBean).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(statusHolderFactory)
                }
                KoinDefinition(module, statusHolderFactory).onOptions(null)
                return Unit
            }
            5 -> {
                // The nullable cast lets null through. In that case the safe call skips cancel and
                // the body just returns Unit.
                val param = param as StateHandlerScope?
                param?.cancel()
                return Unit
            }
            6 -> {
                val module = param as Module
                // The repository is registered before the use cases that are listed next. Koin
                // resolves lazily at lookup time, though, so this order is not required for them
                // to find it.
                val repositoryBean = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = LibraryRepositoryImpl::class,
                    qualifier = null,
                    definition = LibraryRepositoryImplSingleOf(),
                    kind = Kind.Singleton,
                    secondaryTypes = emptyList()
                )
                // Singleton, so all library use cases resolving the repository share one instance.
                val repositoryFactory = SingleInstanceFactory(repositoryBean).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(repositoryFactory)
                }
                // Binding to LibraryRepository lets the use cases and scenarios, which can ask for
                // the interface, be handed this implementation.
                KoinDefinition(module, repositoryFactory).bind(LibraryRepository::class)

                // This and the next five definitions use the same pattern. Each is a root-scope
                // factory whose instance is built by the imported definition object and indexed by
                // its primary type, with no options applied.
                val cancelRequestBean = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = CancelRequestFromLibraryUseCase::class,
                    qualifier = null,
                    definition = CancelRequestFromLibraryFactoryOf(),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
                // Built, indexed and wrapped in one expression. The onOptions(null) call leaves
                // the factory definition unchanged.
                KoinDefinition(module, FactoryInstanceFactory(cancelRequestBean).also { module.indexPrimaryType(it) }).onOptions(null)

                val cancelBookBean = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = CancelRequestBookScenario::class,
                    qualifier = null,
                    definition = CancelRequestBookFactoryOf(),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
                KoinDefinition(module, FactoryInstanceFactory(cancelBookBean).also { module.indexPrimaryType(it) }).onOptions(null)

                val createRequestBean = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = CreateLibraryRequestUseCase::class,
                    qualifier = null,
                    definition = CreateLibraryRequestFactoryOf(),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
                KoinDefinition(module, FactoryInstanceFactory(createRequestBean).also { module.indexPrimaryType(it) }).onOptions(null)

                val getBookBean = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = GetBookFromLibraryScenario::class,
                    qualifier = null,
                    definition = GetBookFromLibraryFactoryOf(),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
                KoinDefinition(module, FactoryInstanceFactory(getBookBean).also { module.indexPrimaryType(it) }).onOptions(null)

                val sendVisitBean = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = SendLibraryVisitUseCase::class,
                    qualifier = null,
                    definition = SendLibraryVisitFactoryOf(),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
                KoinDefinition(module, FactoryInstanceFactory(sendVisitBean).also { module.indexPrimaryType(it) }).onOptions(null)

                val updateStatusBean = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = UpdateBookLibraryRequestStatusScenario::class,
                    qualifier = null,
                    definition = UpdateBookLibraryRequestFactoryOf(),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
                KoinDefinition(module, FactoryInstanceFactory(updateStatusBean).also { module.indexPrimaryType(it) }).onOptions(null)

                // Unlike the factories above, this one has its constructor arguments resolved by
                // Koin's new instead of a separate definition object.
                val addToMyBooksBean = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = AddToMyBooksLibrarianBookUseCase::class,
                    qualifier = null,
                    definition = { new(::AddToMyBooksLibrarianBookUseCase) },
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
                // No onOptions call here, so only indexing registers the factory.
                KoinDefinition(module, FactoryInstanceFactory(addToMyBooksBean).also { module.indexPrimaryType(it) })

                // LibraryManager is a singleton whose instance comes from a LambdaDispatcher2 used
                // as its definition function, cast to Koin's Definition type.
                val managerBean = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = LibraryManager::class,
                    qualifier = null,
                    definition = LambdaDispatcher2(5) as Definition<LibraryManager>,
                    kind = Kind.Singleton,
                    secondaryTypes = emptyList()
                )
                // Indexed like the other singletons and queued for eager creation only when the
                // module is created at start.
                val managerFactory = SingleInstanceFactory(managerBean).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(managerFactory)
                }
                KoinDefinition(module, managerFactory)
                return Unit
            }
            7 -> {
                val module = param as Module
                // A root-scope factory, so each lookup of PaywallViewModel builds a new instance
                // with its constructor arguments resolved by new.
                val viewModelBean = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = PaywallViewModel::class,
                    qualifier = null,
                    definition = { new(::PaywallViewModel) },
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
                KoinDefinition(module, FactoryInstanceFactory(viewModelBean).also { module.indexPrimaryType(it) })
                return Unit
            }
            8 -> {
                val connection = param as SQLiteConnection
                // Selects only bookmark rows whose sync_with_server column equals 0, and returns
                // them as a list.
                val statement = connection.prepare("SELECT * FROM audio_serial_bookmarks WHERE sync_with_server = 0")
                try {
                    // Each index lookup throws if the named column is missing from the result, so
                    // a schema change fails here before any row is read.
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val lastUpdatedAtIndex = getColumnIndexOrThrow(statement, "last_updated_at")
                    val bookIdIndex = getColumnIndexOrThrow(statement, "art_id")
                    val chapterIdIndex = getColumnIndexOrThrow(statement, "chapter_id")
                    val percentIndex = getColumnIndexOrThrow(statement, "percent")
                    val positionInSecondsIndex = getColumnIndexOrThrow(statement, "position_in_seconds")
                    val titleIndex = getColumnIndexOrThrow(statement, "title")
                    val syncWithServerIndex = getColumnIndexOrThrow(statement, "sync_with_server")
                    val markToDeleteIndex = getColumnIndexOrThrow(statement, "mark_to_delete")
                    // If no row matches, the loop never runs and an empty list is returned.
                    val list = ArrayList<AudioSerialBookmarkEntity>()
                    // step advances to the next row and returns false after the last one, which
                    // ends the loop.
                    while (statement.step()) {
                        val id = statement.getText(idIndex)
                        val lastUpdatedAt = statement.getLong(lastUpdatedAtIndex)
                        val bookId = statement.getLong(bookIdIndex)
                        val chapterId = statement.getLong(chapterIdIndex)
                        // The percent column is read as a double and narrowed, for example 42.5
                        // becomes 42.5f.
                        val percent = statement.getDouble(percentIndex)
                            .toFloat()
                        // The seconds value is read as a Long and converted with toInt, which
                        // keeps only the low 32 bits when the stored number exceeds the Int range.
                        val positionInSeconds = statement.getLong(positionInSecondsIndex)
                            .toInt()
                        val title = statement.getText(titleIndex)
                        // Integer flags map to booleans by comparing with zero, so 0 gives false
                        // and 1 or any other non-zero value gives true.
                        val isNeedToSync = statement.getLong(syncWithServerIndex)
                            .toInt() != 0
                        val isNeedToDelete = statement.getLong(markToDeleteIndex)
                            .toInt() != 0
                        list.add(
                            AudioSerialBookmarkEntity(
                                id = id,
                                lastUpdatedAt = lastUpdatedAt,
                                artId = bookId,
                                chapterId = chapterId,
                                percent = percent,
                                positionInSeconds = positionInSeconds,
                                title = title,
                                synchronizedWithServer = isNeedToSync,
                                markToDelete = isNeedToDelete,
                            )
                        )
                    }
                    // The return sits inside try, so the finally block still closes the statement
                    // before the list reaches the caller.
                    return list
                } finally {
                    // Runs whether the rows are read fully or a column lookup or getter throws, so
                    // the prepared statement is always released.
                    statement.close()
                }
            }
            9 -> {
                // Only checks that the argument is a SettingsAction. No action is taken for it.
                val param = param as SettingsAction
                return Unit
            }
            10 -> {
                // Notifies the delegate through cacheDidDiscard and returns nothing, so any
                // reaction belongs to the delegate.
                val param = param as LTBookListManager.Delegate
                param.cacheDidDiscard()
                return Unit
            }
            11 -> {
                val param = param as AppNavigator
                // The navigator opens Belverex with SourceInternal.Coupon as the source, each time
                // this selector runs.
                param.openBelverex(SourceInternal.Coupon)
                return Unit
            }
            12 -> {
                val param = param as FollowPersonsRoles
                return Unit
            }
            13 -> {
                // The cast needs a boxed Long, so an Int argument such as 5 throws even though its
                // value would fit.
                val param = param as Long
                return Unit
            }
            14 -> {
                val param = param as BookmarkUiModel
                return Unit
            }
            15 -> {
                val param = param as ReaderTocItem
                return Unit
            }
            16 -> {
                val param = param as ReaderState
                // copy builds a new state in which only selection is replaced. Every other field
                // keeps its value and the passed state is left untouched.
                return param.copy(
                    // This version's SelectionState holds pickers and popup instead of
                    // isVisible/selectedText/selectionBounds: the cleared state is its default.
                    selection = ru.calvovel.android.reader.readernew.contract.SelectionState(
                    )
                )
            }
            17 -> {
                val param = param as StoryItemViewModel.UiState
                // Returns the current story element position read from the UI state, so this
                // selector acts as a getter.
                return param.currentStoryElementPosition
            }
            18 -> {
                val param = param as String
                // Returns the same string it receives, after checking that the argument is a
                // String.
                return param
            }
            else -> {
                // Reached by every selector value not matched above, and it expects a Module like
                // the other registration bodies.
                val module = param as Module
                val useCaseBean = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = IsEinkDeviceUseCase::class,
                    qualifier = null,
                    definition = IsEinkDeviceUseCaseFactoryOf(),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
                // The e-ink use case is a factory, so each lookup gets a new instance, and
                // onOptions(null) leaves the definition as built.
                KoinDefinition(module, FactoryInstanceFactory(useCaseBean).also { module.indexPrimaryType(it) }).onOptions(null)

                val repositoryBean = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = EinkDeviceRepositoryImpl::class,
                    qualifier = null,
                    definition = EinkDeviceRepositoryImplSingleOf(),
                    kind = Kind.Singleton,
                    secondaryTypes = emptyList()
                )
                // The repository is a single shared instance, indexed by its concrete type before
                // it is bound to its interface.
                val repositoryFactory = SingleInstanceFactory(repositoryBean).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(repositoryFactory)
                }
                // Binding to EinkDeviceRepository lets lookups by the interface resolve to this
                // singleton.
                KoinDefinition(module, repositoryFactory).bind(EinkDeviceRepository::class)
                return Unit
            }
        }
    }
}
