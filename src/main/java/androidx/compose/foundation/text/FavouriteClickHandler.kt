/*
 * Runs one of fifteen numbered branches, or a default branch, on a single untyped argument, chosen
 * by the caseId fixed at construction. Most branches add Koin definitions to a Module or to a
 * ScopeDSL. Each builds a BeanDefinition, wraps it in an instance factory, indexes that factory in
 * the module under its primary type, and wraps it in a KoinDefinition so extra types can be bound.
 * The other branches restore Compose saved state, set keyframes or semantics, read a Room table,
 * hash the argument, or only check its type. Every branch first casts p1 to the type it expects,
 * so an argument that does not match the caseId throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.text

import org.koin.core.instance.FactoryInstanceFactory
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.material3.LinearIndeterminateProgressEasing as a
import androidx.compose.material3.carousel.CarouselPagerState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.material3.LinearIndeterminateProgressEasing as e
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.text.NonNullValueClassSaver
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

import app.lambdas3.LambdaDispatcher10 as DependencyProviderDefinitions
import app.lambdas3.SwitchFunction22 as StoriesDefinitions
import app.lambdas3.LambdaDispatcher7 as StoryItemDefinitions
import app.lambdas3.DiFunctionDispatcher as UpsellDefinitions

import kotlin.reflect.KClass

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind
import org.koin.dsl.binds

import ru.calvovel.android.audiobookmark.domain.models.AudioBookmarkDomain
import ru.calvovel.android.bookinfo.domain.model.ArtSliderTileItem
import ru.calvovel.android.chapterlist.interaction.dependency.ChapterListDependencyProvider
import ru.calvovel.android.core.db.room.operator.subscriptions.OperatorSubscriptionsDao_Impl
import ru.calvovel.android.core.models.room.OperatorSubscriptionEntity
import ru.calvovel.android.di.playerx.CryptoDependencyImpl
import ru.calvovel.android.di.playerx.DownloaderXDependencyProviderImpl
import ru.calvovel.android.di.playerx.PlayerNavigatorImpl
import ru.calvovel.android.di.playerx.PlayerXFragmentDependencyImpl
import ru.calvovel.android.di.playerx.PlayerXSupportModulePlayerXSupportModuleLazyLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.di.playerx.PlayerXSupportModulePlayerXSupportModuleLazyLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.di.playerx.CryptoDependencyDefinition
import ru.calvovel.android.di.playerx.PlayerXSupportModulePlayerXSupportModuleLazyLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.di.playerx.playerXSupportModuleLazy
import ru.calvovel.android.downloader.book.DownloadBookScenario
import ru.calvovel.android.pickuppoint.data.RetailPickupPointDetailsRepositoryImpl
import ru.calvovel.android.pickuppoint.data.RetailPickupPointsMapper
import ru.calvovel.android.pickuppoint.di.PickupPointDetailsModulePickupPointDetailsModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.pickuppoint.di.PickupPointDetailsModulePickupPointDetailsModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.pickuppoint.di.PickupPointDetailsModulePickupPointDetailsModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.pickuppoint.domain.GetRetailPickupPointDetailsUseCase
import ru.calvovel.android.pickuppoint.domain.RetailPickupPointDetailsRepository
import ru.calvovel.android.playerx.downloader.DownloaderXDependencyProvider
import ru.calvovel.android.playerx.interaction.dependency.CryptoDependency
import ru.calvovel.android.playerx.interaction.dependency.PlayerXFragmentDependency
import ru.calvovel.android.playerx.navigator.PlayerNavigator
import ru.calvovel.android.playerx.sdcard.SdCardDependencyProvider
import ru.calvovel.android.reader.upsale.UpsellBookListViewModel
import ru.calvovel.android.reader.upsale.compose.UpsellViewModel
import ru.calvovel.android.reader.upsale.di.UpsellModuleUpsellModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.reader.upsale.di.UpsellModuleUpsellModuleLambdaInlinedViewModelOfDefaultClosure0x1
import ru.calvovel.android.shared.upsell.domain.IsNewUpsellEnabledUseCase
import ru.calvovel.android.stories.di.StoriesModuleStoriesModuleLambdaInlinedFactoryOfDefaultClosure0x12x1 as StoryItemEventProviderDefinition
import ru.calvovel.android.stories.di.StoriesModuleStoriesModuleLambdaInlinedFactoryOfDefaultClosure0x12x2 as StoryRootEventProviderDefinition
import ru.calvovel.android.stories.di.StoriesModuleStoriesModuleLambdaInlinedScopedOfDefaultClosure0x12x1 as StoryFlowHolderDefinition
import ru.calvovel.android.stories.ui.compose.StoriesViewModel
import ru.calvovel.android.stories.ui.compose.StoryFlowHolder
import ru.calvovel.android.stories.ui.compose.StoryItemEventProvider
import ru.calvovel.android.stories.ui.compose.StoryRootEventProvider
import ru.calvovel.android.stories.ui.compose.item.StoryItemViewModel
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel

// Several unrelated one-argument lambdas merged into one class; caseId selects which one runs.
class FavouriteClickHandler(val caseId: Int) : (Any) -> Any {
    /**
     * The declared return type is Any, so callers must know what each caseId gives back. Branch 3
     * returns a CarouselPagerState, 6 a LocaleList, 8 a boxed Int hash and 11 a list of
     * OperatorSubscriptionEntity; all other branches return Unit.
     */
    override fun invoke(p1: Any): Any {
        // caseId is read on every call but never changes, so one instance always runs the same
        // branch. Any value outside 0 to 14, negative values included, falls through to the else
        // branch.
        return when (caseId) {
            0 -> {
                // Only the cast has an effect here: a TextLayoutResult passes and Unit is
                // returned, while any other type throws ClassCastException.
                val result = p1 as TextLayoutResult
                Unit
            }

            1 -> {
                val semanticProperties = p1 as SemanticsPropertyReceiver
                // Sets the flag on the receiver in place. Accessibility traversal then finishes
                // this node's descendants before moving to nodes outside it, instead of
                // interleaving them with siblings.
                semanticProperties.isTraversalGroup = true
                Unit
            }

            2 -> {
                // Because of erasure, the cast checks only that the argument is a
                // KeyframesSpecConfig; the Float type argument is not verified at this point.
                val keyframes = p1 as KeyframesSpec.KeyframesSpecConfig<Float>
                a
                // The whole animation lasts 1750 ms. Both keyframe times below must fall inside
                // that span, and the last keyframe sits exactly at its end.
                keyframes.durationMillis = 1750
                with(keyframes) {
                    // Pins the value to 0 at 900 ms. The using clause sets the easing for the
                    // segment that starts at this keyframe, so the 850 ms rise from 0 at 900 ms to
                    // 1 at 1750 ms follows that easing. The stretch before 900 ms keeps the
                    // config's default easing.
                    0.0f at 900 using e
                    // No easing is given here because this keyframe ends the animation, so no
                    // segment starts from it.
                    1.0f at 1750
                }
                Unit
            }

            3 -> {
                // Restores a carousel pager state from its saved list through the state's own Saver.
                val args = p1 as List<Any>
                // The cast lets restore take the raw list. If restore returns null, the !! turns
                // that into a NullPointerException, so an unusable saved list fails at this point
                // instead of reaching the caller as null.
                @Suppress("UNCHECKED_CAST")
                (CarouselPagerState.Saver as Saver<CarouselPagerState, Any>).restore(args)!!
            }

            4 -> {
                // Only the cast has an effect: a TypefaceRequest passes and Unit is returned,
                // while anything else throws ClassCastException.
                val it = p1 as TypefaceRequest
                FontListFontFamilyTypefaceAdapter.Companion
                Unit
            }

            5 -> {
                // Adds the player support definitions to the given module, in the order written.
                // Each definition follows the same steps: build a BeanDefinition, wrap it in
                // FactoryInstanceFactory, index that factory under its primary type inside also,
                // then wrap it in KoinDefinition so bind or binds can add interface types.
                val it = p1 as Module
                playerXSupportModuleLazy
                val navigatorDefinition =
                    PlayerXSupportModulePlayerXSupportModuleLazyLambdaInlinedFactoryOfDefaultClosure0x1()
                // Every definition in this branch uses the root scope qualifier, no named
                // qualifier (the null argument) and an empty secondary-type list. Each one is
                // therefore found only by its own class until bind adds more types.
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                // Factory kind makes Koin build a new instance on every resolution instead of
                // caching one, and this one value is reused for all six definitions.
                val kind = Kind.Factory
                // Registered as PlayerNavigatorImpl and bound to PlayerNavigator, so a request for
                // either type reaches the same factory.
                KoinDefinition(
                    it,
                    FactoryInstanceFactory(                        BeanDefinition(
                            rootScopeQualifier,
                            PlayerNavigatorImpl::class,
                            null,
                            navigatorDefinition,
                            kind,
                            emptyList()
                        )).also { factory -> it.indexPrimaryType(factory) }
                ).onOptions(null) bind PlayerNavigator::class
                val scenarioDefinition =
                    PlayerXSupportModulePlayerXSupportModuleLazyLambdaInlinedFactoryOfDefaultClosure0x2()
                // DownloadBookScenario gets no bind, so it can be resolved only by that exact
                // class.
                KoinDefinition(
                    it,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            DownloadBookScenario::class,
                            null,
                            scenarioDefinition,
                            kind,
                            emptyList()
                        )).also { factory -> it.indexPrimaryType(factory) }
                ).onOptions(null)
                val cryptoDefinition =
                    CryptoDependencyDefinition()
                // Bound to CryptoDependency, so consumers can ask for the interface and receive a
                // fresh CryptoDependencyImpl each time.
                KoinDefinition(
                    it,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            CryptoDependencyImpl::class,
                            null,
                            cryptoDefinition,
                            kind,
                            emptyList()
                        )).also { factory -> it.indexPrimaryType(factory) }
                ).onOptions(null) bind CryptoDependency::class
                val fragmentDependencyDefinition =
                    PlayerXSupportModulePlayerXSupportModuleLazyLambdaInlinedFactoryOfDefaultClosure0x4()
                // Bound to PlayerXFragmentDependency, so requests for the interface are served by
                // this implementation's factory.
                KoinDefinition(
                    it,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            PlayerXFragmentDependencyImpl::class,
                            null,
                            fragmentDependencyDefinition,
                            kind,
                            emptyList()
                        )).also { factory -> it.indexPrimaryType(factory) }
                ).onOptions(null) bind PlayerXFragmentDependency::class
                val downloaderDefinition = DependencyProviderDefinitions(2)
                // binds adds two secondary types at once. One factory answers requests for
                // DownloaderXDependencyProvider and for SdCardDependencyProvider, and each request
                // still builds its own DownloaderXDependencyProviderImpl, so the two requests do
                // not share an instance.
                KoinDefinition(
                    it,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            DownloaderXDependencyProviderImpl::class,
                            null,
                            downloaderDefinition,
                            kind,
                            emptyList()
                        )).also { factory -> it.indexPrimaryType(factory) }
                ) binds arrayOf<KClass<*>>(
                    DownloaderXDependencyProvider::class,
                    SdCardDependencyProvider::class
                )
                val chapterListDefinition = app.lambdas3.LambdaDispatcher11(1)
                // Registered under ChapterListDependencyProvider itself, with no bind and no
                // onOptions call, so only that class resolves it.
                KoinDefinition(
                    it,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            ChapterListDependencyProvider::class,
                            null,
                            chapterListDefinition,
                            kind,
                            emptyList()
                        )).also { factory -> it.indexPrimaryType(factory) }
                )
                Unit
            }

            6 -> {
                // Rebuilds a LocaleList from a saved list, restoring each item with Locale.Saver
                // and keeping the original order. An empty input list gives an empty LocaleList.
                val it = p1 as List<Any?>
                // The capacity equals the input size because the loop adds exactly one locale per
                // item or throws.
                val locales = ArrayList<Locale>(it.size)
                for (index in 0 until it.size) {
                    val item = it[index]
                    val saver = Locale.Saver
                    // A null item maps to null without calling restore. So does a false item when
                    // the saver is not a NonNullValueClassSaver. Every other item goes through
                    // saver.restore.
                    val locale = if (item == false && saver !is NonNullValueClassSaver<*, *> || item == null) {
                        null
                    } else {
                        saver.restore(item)
                    }
                    // The !! makes the whole restore fail with NullPointerException if any item
                    // mapped to null or restore returned null. For example, a two-item list whose
                    // second item is null throws on that item instead of yielding a one-locale
                    // list.
                    locales.add(locale!!)
                }
                LocaleList(locales)
            }

            7 -> {
                // Adds three upsell definitions to the given module, all in the root scope as
                // Kind.Factory and none bound to an extra type. Even the two view models are
                // factories, so each resolution creates a new one.
                val it = p1 as Module
                val bookListDefinition =
                    UpsellModuleUpsellModuleLambdaInlinedViewModelOfDefaultClosure0x1()
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                val kind = Kind.Factory
                // UpsellBookListViewModel is resolvable only by its own class.
                KoinDefinition(
                    it,
                    FactoryInstanceFactory(                        BeanDefinition(
                            rootScopeQualifier,
                            UpsellBookListViewModel::class,
                            null,
                            bookListDefinition,
                            kind,
                            emptyList()
                        )).also { factory -> it.indexPrimaryType(factory) }
                ).onOptions(null)
                val upsellDefinition = UpsellDefinitions(8)
                // Unlike the other two definitions here, UpsellViewModel's KoinDefinition gets no
                // onOptions call.
                KoinDefinition(
                    it,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            UpsellViewModel::class,
                            null,
                            upsellDefinition,
                            kind,
                            emptyList()
                        )).also { factory -> it.indexPrimaryType(factory) }
                )
                val useCaseDefinition =
                    UpsellModuleUpsellModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                // The use case is registered by its concrete class and gets a new instance per
                // resolution.
                KoinDefinition(
                    it,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            IsNewUpsellEnabledUseCase::class,
                            null,
                            useCaseDefinition,
                            kind,
                            emptyList()
                        )).also { factory -> it.indexPrimaryType(factory) }
                ).onOptions(null)
                Unit
            }

            8 -> {
                // Returns the argument's hash code boxed as Any. Any type is accepted, but p1 is a
                // non-null Any, so a null argument cannot reach this branch.
                p1.hashCode()
            }

            9 -> {
                // Only the cast has an effect: an ArtSliderTileItem passes and Unit is returned,
                // anything else throws.
                val it = p1 as ArtSliderTileItem
                Unit
            }

            10 -> {
                // Only the cast has an effect: an AudioBookmarkDomain passes and Unit is returned,
                // anything else throws.
                val it = p1 as AudioBookmarkDomain
                Unit
            }

            11 -> {
                // Reads every row of operator_subscriptions into a new list of entities, in the
                // order the query returns them. An empty table gives an empty list.
                val it = p1 as SQLiteConnection
                OperatorSubscriptionsDao_Impl.Companion
                // The prepared statement holds native resources until closed, which is why
                // everything after this sits in try with a finally that closes it.
                val statement = it.prepare("SELECT * FROM operator_subscriptions")
                try {
                    // Column indexes are looked up by name once, before any row is read, so the
                    // loop reads by position. A missing column throws here, before any row is
                    // read, and the finally still closes the statement.
                    val idColumn = getColumnIndexOrThrow(statement, "id")
                    val hostColumn = getColumnIndexOrThrow(statement, "host")
                    val subscrPartnerColumn = getColumnIndexOrThrow(statement, "subscr_partner")
                    val statusColumn = getColumnIndexOrThrow(statement, "status")
                    val typeColumn = getColumnIndexOrThrow(statement, "type")
                    val validTillColumn = getColumnIndexOrThrow(statement, "valid_till")
                    val nameColumn = getColumnIndexOrThrow(statement, "name")
                    val nameRuColumn = getColumnIndexOrThrow(statement, "name_ru")
                    val shortNameColumn = getColumnIndexOrThrow(statement, "short_name")
                    val shortNameRuColumn = getColumnIndexOrThrow(statement, "short_name_ru")
                    val primaryColorColumn = getColumnIndexOrThrow(statement, "primary_color")
                    val primaryColorDarkColumn = getColumnIndexOrThrow(statement, "primary_color_dark")
                    val primaryColorTextColumn = getColumnIndexOrThrow(statement, "primary_color_text")
                    val primaryColorTextDarkColumn = getColumnIndexOrThrow(statement, "primary_color_text_dark")
                    val secondaryColorColumn = getColumnIndexOrThrow(statement, "secondary_color")
                    val secondaryColorDarkColumn = getColumnIndexOrThrow(statement, "secondary_color_dark")
                    val secondaryColorTextColumn = getColumnIndexOrThrow(statement, "secondary_color_text")
                    val secondaryColorTextDarkColumn = getColumnIndexOrThrow(statement, "secondary_color_text_dark")
                    val urlLogoColumn = getColumnIndexOrThrow(statement, "url_logo")
                    val urlLogoDarkColumn = getColumnIndexOrThrow(statement, "url_logo_dark")
                    val urlLogoMiniColumn = getColumnIndexOrThrow(statement, "url_logo_mini")
                    val urlLogoMiniDarkColumn = getColumnIndexOrThrow(statement, "url_logo_mini_dark")
                    val list = ArrayList<OperatorSubscriptionEntity>()
                    // step moves to the next row and returns false after the last one, which ends
                    // the loop. A table with no rows skips the loop entirely.
                    while (statement.step()) {
                        // id, subscr_partner, status and valid_till are read without an isNull
                        // check; every other column is checked first, so SQL NULL becomes Kotlin
                        // null. status is read as a 64-bit value and narrowed with toInt, which
                        // keeps only the low 32 bits: 5 stays 5, but 4294967301 also becomes 5.
                        list.add(
                            OperatorSubscriptionEntity(
                                statement.getLong(idColumn),
                                if (statement.isNull(hostColumn)) null else statement.getText(hostColumn),
                                statement.getText(subscrPartnerColumn),
                                statement.getLong(statusColumn).toInt(),
                                if (statement.isNull(typeColumn)) null else statement.getText(typeColumn),
                                statement.getLong(validTillColumn),
                                if (statement.isNull(nameColumn)) null else statement.getText(nameColumn),
                                if (statement.isNull(nameRuColumn)) null else statement.getText(nameRuColumn),
                                if (statement.isNull(shortNameColumn)) null else statement.getText(shortNameColumn),
                                if (statement.isNull(shortNameRuColumn)) null else statement.getText(shortNameRuColumn),
                                if (statement.isNull(primaryColorColumn)) null else statement.getText(primaryColorColumn),
                                if (statement.isNull(primaryColorDarkColumn)) null
                                else statement.getText(primaryColorDarkColumn),
                                if (statement.isNull(primaryColorTextColumn)) null
                                else statement.getText(primaryColorTextColumn),
                                if (statement.isNull(primaryColorTextDarkColumn)) null
                                else statement.getText(primaryColorTextDarkColumn),
                                if (statement.isNull(secondaryColorColumn)) null
                                else statement.getText(secondaryColorColumn),
                                if (statement.isNull(secondaryColorDarkColumn)) null
                                else statement.getText(secondaryColorDarkColumn),
                                if (statement.isNull(secondaryColorTextColumn)) null
                                else statement.getText(secondaryColorTextColumn),
                                if (statement.isNull(secondaryColorTextDarkColumn)) null
                                else statement.getText(secondaryColorTextDarkColumn),
                                if (statement.isNull(urlLogoColumn)) null else statement.getText(urlLogoColumn),
                                if (statement.isNull(urlLogoDarkColumn)) null else statement.getText(urlLogoDarkColumn),
                                if (statement.isNull(urlLogoMiniColumn)) null else statement.getText(urlLogoMiniColumn),
                                if (statement.isNull(urlLogoMiniDarkColumn)) null
                                else statement.getText(urlLogoMiniDarkColumn)
                            )
                        )
                    }
                    // The list is the value of the try block; the finally runs before this value
                    // leaves the branch.
                    list
                } finally {
                    // Runs on a normal return and when a column lookup or read throws, so the
                    // statement is closed exactly once either way.
                    statement.close()
                }
            }

            12 -> {
                // Only the cast has an effect: a boxed Int passes, while other numeric types such
                // as Long throw ClassCastException.
                val it = p1 as Int
                Unit
            }

            13 -> {
                // Adds the story definitions to the scope being declared. All five use that
                // scope's qualifier, so they resolve only inside an instance of that scope, never
                // from the root scope.
                val it = p1 as ScopeDSL
                val flowHolderDefinition =
                    StoryFlowHolderDefinition()
                // Scoped kind, unlike the rest of this branch, ties the StoryFlowHolder's lifetime
                // to the scope instance.
                val definition = BeanDefinition(
                    it.scopeQualifier,
                    StoryFlowHolder::class,
                    null,
                    flowHolderDefinition,
                    Kind.Scoped,
                    emptyList()
                )
                // ScopedInstanceFactory keeps one StoryFlowHolder per scope instance. Everything
                // resolved within the same scope shares it, and a different scope instance gets
                // its own.
                val scopedFactory = ScopedInstanceFactory(definition)
                // Indexing happens before the KoinDefinition is built, unlike the factory
                // definitions where it happens inside also; either order registers the same
                // factory under StoryFlowHolder.
                it.module.indexPrimaryType(scopedFactory)
                KoinDefinition(it.module, scopedFactory).onOptions(null)
                val itemEventDefinition =
                    StoryItemEventProviderDefinition()
                val itemEventModule = it.module
                // Factory kind is reused for the remaining four definitions, so each of them
                // creates a new instance per resolution even inside one scope.
                val factoryKind = Kind.Factory
                // Inside also, it is the new factory, which shadows this branch's ScopeDSL it.
                // Renaming either one would change which object gets indexed.
                KoinDefinition(
                    itemEventModule,
                    FactoryInstanceFactory(                        BeanDefinition(
                            it.scopeQualifier,
                            StoryItemEventProvider::class,
                            null,
                            itemEventDefinition,
                            factoryKind,
                            emptyList()
                        )).also { itemEventModule.indexPrimaryType(it) }
                ).onOptions(null)
                val rootEventDefinition =
                    StoryRootEventProviderDefinition()
                val rootEventModule = it.module
                // StoryRootEventProvider is registered the same way as the item event provider, by
                // its own class in the scope's qualifier.
                KoinDefinition(
                    rootEventModule,
                    FactoryInstanceFactory(                        BeanDefinition(
                            it.scopeQualifier,
                            StoryRootEventProvider::class,
                            null,
                            rootEventDefinition,
                            factoryKind,
                            emptyList()
                        )).also { rootEventModule.indexPrimaryType(it) }
                ).onOptions(null)
                val storyItemDefinition = StoryItemDefinitions(20)
                val storyItemModule = it.module
                // StoryItemViewModel gets no onOptions call, and each resolution builds a fresh
                // view model within the scope.
                KoinDefinition(
                    storyItemModule,
                    FactoryInstanceFactory(                        BeanDefinition(
                            it.scopeQualifier,
                            StoryItemViewModel::class,
                            null,
                            storyItemDefinition,
                            factoryKind,
                            emptyList()
                        )).also { storyItemModule.indexPrimaryType(it) }
                )
                val storiesDefinition = StoriesDefinitions(17)
                val storiesModule = it.module
                // StoriesViewModel is registered like the item view model: scope-qualified,
                // factory kind, no bind and no onOptions.
                KoinDefinition(
                    storiesModule,
                    FactoryInstanceFactory(                        BeanDefinition(
                            it.scopeQualifier,
                            StoriesViewModel::class,
                            null,
                            storiesDefinition,
                            factoryKind,
                            emptyList()
                        )).also { storiesModule.indexPrimaryType(it) }
                )
                Unit
            }

            14 -> {
                // Only the cast has an effect: a SubscriptionPlanUiModel passes and Unit is
                // returned, anything else throws.
                val it = p1 as SubscriptionPlanUiModel
                Unit
            }

            else -> {
                // Reached for every caseId outside 0 to 14. Adds the pickup point details
                // definitions to the given module, all in the root scope as factories.
                val it = p1 as Module
                val mapperDefinition =
                    PickupPointDetailsModulePickupPointDetailsModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                val kind = Kind.Factory
                // The mapper is registered by its own class and rebuilt on each resolution.
                KoinDefinition(
                    it,
                    FactoryInstanceFactory(                        BeanDefinition(
                            rootScopeQualifier,
                            RetailPickupPointsMapper::class,
                            null,
                            mapperDefinition,
                            kind,
                            emptyList()
                        )).also { factory -> it.indexPrimaryType(factory) }
                ).onOptions(null)
                val repositoryDefinition =
                    PickupPointDetailsModulePickupPointDetailsModuleLambdaInlinedFactoryOfDefaultClosure0x2()
                // Bound to RetailPickupPointDetailsRepository, so consumers asking for the
                // interface receive a new RetailPickupPointDetailsRepositoryImpl.
                KoinDefinition(
                    it,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            RetailPickupPointDetailsRepositoryImpl::class,
                            null,
                            repositoryDefinition,
                            kind,
                            emptyList()
                        )).also { factory -> it.indexPrimaryType(factory) }
                ).onOptions(null) bind RetailPickupPointDetailsRepository::class
                val useCaseDefinition =
                    PickupPointDetailsModulePickupPointDetailsModuleLambdaInlinedFactoryOfDefaultClosure0x3()
                // The use case is registered only under GetRetailPickupPointDetailsUseCase, with
                // no extra bound type.
                KoinDefinition(
                    it,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            GetRetailPickupPointDetailsUseCase::class,
                            null,
                            useCaseDefinition,
                            kind,
                            emptyList()
                        )).also { factory -> it.indexPrimaryType(factory) }
                ).onOptions(null)
                Unit
            }
        }
    }
}
