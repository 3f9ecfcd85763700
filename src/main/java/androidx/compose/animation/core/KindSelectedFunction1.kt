/*
 * Runs one of several unrelated conversions or setup routines as a single Function1, chosen by the
 * kind value passed to the constructor. Each call casts its input to the type that branch expects
 * and returns either a result or Unit. Branches 3 and 7 and the else branch fill a Koin Module
 * with definitions. Other branches build an animation vector, pick DER parameter adapters, restore
 * a TextIndent from a saved list, read banner rows from SQLite, add a rounded-corner transform to
 * a Glide request, test a character range, or copy a book with fixed prices. kind is a val and no
 * other state is kept, so an instance runs the same branch on every call, and calls do not depend
 * on one another.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.animation.core

import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import androidx.compose.material.BottomDrawerValue
import androidx.compose.ui.text.NonNullValueClassSaver
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import app.di.CongratulationBlockViewUpdateScope as BranchFunction

import app.lambdas3.RalvaNoInputCodeDefinition
import app.lambdas3.DefinitionDispatcher5
import app.lambdas3.DefinitionDispatcher7
import app.lambdas3.LambdaDispatcher12
import app.lambdas3.LambdaDispatcher14
import app.lambdas3.ModuleLambdaDispatcher3
import app.lambdas3.ScopeLambdaDispatcher

import okhttp3.tls.internal.der.Adapters
import okhttp3.tls.internal.der.CertificateAdapters

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.module.Module
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind
import org.koin.dsl.binds

import ru.calvovel.android.book.options.BookOptionsModuleBookOptionsModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.book.options.BookOptionsModuleBookOptionsModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.book.options.BookOptionsModuleBookOptionsModuleLambdaInlinedScopedOfDefaultClosure0x10x1
import ru.calvovel.android.book.options.BookOptionsModuleBookOptionsModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.book.options.BookOptionsModuleBookOptionsModuleLambdaInlinedSingleOfDefaultClosure0x2
import ru.calvovel.android.book.options.data.RecommendationsOptionRepositoryImpl
import ru.calvovel.android.book.options.domain.ExcludeRecommendationArtUseCase
import ru.calvovel.android.book.options.domain.GetIxdaRixScenario
import ru.calvovel.android.book.options.domain.IsBookAvailableForExportUseCase
import ru.calvovel.android.book.options.domain.IsBookInArchiveUseCase
import ru.calvovel.android.book.options.domain.IsBookMarkAsReadUseCase
import ru.calvovel.android.book.options.domain.IsBookRemoveFromAllBookListsUseCase
import ru.calvovel.android.book.options.domain.PutArtToArchiveScenario
import ru.calvovel.android.book.options.domain.RecommendationsOptionRepository
import ru.calvovel.android.book.options.domain.actions.ExportBookUseCase
import ru.calvovel.android.book.options.domain.actions.ShareBookUseCase
import ru.calvovel.android.book.options.presentation.BookOptionsDialogFragment
import ru.calvovel.android.book.options.presentation.BookOptionsViewModel
import ru.calvovel.android.ralvifen.data.DoNotRecommendBookEventHolder
import ru.calvovel.android.ralvifen.domain.usecases.SubscribingToDoNotRecommendBookEventUseCase
import ru.calvovel.android.chapterlist.ui.compose.bookmark.BookmarkListItem
import ru.calvovel.android.core.db.room.banner.BannerDao_Impl
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.room.BannerEntity
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.darkmode.LTDarkThemeManager
import ru.calvovel.android.darkmode.UiModeSensitiveContextProvider
import ru.calvovel.android.darkmode.di.DarkmodeModuleDarkmodeModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.darkmode.di.DarkmodeModuleDarkmodeModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.darkmode.di.DarkmodeModuleDarkmodeModuleLambdaInlinedSingleOfDefaultClosure0x2
import ru.calvovel.android.darkmode.di.darkmodeModule
import ru.calvovel.android.darkmode.domain.GetDarkSettingsModeUseCase
import ru.calvovel.android.quotes.data.QuotesRepositoryImpl
import ru.calvovel.android.quotes.di.QuotesModuleQuotesModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.quotes.domain.DislikeQuoteUseCase
import ru.calvovel.android.quotes.domain.GetArtQuotesUseCase
import ru.calvovel.android.quotes.domain.GetRandomQuotesUseCase
import ru.calvovel.android.quotes.domain.LikeQuoteUseCase
import ru.calvovel.android.quotes.domain.PublishQuoteUseCase
import ru.calvovel.android.quotes.domain.QuotesRepository
import ru.calvovel.android.quotes.domain.RemoveQuoteDislikeUseCase
import ru.calvovel.android.quotes.domain.RemoveQuoteLikeUseCase
import ru.calvovel.tea.StateHandlerScope

import kotlinx.coroutines.cancel

/**
 * Several small functions merged into one; [kind] selects which one runs.
 */
class KindSelectedFunction1(val kind: Int) : Function1<Any?, Any?> {
    /**
     * Dispatches on kind alone. Values 0 through 13 each have their own branch, and every other
     * value, negatives included, falls to the else branch, which treats the input as a Module.
     * Most branches use a non-null cast, so input of the wrong type, or a null input outside
     * branch 9, fails the cast and throws instead of returning a value.
     */
    override fun invoke(input: Any?): Any? {
        when (this.kind) {
            0 -> {
                // Wraps the Float in a one-dimensional animation vector, so for example 0.5f gives
                // an AnimationVector1D holding 0.5.
                val targetValue = input as Float
                return AnimationVector1D(targetValue)
            }
            1 -> {
                // The cast only checks that the input is a BottomDrawerValue. The value itself is
                // never read, so every drawer value produces true.
                val drawerValue = input as BottomDrawerValue
                return true
            }
            2 -> {
                // Maps a key algorithm OID to the adapter for its parameters
                val adapters = CertificateAdapters
                // Matching uses plain equality on the dotted OID text, and input is not cast
                // first. A non-String input, or any OID not listed, ends in the final null. Two of
                // the listed OIDs map to the NULL adapter and one maps to OBJECT_IDENTIFIER.
                return if (input == "1.2.840.113549.1.1.11") {
                    Adapters.NULL
                } else if (input == "1.2.840.113549.1.1.1") {
                    Adapters.NULL
                } else if (input == "1.2.840.10045.2.1") {
                    Adapters.OBJECT_IDENTIFIER
                } else {
                    null
                }
            }
            3 -> {
                // Registers the dark-mode definitions into the given module, all in the root
                // scope: one factory first, then two singletons. Each uses the same steps: build a
                // BeanDefinition, wrap it in an instance factory, index it under its primary type,
                // and then wrap that in a KoinDefinition.
                val module = input as Module
                val declaredModule = darkmodeModule
                val darkmodeModuleDefinition = DarkmodeModuleDarkmodeModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                // Kind.Factory with a FactoryInstanceFactory means Koin runs the definition lambda
                // again on every lookup, so callers never share a GetDarkSettingsModeUseCase
                // instance.
                val getDarkSettingsModeUseCaseBeanDefinition = BeanDefinition<Any?>(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = GetDarkSettingsModeUseCase::class,
                    kind = Kind.Factory,
                    definition = darkmodeModuleDefinition
                )
                // indexPrimaryType is what makes the type resolvable from the module. The
                // KoinDefinition wrapper is not kept, and onOptions with null passes no option
                // block, so the definition keeps its defaults.
                KoinDefinition(module, FactoryInstanceFactory(getDarkSettingsModeUseCaseBeanDefinition).also { module.indexPrimaryType(it) }).onOptions(null)
                val lTDarkThemeManagerBeanDefinition = DarkmodeModuleDarkmodeModuleLambdaInlinedSingleOfDefaultClosure0x1()
                val lTDarkThemeManagerDefinition = BeanDefinition<Any?>(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = LTDarkThemeManager::class,
                    kind = Kind.Singleton,
                    definition = lTDarkThemeManagerBeanDefinition
                )
                // Singletons go through SingleInstanceFactory rather than FactoryInstanceFactory. The factory it returns is the one
                // that may be queued for eager creation and is then wrapped in a KoinDefinition.
                val lTDarkThemeManagerFactory = SingleInstanceFactory(lTDarkThemeManagerDefinition).also { module.indexPrimaryType(it) }
                // _createdAtStart is the module-wide eager flag. When it is set, the singleton
                // factory is queued so Koin builds the instance when the module loads rather than
                // on first lookup. When it is clear, the singleton stays lazy.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(lTDarkThemeManagerFactory)
                }
                KoinDefinition(module, lTDarkThemeManagerFactory).onOptions(null)
                val uiModeSensitiveContextProviderBeanDefinition = DarkmodeModuleDarkmodeModuleLambdaInlinedSingleOfDefaultClosure0x2()
                val uiModeSensitiveContextProviderDefinition = BeanDefinition<Any?>(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = UiModeSensitiveContextProvider::class,
                    kind = Kind.Singleton,
                    definition = uiModeSensitiveContextProviderBeanDefinition
                )
                // Same singleton sequence as LTDarkThemeManager. Index it first, queue it for
                // eager creation only if the module asks for that, then wrap it.
                val uiModeSensitiveContextProviderFactory = SingleInstanceFactory(uiModeSensitiveContextProviderDefinition).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(uiModeSensitiveContextProviderFactory)
                }
                KoinDefinition(module, uiModeSensitiveContextProviderFactory).onOptions(null)
                return Unit
            }
            4 -> {
                // The cast only enforces that the input is a Long. Nothing is computed from it,
                // and the result is Unit for any Long.
                input as Long
                return Unit
            }
            5 -> {
                // Only the type is checked here as well. Any BookmarkListItem gives Unit, and any
                // other input throws on the cast.
                val item = input as BookmarkListItem
                return Unit
            }
            6 -> {
                // Restores a TextIndent saved as [firstLine, restLine]
                val list = input as List<Any?>
                val textIndentCompanion = TextIndent.Companion
                // The saved list is read by position: index 0 for the first line and index 1 for
                // the rest. A list with fewer than two entries throws IndexOutOfBoundsException
                // before any TextIndent is built.
                val firstLine = list[0]
                val companion = TextUnit.Companion
                val saver = companion.Saver
                // The restored value is null when the saved entry is null, or when the entry is
                // false and the TextUnit saver is not a NonNullValueClassSaver. In every other
                // case the companion's TextUnit saver restores the saved entry.
                val firstLineRestored = if (firstLine == false && saver !is NonNullValueClassSaver<*, *> || firstLine == null) {
                    null
                } else {
                    saver.restore(firstLine)
                }
                // The non-null assertion turns a missing first-line value into a
                // NullPointerException, so a saved null never becomes a TextIndent with a default
                // indent.
                val firstLineUnwrapped = firstLineRestored!!
                val restLine = list[1]
                val saver2 = companion.Saver
                // Same rule as for the first line, applied to the entry at index 1 with a fresh
                // lookup of the same TextUnit saver.
                val restLineRestored = if (restLine == false && saver2 !is NonNullValueClassSaver<*, *> || restLine == null) {
                    null
                } else {
                    saver2.restore(restLine)
                }
                val restLineUnwrapped = restLineRestored!!
                // The two restored units go into the constructor in saved order. A list holding
                // the saved forms of a first-line unit and a rest-line unit gives
                // TextIndent(firstLine, restLine) with neither one swapped.
                return TextIndent(firstLineUnwrapped, restLineUnwrapped)
            }
            7 -> {
                // Registers the book-options definitions. The root scope gets seven factory use
                // cases, then a repository singleton that is also bound to its interface, a
                // factory, an event-holder singleton, and another factory. After those, a scope
                // keyed by BookOptionsDialogFragment gets one scoped entry and one factory.
                val module = input as Module
                val definition = RalvaNoInputCodeDefinition(9)
                val isBookAvailableForExportUseCaseBeanDefinition = BeanDefinition<Any?>(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = IsBookAvailableForExportUseCase::class,
                    kind = Kind.Factory,
                    definition = definition
                )
                // Unlike the dark-mode branch, the KoinDefinition here is not passed through
                // onOptions. The registration already happened inside indexPrimaryType, and the
                // wrapper is dropped.
                KoinDefinition(module, FactoryInstanceFactory(isBookAvailableForExportUseCaseBeanDefinition).also { module.indexPrimaryType(it) })
                val scopedInstanceFactory = BranchFunction(7)
                val isBookMarkAsReadUseCaseBeanDefinition = BeanDefinition<Any?>(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = IsBookMarkAsReadUseCase::class,
                    kind = Kind.Factory,
                    definition = scopedInstanceFactory
                )
                KoinDefinition(module, FactoryInstanceFactory(isBookMarkAsReadUseCaseBeanDefinition).also { module.indexPrimaryType(it) })
                val definition2 = DefinitionDispatcher5(8)
                val isBookInArchiveUseCaseBeanDefinition = BeanDefinition<Any?>(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = IsBookInArchiveUseCase::class,
                    kind = Kind.Factory,
                    definition = definition2
                )
                KoinDefinition(module, FactoryInstanceFactory(isBookInArchiveUseCaseBeanDefinition).also { module.indexPrimaryType(it) })
                val definition3 = ScopeLambdaDispatcher(7)
                val isBookRemoveFromAllBookListsUseCaseBeanDefinition = BeanDefinition<Any?>(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = IsBookRemoveFromAllBookListsUseCase::class,
                    kind = Kind.Factory,
                    definition = definition3
                )
                KoinDefinition(module, FactoryInstanceFactory(isBookRemoveFromAllBookListsUseCaseBeanDefinition).also { module.indexPrimaryType(it) })
                val definition4 = DefinitionDispatcher7(7)
                val putArtToArchiveScenarioBeanDefinition = BeanDefinition<Any?>(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = PutArtToArchiveScenario::class,
                    kind = Kind.Factory,
                    definition = definition4
                )
                KoinDefinition(module, FactoryInstanceFactory(putArtToArchiveScenarioBeanDefinition).also { module.indexPrimaryType(it) })
                val definition5 = LambdaDispatcher12(5)
                val shareBookUseCaseBeanDefinition = BeanDefinition<Any?>(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ShareBookUseCase::class,
                    kind = Kind.Factory,
                    definition = definition5
                )
                KoinDefinition(module, FactoryInstanceFactory(shareBookUseCaseBeanDefinition).also { module.indexPrimaryType(it) })
                val definition6 = LambdaDispatcher14(9)
                val exportBookUseCaseBeanDefinition = BeanDefinition<Any?>(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ExportBookUseCase::class,
                    kind = Kind.Factory,
                    definition = definition6
                )
                KoinDefinition(module, FactoryInstanceFactory(exportBookUseCaseBeanDefinition).also { module.indexPrimaryType(it) })
                val definition7 = BookOptionsModuleBookOptionsModuleLambdaInlinedSingleOfDefaultClosure0x1()
                val recommendationsOptionRepositoryImplBeanDefinition = BeanDefinition<Any?>(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = RecommendationsOptionRepositoryImpl::class,
                    kind = Kind.Singleton,
                    definition = definition7
                )
                // Singleton entries follow the same order as in the dark-mode branch. Index first,
                // then queue for eager creation only when the module's _createdAtStart flag is
                // set.
                val recommendationsOptionRepositoryImplFactory = SingleInstanceFactory(recommendationsOptionRepositoryImplBeanDefinition).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(recommendationsOptionRepositoryImplFactory)
                }
                // binds adds RecommendationsOptionRepository as a secondary type of the same
                // factory. Resolving the interface and resolving the Impl class therefore both
                // return the one singleton instance.
                KoinDefinition(module,
                    recommendationsOptionRepositoryImplFactory).binds(arrayOf(RecommendationsOptionRepository::class))
                val bookOptionsModuleDefinition = BookOptionsModuleBookOptionsModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                val excludeRecommendationArtUseCaseBeanDefinition = BeanDefinition<Any?>(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ExcludeRecommendationArtUseCase::class,
                    kind = Kind.Factory,
                    definition = bookOptionsModuleDefinition
                )
                // A plain root-scope factory again. Every lookup builds a new
                // ExcludeRecommendationArtUseCase, and the null options leave its defaults as they
                // are.
                KoinDefinition(module, FactoryInstanceFactory(excludeRecommendationArtUseCaseBeanDefinition).also { module.indexPrimaryType(it) }).onOptions(null)
                val bookOptionsModuleDefinition2 = BookOptionsModuleBookOptionsModuleLambdaInlinedSingleOfDefaultClosure0x2()
                val doNotRecommendBookEventHolderBeanDefinition = BeanDefinition<Any?>(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = DoNotRecommendBookEventHolder::class,
                    kind = Kind.Singleton,
                    definition = bookOptionsModuleDefinition2
                )
                // The event holder is a singleton, so every component that resolves it in the root
                // scope shares one DoNotRecommendBookEventHolder instance.
                val doNotRecommendBookEventHolderFactory = SingleInstanceFactory(doNotRecommendBookEventHolderBeanDefinition).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(doNotRecommendBookEventHolderFactory)
                }
                KoinDefinition(module, doNotRecommendBookEventHolderFactory).onOptions(null)
                val bookOptionsModuleDefinition3 = BookOptionsModuleBookOptionsModuleLambdaInlinedFactoryOfDefaultClosure0x2()
                val subscribingToDoNotRecommendBookEventUseCaseBeanDefinition = BeanDefinition<Any?>(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = SubscribingToDoNotRecommendBookEventUseCase::class,
                    kind = Kind.Factory,
                    definition = bookOptionsModuleDefinition3
                )
                // The subscribing use case is a factory. Each instance is new, while any
                // DoNotRecommendBookEventHolder it receives from Koin is the shared singleton.
                KoinDefinition(
                    module,
                    FactoryInstanceFactory(subscribingToDoNotRecommendBookEventUseCaseBeanDefinition).also { module.indexPrimaryType(it) }
                ).onOptions(null)
                // A TypeQualifier built from the fragment class names the scope. Definitions given
                // this scopeQualifier can be resolved only from a scope opened under that
                // qualifier, not from the root scope.
                val scopeName = TypeQualifier(BookOptionsDialogFragment::class)
                // ScopeDSL is built over the same module, so currentScope11.module and module
                // refer to one Module. Scoped entries are therefore indexed in the same maps as
                // the root ones, keyed with the fragment qualifier.
                val currentScope11 = ScopeDSL(scopeName, module)
                val bookOptionsModuleDefinition4 = BookOptionsModuleBookOptionsModuleLambdaInlinedScopedOfDefaultClosure0x10x1()
                val getIxdaRixScenarioBeanDefinition = BeanDefinition<Any?>(
                    scopeQualifier = currentScope11.scopeQualifier,
                    primaryType = GetIxdaRixScenario::class,
                    kind = Kind.Scoped,
                    definition = bookOptionsModuleDefinition4
                )
                // A scoped definition gets a ScopedInstanceFactory and is indexed by hand, because
                // it does not go through the FactoryInstanceFactory or SingleInstanceFactory helpers used for root-scope entries.
                val getIxdaRixScenarioFactory = ScopedInstanceFactory<Any?>(getIxdaRixScenarioBeanDefinition)
                // Indexing registers the factory under its primary type, so it can be looked up by
                // GetIxdaRixScenario inside the scope.
                currentScope11.module.indexPrimaryType(getIxdaRixScenarioFactory)
                // The wrapper only carries the module and factory. The lookup entry was already
                // added by the indexPrimaryType call above it.
                KoinDefinition(module = currentScope11.module, factory = getIxdaRixScenarioFactory).onOptions(null)
                val definition8 = ModuleLambdaDispatcher3(8)
                val scopeModule = currentScope11.module
                // The view model is a factory, so every resolution inside the fragment scope
                // builds a new instance. GetIxdaRixScenario is scoped, so it is shared for the
                // life of one scope.
                val bookOptionsViewModelBeanDefinition = BeanDefinition<Any?>(
                    scopeQualifier = currentScope11.scopeQualifier,
                    primaryType = BookOptionsViewModel::class,
                    kind = Kind.Factory,
                    definition = definition8
                )
                // Indexed through scopeModule, which is the same Module as module. The fragment
                // scope qualifier in the BeanDefinition keeps the entry separate from root-scope
                // lookups.
                KoinDefinition(
                    module = scopeModule,
                    factory = FactoryInstanceFactory(bookOptionsViewModelBeanDefinition).also { scopeModule.indexPrimaryType(it) }
                )
                // Records the fragment qualifier in the module's scopes collection after both
                // scoped entries are indexed, so the module lists this scope alongside its
                // definitions.
                module.scopes.add(scopeName)
                return Unit
            }
            8 -> {
                val beanDefinition = input as BeanDefinition<*>
                // Sets the definition's created-at-start flag, so Koin builds that instance
                // eagerly when its module is loaded instead of waiting for the first lookup. The
                // result is Unit.
                beanDefinition.createdAtStart()
                return Unit
            }
            9 -> {
                // The nullable cast lets a null input through, and cancel runs only for a non-null
                // scope. A null input returns Unit without doing anything. cancel is the
                // kotlinx.coroutines extension on CoroutineScope, which throws
                // IllegalStateException if the scope's context has no Job.
                val stateHandlerScope = input as StateHandlerScope?
                if (stateHandlerScope != null) {
                    stateHandlerScope.cancel()
                }
                return Unit
            }
            10 -> {
                val _connection = input as SQLiteConnection
                val daoCompanion = BannerDao_Impl
                val sql = "SELECT * FROM banners_table ORDER BY banner_position ASC"
                // The statement is prepared before the try block. If prepare fails, there is
                // nothing to close, and the finally block only ever closes a statement that
                // exists.
                val _stmt: SQLiteStatement = _connection.prepare(sql)
                try {
                    // Every column index is looked up by name once, before the loop. If any listed
                    // column is missing from the result, getColumnIndexOrThrow throws
                    // IllegalArgumentException and no rows are read.
                    val _columnIndexOfBannerId = getColumnIndexOrThrow(_stmt, "banner_id")
                    val _columnIndexOfImageUrl = getColumnIndexOrThrow(_stmt, "image_url")
                    val _columnIndexOfTransitionLink = getColumnIndexOrThrow(_stmt, "transition_link")
                    val _columnIndexOfCampaignId = getColumnIndexOrThrow(_stmt, "campaign_id")
                    val _columnIndexOfAppId = getColumnIndexOrThrow(_stmt, "app_id")
                    val _columnIndexOfPlaceSlug = getColumnIndexOrThrow(_stmt, "place_slug")
                    val _columnIndexOfAdvertisingMarking = getColumnIndexOrThrow(_stmt, "advertising_marking")
                    val _columnIndexOfBannerTitle = getColumnIndexOrThrow(_stmt, "banner_title")
                    val _columnIndexOfBannerPosition = getColumnIndexOrThrow(_stmt, "banner_position")
                    val _columnIndexOfPixelLink = getColumnIndexOrThrow(_stmt, "pixel_link")
                    val _result = ArrayList<BannerEntity>()
                    // Each step call advances one row and returns false after the last row. An
                    // empty table skips the loop and returns an empty list, not null.
                    while (_stmt.step()) {
                        val _item: BannerEntity
                        // Integer columns are read as Long and narrowed with toInt, which keeps
                        // only the low 32 bits. A stored 4294967297 becomes 1, and a value within
                        // Int range is unchanged.
                        val _tmpId = _stmt.getLong(_columnIndexOfBannerId).toInt()
                        // Columns read without an isNull check are handed to BannerEntity
                        // directly. The three optional columns below are checked first and become
                        // null when the stored value is SQL NULL.
                        val _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                        val _tmpTransitionLink = _stmt.getText(_columnIndexOfTransitionLink)
                        val _tmpCampaignId = _stmt.getLong(_columnIndexOfCampaignId).toInt()
                        val _tmpAppId = _stmt.getLong(_columnIndexOfAppId).toInt()
                        val _tmpPlaceSlug = _stmt.getText(_columnIndexOfPlaceSlug)
                        val _tmpAdvertisingMarking = if (_stmt.isNull(_columnIndexOfAdvertisingMarking)) null else _stmt.getText(_columnIndexOfAdvertisingMarking)
                        val _tmpBannerTitle = if (_stmt.isNull(_columnIndexOfBannerTitle)) null else _stmt.getText(_columnIndexOfBannerTitle)
                        val _tmpBannerPosition = _stmt.getLong(_columnIndexOfBannerPosition).toInt()
                        val _tmpPixelLink = if (_stmt.isNull(_columnIndexOfPixelLink)) null else _stmt.getText(_columnIndexOfPixelLink)
                        // Arguments are passed by position in the entity's constructor order, so
                        // the order of the column reads above must match BannerEntity's parameter
                        // order.
                        _item = BannerEntity(_tmpId, _tmpImageUrl, _tmpTransitionLink, _tmpCampaignId, _tmpAppId, _tmpPlaceSlug, _tmpAdvertisingMarking, _tmpBannerTitle, _tmpBannerPosition, _tmpPixelLink)
                        _result.add(_item)
                    }
                    // Returning from inside try still runs the finally block, so the statement is
                    // closed after a full read and also when any read or index lookup throws.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            11 -> {
                val requestBuilder = input as RequestBuilder<*>
                // The corner radius is whatever 6.dpToPx() returns, computed on each call.
                // transform returns a RequestBuilder, so the caller gets a builder it can keep
                // chaining.
                return requestBuilder.transform(RoundedCorners(6.dpToPx()))
            }
            12 -> {
                // Because until excludes its upper bound, characters from the space through U+00AE
                // and from U+0400 through U+04FE return true, while U+00AF, U+04FF and anything
                // outside both ranges return false.
                val ch = input as Char
                // The metadata source's character range: Latin-1 (without its upper end) and the
                // Cyrillic block.
                return ch in ' ' until '\u00AF' || ch in '\u0400' until '\u04FF'
            }
            13 -> {
                // Every input gets the same three prices whatever it held before. A book priced
                // 500 comes back with price and discount price 299 and base price 199.
                val book = input as MiniBookDomain
                // copy leaves the original book unchanged and changes only the three named fields.
                return book.copy(
                    discountPrice = 299f,
                    bookPrice = 299f,
                    bookBasePrice = 199f,
                )
            }
            else -> {
                // Reached for any kind that is not 0 through 13. It registers the quotes
                // definitions into the module: one repository singleton bound to QuotesRepository,
                // followed by seven root-scope factory use cases.
                val module = input as Module
                val quotesRepositoryImplBeanDefinition = RalvaNoInputCodeDefinition(20)
                val quotesRepositoryImplDefinition = BeanDefinition<Any?>(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = QuotesRepositoryImpl::class,
                    kind = Kind.Singleton,
                    definition = quotesRepositoryImplBeanDefinition
                )
                // The singleton is indexed under QuotesRepositoryImpl, then queued for eager
                // creation only when the module's _createdAtStart flag is set.
                val quotesRepositoryImplFactory = SingleInstanceFactory(quotesRepositoryImplDefinition).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(quotesRepositoryImplFactory)
                }
                // binds makes QuotesRepository resolve to the same singleton instance as
                // QuotesRepositoryImpl, so code that asks for the interface shares the one
                // repository.
                KoinDefinition(
                    module = module,
                    factory = quotesRepositoryImplFactory
                ).binds(arrayOf(QuotesRepository::class))
                val scopedInstanceFactory3 = BranchFunction(17)
                val getRandomQuotesUseCaseBeanDefinition = BeanDefinition<Any?>(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = GetRandomQuotesUseCase::class,
                    kind = Kind.Factory,
                    definition = scopedInstanceFactory3
                )
                KoinDefinition(module, FactoryInstanceFactory(getRandomQuotesUseCaseBeanDefinition).also { module.indexPrimaryType(it) })
                val quotesFactoryDefinition = QuotesModuleQuotesModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                val publishQuoteUseCaseBeanDefinition = BeanDefinition<Any?>(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = PublishQuoteUseCase::class,
                    kind = Kind.Factory,
                    definition = quotesFactoryDefinition
                )
                // Only this quotes entry goes through onOptions, and with null it applies no
                // option block. It behaves like the other factories here.
                KoinDefinition(module, FactoryInstanceFactory(publishQuoteUseCaseBeanDefinition).also { module.indexPrimaryType(it) }).onOptions(null)
                val definition9 = DefinitionDispatcher5(16)
                val getArtQuotesUseCaseBeanDefinition = BeanDefinition<Any?>(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = GetArtQuotesUseCase::class,
                    kind = Kind.Factory,
                    definition = definition9
                )
                // Each remaining use case is a root-scope factory. It is rebuilt on every lookup
                // and indexed as soon as it is created, before the next definition is built.
                KoinDefinition(module, FactoryInstanceFactory(getArtQuotesUseCaseBeanDefinition).also { module.indexPrimaryType(it) })
                val lambdaDispatcher = ScopeLambdaDispatcher(17)
                val likeQuoteUseCaseBeanDefinition = BeanDefinition<Any?>(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = LikeQuoteUseCase::class,
                    kind = Kind.Factory,
                    definition = lambdaDispatcher
                )
                KoinDefinition(module, FactoryInstanceFactory(likeQuoteUseCaseBeanDefinition).also { module.indexPrimaryType(it) })
                val definition10 = DefinitionDispatcher7(16)
                val removeQuoteLikeUseCaseBeanDefinition = BeanDefinition<Any?>(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = RemoveQuoteLikeUseCase::class,
                    kind = Kind.Factory,
                    definition = definition10
                )
                KoinDefinition(module, FactoryInstanceFactory(removeQuoteLikeUseCaseBeanDefinition).also { module.indexPrimaryType(it) })
                val definition11 = LambdaDispatcher12(17)
                val dislikeQuoteUseCaseBeanDefinition = BeanDefinition<Any?>(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = DislikeQuoteUseCase::class,
                    kind = Kind.Factory,
                    definition = definition11
                )
                KoinDefinition(module, FactoryInstanceFactory(dislikeQuoteUseCaseBeanDefinition).also { module.indexPrimaryType(it) })
                val definition12 = LambdaDispatcher14(25)
                val removeQuoteDislikeUseCaseBeanDefinition = BeanDefinition<Any?>(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = RemoveQuoteDislikeUseCase::class,
                    kind = Kind.Factory,
                    definition = definition12
                )
                KoinDefinition(module, FactoryInstanceFactory(removeQuoteDislikeUseCaseBeanDefinition).also { module.indexPrimaryType(it) })
                // All registration work is done by the time this line runs. The result is Unit.
                return Unit
            }
        }
    }
}
