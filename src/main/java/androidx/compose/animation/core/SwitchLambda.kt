/*
 * Runs one of several unrelated single-argument actions, chosen by the integer index fixed when
 * the instance is built, behind a single untyped Function1. invoke casts its argument to the type
 * the chosen branch needs, then does the work: setting a semantics property, reading or deleting
 * table rows over an SQLiteConnection, registering Koin definitions on a Module, editing a
 * BeanDefinition, setting a JSON builder flag, unwrapping an IndexedValue, or copying a
 * ReaderState. The caller must pair each index with an argument of the matching type, or the cast
 * throws ClassCastException. Apart from the index, nothing is kept between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.animation.core

import org.koin.core.definition.Definition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import androidx.compose.material3.ConstantSupplierLambda
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.horizontalScrollAxisRange
import androidx.sqlite.SQLiteConnection
import kotlinx.serialization.json.JsonBuilder
import app.di.LambdaDispatcher3
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.bind
import ru.calvovel.android.analytics.impl.ReaderUpsaleAnalyticsImpl
import ru.calvovel.android.analytics.impl.SearchAnalyticsOldImpl
import ru.calvovel.android.analytics.impl.SubscriptionAnalyticsImpl
import ru.calvovel.android.core.analytics.ReaderUpsaleAnalytics
import ru.calvovel.android.core.analytics.SearchAnalyticsOld
import ru.calvovel.android.core.analytics.SubscriptionAnalytics
import ru.calvovel.android.di.OldAppAnalyticsModuleOldAppAnalyticsModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.di.OldAppAnalyticsModuleOldAppAnalyticsModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.di.OldAppAnalyticsModuleOldAppAnalyticsModuleLambdaInlinedSingleOfDefaultClosure0x2
import ru.calvovel.android.di.OldAppAnalyticsModuleOldAppAnalyticsModuleLambdaInlinedSingleOfDefaultClosure0x3
import ru.calvovel.android.di.OldAppAnalyticsModuleOldAppAnalyticsModuleLambdaInlinedSingleOfDefaultClosure0x4
import ru.calvovel.android.di.provider.NetworkAnalyticsImpl
import ru.calvovel.android.di.provider.UserAnalyticsImpl
import ru.calvovel.android.foundation.booklist.data.datasource.LocalBookFoundationDataSource
import ru.calvovel.android.network.di.analytics.NetworkAnalytics
import ru.calvovel.android.notificationsubscription.data.SubscribingToPreorderBookEventHolder
import ru.calvovel.android.notificationsubscription.di.NotificationSubscriptionModuleNotificationSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.notificationsubscription.di.NotificationSubscriptionModuleNotificationSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.notificationsubscription.di.NotificationSubscriptionModuleNotificationSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.notificationsubscription.di.NotificationSubscriptionModuleNotificationSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.notificationsubscription.di.NotificationSubscriptionModuleNotificationSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.notificationsubscription.di.NotificationSubscriptionModuleNotificationSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x6
import ru.calvovel.android.notificationsubscription.di.NotificationSubscriptionModuleNotificationSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x7
import ru.calvovel.android.notificationsubscription.di.NotificationSubscriptionModuleNotificationSubscriptionModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.notificationsubscription.domain.GetFlowForSubscribingToPreorderBookNotificationsEventUseCase
import ru.calvovel.android.notificationsubscription.domain.usecase.FollowUserUseCase
import ru.calvovel.android.notificationsubscription.domain.usecase.IsNotificationsForArtEnabledUseCase
import ru.calvovel.android.notificationsubscription.domain.usecase.SendNotificationTokenUseCase
import ru.calvovel.android.notificationsubscription.domain.usecase.SubscribeToNotificationsUseCase
import ru.calvovel.android.notificationsubscription.domain.usecase.UnfollowUserUseCase
import ru.calvovel.android.notificationsubscription.domain.usecase.UnsubscribeFromNotificationsUseCase
import ru.calvovel.android.reader.analytics.ReaderAnalytics
import ru.calvovel.android.reader.analytics.ReaderAnalyticsImpl
import ru.calvovel.android.reader.readernew.contract.ReaderState
import ru.calvovel.android.userproperty.UserAnalytics

/**
 * index is set once and is the only input to the choice made in invoke. Values 0 through 13 each
 * have their own branch, and every other value, negative ones included, falls through to the
 * ReaderState branch at the end.
 */
class SwitchLambda(val index: Int) : Function1<Any?, Any?> {
    /**
     * Branches 0, 5, 8, 9, 10 and 13 never touch p1, so they accept any value, null included.
     * Every other branch casts p1 with a non-null `as`, so a null argument throws there. The
     * result is Unit for the side-effect branches and the computed value for branches 2, 4 and the
     * fallback.
     */
    override fun invoke(p1: Any?): Any? {
        return when (index) {
            // no-op for an AnimationScope
            0 -> Unit
            // Both the position and the maximum are given as providers built from
            // ConstantSupplierLambda(0). ScrollAxisRange keeps them as lambdas, so they run only
            // when a semantics consumer reads the range, not when it is assigned here.
            1 -> {
                (p1 as SemanticsPropertyReceiver).horizontalScrollAxisRange =
                    ScrollAxisRange(value = ConstantSupplierLambda(0) as () -> Float, maxValue = ConstantSupplierLambda(0) as () -> Float)
                Unit
            }
            2 -> {
                // The query selects the id column from workspec and returns the ids as an
                // ArrayList in the order the statement yields rows. An empty table gives an empty
                // list, not null.
                val statement = (p1 as SQLiteConnection).prepare("SELECT id FROM workspec")
                // The finally block closes the statement even if step or getText throws, so a
                // failed read does not leave the prepared statement open on the connection.
                try {
                    val list = ArrayList<String>()
                    // step returns true while a row is available and false once the rows run out,
                    // which ends the loop.
                    while (statement.step()) {
                        // Column 0 is id, the only column in the SELECT list.
                        list.add(statement.getText(0))
                    }
                    list
                } finally {
                    statement.close()
                }
            }
            // Koin definitions of the notification subscription module
            3 -> {
                // Every definition in this branch is placed in the root scope with no qualifier
                // and an empty secondary-type list. Each one is indexed under its primary class
                // through indexPrimaryType as soon as its instance factory is built, in the order
                // written. Kind.Factory entries give a new instance on every resolution.
                val module = p1 as Module
                KoinDefinition(
                    module,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier, SubscribeToNotificationsUseCase::class, null,
                            NotificationSubscriptionModuleNotificationSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x1(),
                            Kind.Factory, emptyList()
                        )).also { module.indexPrimaryType(it) }
                ).onOptions(null)
                // Registered the same way as the entry above: a factory under the root scope, with
                // onOptions given no options lambda.
                KoinDefinition(
                    module,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier, SendNotificationTokenUseCase::class, null,
                            NotificationSubscriptionModuleNotificationSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x2(),
                            Kind.Factory, emptyList()
                        )).also { module.indexPrimaryType(it) }
                ).onOptions(null)
                // Same factory pattern. Only the target class and its creation closure differ from
                // the entries around it.
                KoinDefinition(
                    module,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier, UnsubscribeFromNotificationsUseCase::class, null,
                            NotificationSubscriptionModuleNotificationSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x3(),
                            Kind.Factory, emptyList()
                        )).also { module.indexPrimaryType(it) }
                ).onOptions(null)
                // Same factory pattern, for the follow-user use case.
                KoinDefinition(
                    module,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier, FollowUserUseCase::class, null,
                            NotificationSubscriptionModuleNotificationSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x4(),
                            Kind.Factory, emptyList()
                        )).also { module.indexPrimaryType(it) }
                ).onOptions(null)
                // Same factory pattern, for the unfollow-user use case.
                KoinDefinition(
                    module,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier, UnfollowUserUseCase::class, null,
                            NotificationSubscriptionModuleNotificationSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x5(),
                            Kind.Factory, emptyList()
                        )).also { module.indexPrimaryType(it) }
                ).onOptions(null)
                // This is the only singleton in the branch. SingleInstanceFactory keeps one
                // instance, so every consumer resolved from this module shares the same event
                // holder. The factory is kept in a local because it is needed both for the
                // eager-start check and for the KoinDefinition below.
                val eventHolderFactory = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier, SubscribingToPreorderBookEventHolder::class, null,
                        NotificationSubscriptionModuleNotificationSubscriptionModuleLambdaInlinedSingleOfDefaultClosure0x1(),
                        Kind.Singleton, emptyList()
                    )).also { module.indexPrimaryType(it) }
                // Only when the module was declared created-at-start is the singleton queued for
                // eager creation. Indexing comes first so the definition is already findable by
                // type when it is queued. Factory entries are never queued, since they have no
                // single instance to create early.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(eventHolderFactory)
                }
                // The definition wrapper is made only after any eager-start queuing, which matches
                // the order used for the other singletons in this file.
                KoinDefinition(module, eventHolderFactory).onOptions(null)
                // Factory for the use case that exposes the subscription event flow. Each
                // resolution gets a fresh use case, while the event holder it may depend on stays
                // a singleton.
                KoinDefinition(
                    module,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            GetFlowForSubscribingToPreorderBookNotificationsEventUseCase::class, null,
                            NotificationSubscriptionModuleNotificationSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x6(),
                            Kind.Factory, emptyList()
                        )).also { module.indexPrimaryType(it) }
                ).onOptions(null)
                // The last factory entry is indexed like the rest, and its KoinDefinition gets no
                // onOptions call. The branch then returns Unit, not any of the definitions.
                KoinDefinition(module,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier, IsNotificationsForArtEnabledUseCase::class, null,
                            NotificationSubscriptionModuleNotificationSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x7(),
                            Kind.Factory, emptyList()
                        )).also { module.indexPrimaryType(it) })
                Unit
            }
            // Returns only the element and drops its position. For example, IndexedValue(3, "a")
            // gives "a", and a null element gives null.
            4 -> (p1 as IndexedValue<*>).value
            // no-op for a HomepageSection
            5 -> Unit
            6 -> {
                // The cast needs a BeanDefinition. The two steps below change that definition in
                // place, so they affect how it is resolved afterwards.
                val definition = p1 as BeanDefinition<*>
                // `+` builds a new list with LocalBookFoundationDataSource added, so the
                // definition can also be resolved by that type. Running this twice on the same
                // definition adds the class twice.
                definition.secondaryTypes = definition.secondaryTypes + LocalBookFoundationDataSource::class
                // Replaces any earlier qualifier. The qualifier is the literal text passed to
                // named, and code that resolves this definition must ask for exactly that name.
                definition.qualifier = named("LOCAL_DATA_SOURCE_POSTPONED_SCOPE_NAME")
                Unit
            }
            // With encodeDefaults on, properties whose values equal their declared defaults are
            // still written to the encoded JSON instead of being left out.
            7 -> {
                (p1 as JsonBuilder).encodeDefaults = true
                Unit
            }
            // no-op for an DravaZoItem
            8 -> Unit
            // no-op for an ArtsOrderDomain
            9 -> Unit
            // no-op for a BookmarkListItem
            10 -> Unit
            11 -> {
                // A single step runs the DELETE, which removes every row of ArtFiles. Its result
                // is ignored, and the branch returns Unit whether or not any rows existed.
                val statement = (p1 as SQLiteConnection).prepare("DELETE FROM ArtFiles")
                // The finally block closes the statement even when step throws, the same pattern
                // as the SELECT branch.
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            // Koin definitions of the old app analytics module
            12 -> {
                // Each singleton here follows the same order: build and index the factory, queue
                // it for eager start if the module asks for that, then bind the interface. Binding
                // adds the interface as a secondary type, so resolving by interface returns the
                // same single instance as resolving by implementation class.
                val module = p1 as Module
                val userAnalyticsFactory = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier, UserAnalyticsImpl::class, null,
                        OldAppAnalyticsModuleOldAppAnalyticsModuleLambdaInlinedSingleOfDefaultClosure0x1(),
                        Kind.Singleton, emptyList()
                    )).also { module.indexPrimaryType(it) }
                // Runs only for created-at-start modules. Otherwise the user analytics singleton
                // is made on its first resolution.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(userAnalyticsFactory)
                }
                // Callers can now ask for UserAnalytics and get the UserAnalyticsImpl singleton.
                KoinDefinition(module, userAnalyticsFactory) bind UserAnalytics::class
                // Same singleton pattern, for subscription analytics.
                val subscriptionAnalyticsFactory = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier, SubscriptionAnalyticsImpl::class, null,
                        OldAppAnalyticsModuleOldAppAnalyticsModuleLambdaInlinedSingleOfDefaultClosure0x2(),
                        Kind.Singleton, emptyList()
                    )).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(subscriptionAnalyticsFactory)
                }
                // Binds SubscriptionAnalytics to the shared SubscriptionAnalyticsImpl instance.
                KoinDefinition(module, subscriptionAnalyticsFactory) bind SubscriptionAnalytics::class
                // Same singleton pattern, for reader upsale analytics.
                val readerUpsaleAnalyticsFactory = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier, ReaderUpsaleAnalyticsImpl::class, null,
                        OldAppAnalyticsModuleOldAppAnalyticsModuleLambdaInlinedSingleOfDefaultClosure0x3(),
                        Kind.Singleton, emptyList()
                    )).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(readerUpsaleAnalyticsFactory)
                }
                // Binds ReaderUpsaleAnalytics to the shared instance.
                KoinDefinition(module, readerUpsaleAnalyticsFactory) bind ReaderUpsaleAnalytics::class
                // Same singleton pattern, for the SearchAnalyticsOld implementation.
                val searchAnalyticsFactory = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier, SearchAnalyticsOldImpl::class, null,
                        OldAppAnalyticsModuleOldAppAnalyticsModuleLambdaInlinedSingleOfDefaultClosure0x4(),
                        Kind.Singleton, emptyList()
                    )).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(searchAnalyticsFactory)
                }
                KoinDefinition(module, searchAnalyticsFactory) bind SearchAnalyticsOld::class
                // ReaderAnalyticsImpl is a factory, so it skips the eager-start check. Each
                // resolution through ReaderAnalytics creates a new instance.
                KoinDefinition(module,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier, ReaderAnalyticsImpl::class, null,
                            OldAppAnalyticsModuleOldAppAnalyticsModuleLambdaInlinedFactoryOfDefaultClosure0x1(),
                            Kind.Factory, emptyList()
                        )).also { module.indexPrimaryType(it) }) bind ReaderAnalytics::class
                // The instance lambda here is LambdaDispatcher3(11) rather than a dedicated closure
                // class; the number selects its behaviour inside that lambda.
                val networkAnalyticsFactory = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier, NetworkAnalyticsImpl::class, null,
                        LambdaDispatcher3(11) as Definition<NetworkAnalyticsImpl>, Kind.Singleton, emptyList()
                    )).also { module.indexPrimaryType(it) }
                // Eager-start queuing for the network analytics singleton, the same check as for
                // the other singletons.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(networkAnalyticsFactory)
                }
                // Binds NetworkAnalytics so network code resolves the shared NetworkAnalyticsImpl
                // through that interface.
                KoinDefinition(module, networkAnalyticsFactory) bind NetworkAnalytics::class
                Unit
            }
            // no-op for a KeyboardActionScope
            13 -> Unit
            else -> {
                // Fallback for every index not listed above. It returns a new ReaderState in which
                // only selection.popupShown is changed to false, and the input object is left
                // unchanged. For example, a state with popupShown = true comes back as an equal
                // state with popupShown = false. A state already at false comes back as an equal
                // copy.
                val old = p1 as ReaderState
                old.copy(selection = old.selection.copy(popupShown = false))
            }
        }
    }
}
