// Koin's @PublishedApi internal members (_createdAtStart, prepareForCreationAtStart,
// indexPrimaryType, rootScopeQualifier) are called directly below.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.activity

import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import android.content.res.Resources
import android.view.View
import androidx.compose.foundation.MergedLambdaFunction1
import androidx.compose.material.StatelessSwitchFunction2
import androidx.compose.material.SelectorSwitchFunction2
import androidx.compose.material3.jj_2
import androidx.compose.material3.DefinitionOrContentLambda
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.di.dispatch.SwitchingLambda as DefinitionFunction
import app.di.dispatch.DispatchingFunction2 as HolderDefinitionFunction
import app.di.DefinitionDispatcher as CurrentDialogFunction
import dialogs.ResolveConditionFunction
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind
import org.koin.dsl.onClose
import ru.calvovel.android.auth.core.AuthEffectHandler
import ru.calvovel.android.auth.core.AuthEffectHandlerImpl
import ru.calvovel.android.auth.core.AuthStateHandler
import ru.calvovel.android.auth.core.reduce.AddMailMsgReducer
import ru.calvovel.android.auth.core.reduce.AuthByPhoneMsgReducer
import ru.calvovel.android.auth.core.reduce.AuthDomainReducer
import ru.calvovel.android.auth.core.reduce.AuthReducer
import ru.calvovel.android.auth.core.reduce.CloseAuthFlowUseMsgReducer
import ru.calvovel.android.auth.core.reduce.CreateProfileMsgReducer
import ru.calvovel.android.auth.core.reduce.InputLoginMsgReducer
import ru.calvovel.android.auth.core.reduce.InputPhoneMsgReducer
import ru.calvovel.android.auth.core.reduce.LastAuthoriseMsgReducer
import ru.calvovel.android.auth.core.reduce.OnMailClickedMsgReducer
import ru.calvovel.android.auth.core.reduce.OnPasswordClickedMsgReducer
import ru.calvovel.android.auth.core.reduce.OpenPrevScreenMsgReducer
import ru.calvovel.android.auth.core.reduce.PrepareDataBeforeAuthorisationMsgReducer
import ru.calvovel.android.auth.core.reduce.SelectCountryMsgReducer
import ru.calvovel.android.auth.core.reduce.SetPasswordMsgReducer
import ru.calvovel.android.auth.core.reduce.ShowGoogleCredentialsMsgReducer
import ru.calvovel.android.auth.core.reduce.ShowSocialAuthMsgReducer
import ru.calvovel.android.auth.core.reduce.SocialAuthStateMsgReducer
import ru.calvovel.android.auth.core.reduce.StartAuthMsgReducer
import ru.calvovel.android.auth.core.reduce.TabAuthMsgReducer
import ru.calvovel.android.auth.core.reduce.VerifyOtpMsgReducer
import ru.calvovel.android.auth.core.reduce.VerifyPasswordMsgReducer
import ru.calvovel.android.auth.di.AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x1
import ru.calvovel.android.auth.di.AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x10
import ru.calvovel.android.auth.di.AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x11
import ru.calvovel.android.auth.di.AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x12
import ru.calvovel.android.auth.di.AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x13
import ru.calvovel.android.auth.di.AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x14
import ru.calvovel.android.auth.di.AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x15
import ru.calvovel.android.auth.di.AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x16
import ru.calvovel.android.auth.di.AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x17
import ru.calvovel.android.auth.di.AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x18
import ru.calvovel.android.auth.di.AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x19
import ru.calvovel.android.auth.di.AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x2
import ru.calvovel.android.auth.di.AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x20
import ru.calvovel.android.auth.di.AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x21
import ru.calvovel.android.auth.di.AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x22
import ru.calvovel.android.auth.di.AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x23
import ru.calvovel.android.auth.di.AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x24
import ru.calvovel.android.auth.di.AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x3
import ru.calvovel.android.auth.di.AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x4
import ru.calvovel.android.auth.di.AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x5
import ru.calvovel.android.auth.di.AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x6
import ru.calvovel.android.auth.di.AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x7
import ru.calvovel.android.auth.di.AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x8
import ru.calvovel.android.auth.di.AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x9
import ru.calvovel.android.auth.utils.AuthStateHandlerLogger
import ru.calvovel.android.authorization.domain.usecase.auth.GetAuthMethodUseCase
import ru.calvovel.android.core.models.bookmark.audio.AudioSerialAutoBookmarkEntity
import ru.calvovel.android.dialogmanager.data.ResolveAllCondition
import ru.calvovel.android.dialogmanager.data.datasource.ConditionResolverListHolder
import ru.calvovel.android.dialogmanager.data.datasource.DialogQueueDataSource
import ru.calvovel.android.dialogmanager.data.datasource.DynamicPriorityMapper
import ru.calvovel.android.dialogmanager.data.datasource.SessionDataHolder
import ru.calvovel.android.dialogmanager.di.DialogManagerModuleDialogManagerModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.dialogmanager.di.DialogManagerModuleDialogManagerModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.dialogmanager.domain.repository.DialogRepository
import ru.calvovel.android.dialogmanager.domain.usecases.FlowCurrentDialogUseCase
import ru.calvovel.android.dialogmanager.domain.usecases.FlowOnCloseDialogUseCase
import ru.calvovel.android.dialogmanager.domain.usecases.GetCurrentDialogUseCase
import ru.calvovel.android.dialogmanager.domain.usecases.SetExternalDialogTriggerUseCase
import ru.calvovel.android.dialogmanager.domain.usecases.SetLockDialogsUseCase
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase
import ru.calvovel.android.playerx.di.downloadModule
import ru.calvovel.android.purchases.analytics.PurchaseAnalytics
import ru.calvovel.android.purchases.analytics.PurchaseAnalyticsImpl
import ru.calvovel.android.purchases.analytics.PurchaseAnalyticsModulePurchaseAnalyticsModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.purchases.analytics.PurchaseAnalyticsModulePurchaseAnalyticsModuleLambdaInlinedSingleOfDefaultClosure0x2
import ru.calvovel.android.purchases.analytics.PurchaseOtherAnalytics
import ru.calvovel.android.purchases.analytics.PurchaseOtherAnalyticsImpl
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction
import ru.calvovel.android.reader.readernew.bridge.di.newReaderScopeQualifier
import ru.calvovel.tea.StateHandlerLogger
import ru.calvovel.tea.StateHandlerScope
import app.koin.modules.KoinModuleLambda as ReaderScopeFunction
import app.di.definitions2.LastLoginLambda as LockUseCaseFunction
import app.di.definitions2.DefinitionDispatcher as TriggerUseCaseFunction

/**
 * Runs one of several unrelated tasks, chosen by caseIndex when the object is built; each call
 * casts its single argument to the type that case expects and then acts on it. The Koin cases
 * build BeanDefinitions and register them in a Module or ScopeDSL: purchase analytics singletons,
 * the dialog manager's singletons and factories, the auth state handler's scoped and factory
 * definitions, a nested reader scope, and an included download module. The SQLite cases run a
 * statement on the connection passed in: two deletes, and one query that returns a list of
 * AudioSerialAutoBookmarkEntity. The remaining cases set a Compose semantics flag, hide a View, or
 * only check the argument's type. No state is kept besides caseIndex, so each result depends only
 * on that index and the argument. A null argument, or one of the wrong type, fails at the cast
 * before any work is done.
 */
class DispatchingFunction1(
    @JvmField val caseIndex: Int,
) : (Any?) -> Any? {
    /**
     * Unknown indexes fall through to the player download module, so any value not listed here must be
     * given a Module.
     */
    override fun invoke(it: Any?): Any =
        when (caseIndex) {
            // Case 0 uses the Resources only for the cast and always returns true. The cast still
            // throws on null or on any other type, so callers must pass a real Resources even
            // though none of its values are read.
            0 -> {
                val resources = it as Resources
                true
            }

            // Case 1 checks that the argument is a Placeable.PlacementScope and returns Unit
            // without placing anything. A layout whose placement block is routed here therefore
            // positions none of its children.
            1 -> {
                val placementScope = it as Placeable.PlacementScope
                Unit
            }

            2 -> {
                val connection = it as SQLiteConnection
                // The DELETE removes a workspec row only when its state is 2, 3 or 5 and no
                // dependency row names it as prerequisite_id while the dependent work_spec_id
                // still has a state outside that list. Example: row A in state 3 has one
                // dependency row pointing to B. If B's state is not in the list, the count is 1,
                // so A is kept. Once B also reaches a listed state, the count is 0 and A is
                // deleted in the same statement.
                val stmt =
                    connection.prepare("DELETE FROM workspec WHERE state IN (2, 3, 5) AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))")
                // A single step runs the DELETE in full. A data-changing statement yields no rows,
                // so its boolean result is not read. The finally closes the prepared statement
                // even when step throws, so a failed delete does not leave the statement open on
                // the connection.
                try {
                    stmt.step()
                } finally {
                    stmt.close()
                }
                Unit
            }

            3 -> {
                // Case 3 writes to the semantics of the node whose receiver is passed in, so this
                // block must be handed to a semantics modifier.
                val semanticsPropertyReceiver = it as SemanticsPropertyReceiver
                // With testTagsAsResourceId set to true, Compose exposes testTag values in this
                // node's subtree as view resource ids. Tools that look up views by resource id can
                // then find composables by their test tags.
                semanticsPropertyReceiver.testTagsAsResourceId = true
                Unit
            }

            4 -> {
                val view = it as View
                // GONE hides the view and also removes it from layout, so its siblings take its
                // space. INVISIBLE would keep the space reserved. The change is never undone here,
                // so the caller must make the view visible again if needed.
                view.visibility = View.GONE
                Unit
            }

            5 -> {
                // Case 5 registers two root-scope singletons. Both follow the same steps: a
                // BeanDefinition with the root scope qualifier, no qualifier and no secondary
                // types; a SingleInstanceFactory, which builds the object on the first lookup and
                // then returns that same object; indexing by primary type; queueing for eager
                // creation when the module asks for it; and binding an interface.
                val module = it as Module
                val analyticsInstance =
                    PurchaseAnalyticsModulePurchaseAnalyticsModuleLambdaInlinedSingleOfDefaultClosure0x1()
                // BeanDefinition's arguments are, in order, the scope qualifier, the primary
                // class, the qualifier (null here), the definition function that Koin calls to
                // build the object, the kind, and the secondary types. The arguments are passed by
                // position, so their order matters.
                val analyticsDefinition =
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        PurchaseAnalyticsImpl::class,
                        null,
                        analyticsInstance,
                        Kind.Singleton,
                        emptyList(),
                    )
                // indexPrimaryType stores the factory in the module under a key made from
                // PurchaseAnalyticsImpl, the null qualifier and the root scope qualifier. This is
                // the step that makes the implementation class resolvable. Wrapping it in also
                // keeps the factory in hand for the next steps.
                val analyticsFactory = SingleInstanceFactory(analyticsDefinition).also { module.indexPrimaryType(it) }
                // When the module was declared createdAtStart, the singleton joins the module's
                // eager instances, so Koin builds it while loading instead of at first lookup.
                // Leaving out this check would make the type lazy even in a module that asks for
                // eager creation.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(analyticsFactory)
                }
                // bind adds PurchaseAnalytics as a secondary type. Requests for the interface and
                // for PurchaseAnalyticsImpl then get the same single instance, not two separate
                // objects.
                KoinDefinition(module, analyticsFactory).bind(PurchaseAnalytics::class)
                // The second definition follows the same steps for PurchaseOtherAnalyticsImpl,
                // with its own factory and therefore its own cached instance.
                val otherAnalyticsInstance =
                    PurchaseAnalyticsModulePurchaseAnalyticsModuleLambdaInlinedSingleOfDefaultClosure0x2()
                val otherAnalyticsDefinition =
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        PurchaseOtherAnalyticsImpl::class,
                        null,
                        otherAnalyticsInstance,
                        Kind.Singleton,
                        emptyList(),
                    )
                val otherAnalyticsFactory = SingleInstanceFactory(otherAnalyticsDefinition).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(otherAnalyticsFactory)
                }
                // After this bind, both PurchaseOtherAnalytics and PurchaseOtherAnalyticsImpl
                // resolve to the second singleton. Nothing ties it to the first definition's
                // instance.
                KoinDefinition(module, otherAnalyticsFactory).bind(PurchaseOtherAnalytics::class)
                Unit
            }

            6 -> {
                // Case 6 registers the dialog manager in the root scope. DialogRepository,
                // DynamicPriorityMapper, SessionDataHolder, DialogQueueDataSource and
                // ConditionResolverListHolder are singletons. Every use case here and
                // ResolveAllCondition are factories. None of them is bound to a second type. The
                // order of registration can change, because Koin looks up a definition's
                // dependencies only when it builds that definition's instance.
                val module = it as Module
                // Koin calls the definition object passed as the fourth BeanDefinition argument
                // each time this factory must build an instance. For a singleton, that happens
                // once per Koin container.
                val repositoryInstance = DefinitionFunction(5)
                val repositoryDefinition =
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        DialogRepository::class,
                        null,
                        repositoryInstance,
                        Kind.Singleton,
                        emptyList(),
                    )
                // Only singleton factories go through the createdAtStart check that follows.
                // Factory definitions later in this case skip it, because there is no cached
                // instance to build ahead of time.
                val repositoryFactory = SingleInstanceFactory(repositoryDefinition).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(repositoryFactory)
                }
                // Only bind or onOptions act on this wrapper. Without them, DialogRepository stays
                // the only type this definition can be looked up by.
                KoinDefinition(module, repositoryFactory)
                val priorityMapperInstance =
                    DialogManagerModuleDialogManagerModuleLambdaInlinedSingleOfDefaultClosure0x1()
                val priorityMapperDefinition =
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        DynamicPriorityMapper::class,
                        null,
                        priorityMapperInstance,
                        Kind.Singleton,
                        emptyList(),
                    )
                // The priority mapper is a singleton, so every holder of DynamicPriorityMapper in
                // this container shares one object and any state it keeps.
                val priorityMapperFactory = SingleInstanceFactory(priorityMapperDefinition).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(priorityMapperFactory)
                }
                // onOptions is called with no options block here, so no qualifier, secondary type
                // or eager flag is added beyond what the lines above set.
                KoinDefinition(module, priorityMapperFactory).onOptions()
                val sessionHolderInstance = HolderDefinitionFunction(4)
                val sessionHolderDefinition =
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        SessionDataHolder::class,
                        null,
                        sessionHolderInstance,
                        Kind.Singleton,
                        emptyList(),
                    )
                // SessionDataHolder is a singleton, so whatever it holds lasts as long as the Koin
                // container, not as long as any single screen that asks for it.
                val sessionHolderFactory = SingleInstanceFactory(sessionHolderDefinition).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(sessionHolderFactory)
                }
                KoinDefinition(module, sessionHolderFactory)
                val dialogQueueInstance = StatelessSwitchFunction2(6)
                val dialogQueueDefinition =
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        DialogQueueDataSource::class,
                        null,
                        dialogQueueInstance,
                        Kind.Singleton,
                        emptyList(),
                    )
                // DialogQueueDataSource is also a singleton, so every dialog use case built from
                // these factories reaches the same queue object.
                val dialogQueueFactory = SingleInstanceFactory(dialogQueueDefinition).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(dialogQueueFactory)
                }
                KoinDefinition(module, dialogQueueFactory)
                val flowCurrentDialogInstance = SelectorSwitchFunction2(5)
                val flowCurrentDialogDefinition =
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        FlowCurrentDialogUseCase::class,
                        null,
                        flowCurrentDialogInstance,
                        Kind.Factory,
                        emptyList(),
                    )
                // A FactoryInstanceFactory calls its definition on every lookup and caches
                // nothing. Two gets of FlowCurrentDialogUseCase therefore return two separate
                // objects. Any state they need to share must come from the singletons registered
                // above.
                val flowCurrentDialogFactory = FactoryInstanceFactory(flowCurrentDialogDefinition).also { module.indexPrimaryType(it) }
                KoinDefinition(module, flowCurrentDialogFactory)
                val setExternalTriggerInstance = TriggerUseCaseFunction(4)
                val setExternalTriggerDefinition =
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        SetExternalDialogTriggerUseCase::class,
                        null,
                        setExternalTriggerInstance,
                        Kind.Factory,
                        emptyList(),
                    )
                // SetExternalDialogTriggerUseCase is a factory as well, so each caller gets its
                // own instance. Its effect lasts only through the shared objects it is built with.
                val setExternalTriggerFactory = FactoryInstanceFactory(setExternalTriggerDefinition).also { module.indexPrimaryType(it) }
                KoinDefinition(module, setExternalTriggerFactory)
                val showDialogInstance =
                    DialogManagerModuleDialogManagerModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                val showDialogDefinition =
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        ShowDialogUseCase::class,
                        null,
                        showDialogInstance,
                        Kind.Factory,
                        emptyList(),
                    )
                val showDialogFactory = FactoryInstanceFactory(showDialogDefinition).also { module.indexPrimaryType(it) }
                // onOptions with no block leaves the ShowDialogUseCase factory as built: no extra
                // types and no qualifier.
                KoinDefinition(module, showDialogFactory).onOptions()
                val flowOnCloseInstance = DefinitionOrContentLambda(7)
                val flowOnCloseDefinition =
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        FlowOnCloseDialogUseCase::class,
                        null,
                        flowOnCloseInstance,
                        Kind.Factory,
                        emptyList(),
                    )
                val flowOnCloseFactory = FactoryInstanceFactory(flowOnCloseDefinition).also { module.indexPrimaryType(it) }
                KoinDefinition(module, flowOnCloseFactory)
                // SetLockDialogsUseCase is created anew on each lookup. Like the other factories,
                // it is indexed under its concrete class alone.
                val setLockDialogsInstance = LockUseCaseFunction(5)
                val setLockDialogsDefinition =
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        SetLockDialogsUseCase::class,
                        null,
                        setLockDialogsInstance,
                        Kind.Factory,
                        emptyList(),
                    )
                val setLockDialogsFactory = FactoryInstanceFactory(setLockDialogsDefinition).also { module.indexPrimaryType(it) }
                KoinDefinition(module, setLockDialogsFactory)
                val getCurrentDialogInstance = CurrentDialogFunction(3)
                val getCurrentDialogDefinition =
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        GetCurrentDialogUseCase::class,
                        null,
                        getCurrentDialogInstance,
                        Kind.Factory,
                        emptyList(),
                    )
                val getCurrentDialogFactory = FactoryInstanceFactory(getCurrentDialogDefinition).also { module.indexPrimaryType(it) }
                KoinDefinition(module, getCurrentDialogFactory)
                // ResolveAllCondition is a factory, while the ConditionResolverListHolder
                // registered next is a singleton. Each new ResolveAllCondition can therefore be
                // handed the same shared holder.
                val resolveAllConditionInstance = ResolveConditionFunction(8)
                val resolveAllConditionDefinition =
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        ResolveAllCondition::class,
                        null,
                        resolveAllConditionInstance,
                        Kind.Factory,
                        emptyList(),
                    )
                val resolveAllConditionFactory = FactoryInstanceFactory(resolveAllConditionDefinition).also { module.indexPrimaryType(it) }
                KoinDefinition(module, resolveAllConditionFactory)
                val conditionResolverListInstance = jj_2(4)
                val conditionResolverListDefinition =
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        ConditionResolverListHolder::class,
                        null,
                        conditionResolverListInstance,
                        Kind.Singleton,
                        emptyList(),
                    )
                // This is the last singleton in case 6, so it also gets the createdAtStart check.
                // Adding a singleton here without that check would make it lazy even in an eager
                // module.
                val conditionResolverListFactory = SingleInstanceFactory(conditionResolverListDefinition).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(conditionResolverListFactory)
                }
                KoinDefinition(module, conditionResolverListFactory)
                Unit
            }

            7 -> {
                // Case 7 reads every audio_serial_auto_bookmarks row whose sync_with_server is 0
                // and returns them as a MutableList of AudioSerialAutoBookmarkEntity. A table with
                // no such rows gives an empty list, not null.
                val connection = it as SQLiteConnection
                val _sql =
                    connection.prepare("SELECT * FROM audio_serial_auto_bookmarks WHERE sync_with_server = 0")
                try {
                    // Each column index is looked up by name once, before the loop, so the reads
                    // for each row use plain integer positions. getColumnIndexOrThrow throws when
                    // a name is missing from the result, so a column that does not match the table
                    // fails before any row is read.
                    val _cursorIndexOfArtId =
                        getColumnIndexOrThrow(_sql, "art_id")
                    val _cursorIndexOfId =
                        getColumnIndexOrThrow(_sql, "id")
                    val _cursorIndexOfLastUpdatedAt =
                        getColumnIndexOrThrow(
                            _sql,
                            "last_updated_at",
                        )
                    val _cursorIndexOfChapterId =
                        getColumnIndexOrThrow(
                            _sql,
                            "chapter_id",
                        )
                    val _cursorIndexOfPercent =
                        getColumnIndexOrThrow(_sql, "percent")
                    val _cursorIndexOfPositionInSeconds =
                        getColumnIndexOrThrow(
                            _sql,
                            "position_in_seconds",
                        )
                    val _cursorIndexOfIsSynchronizedWithServer =
                        getColumnIndexOrThrow(
                            _sql,
                            "sync_with_server",
                        )
                    val _cursorIndexOfIsMarkToDelete =
                        getColumnIndexOrThrow(
                            _sql,
                            "mark_to_delete",
                        )
                    val _cursorIndexOfVersion =
                        getColumnIndexOrThrow(_sql, "version")
                    val _cursorIndexOfChapterNumber =
                        getColumnIndexOrThrow(
                            _sql,
                            "chapter_number",
                        )
                    // The list starts empty and grows by one entity per row. The query has no
                    // ORDER BY, so the list has no defined order.
                    val _result: MutableList<AudioSerialAutoBookmarkEntity> =
                        mutableListOf()
                    // step moves to the next row and returns false after the last one. The loop
                    // therefore runs exactly once per matching row and stops cleanly when the
                    // result is empty.
                    while (_sql.step()) {
                        val _item: AudioSerialAutoBookmarkEntity
                        val _tmpArtId: Long
                        _tmpArtId = _sql.getLong(
                            _cursorIndexOfArtId,
                        )
                        val _tmpId: String
                        // The id column is read as text, while art_id, last_updated_at and
                        // chapter_id are read as 64-bit Longs without conversion.
                        _tmpId = _sql.getText(_cursorIndexOfId)
                        val _tmpLastUpdatedAt: Long
                        _tmpLastUpdatedAt = _sql.getLong(
                            _cursorIndexOfLastUpdatedAt,
                        )
                        val _tmpChapterId: Long
                        _tmpChapterId = _sql.getLong(
                            _cursorIndexOfChapterId,
                        )
                        val _tmpPercent: Float
                        // percent is read as a Double and narrowed to Float, so digits beyond
                        // Float precision are dropped. Example: 0.123456789 comes back as about
                        // 0.12345679.
                        _tmpPercent = _sql.getDouble(_cursorIndexOfPercent).toFloat()
                        val _tmpPositionInSeconds: Int
                        // toInt keeps only the low 32 bits of the stored Long. Values above
                        // Int.MAX_VALUE wrap around, for example 3000000000 becomes -1294967296.
                        _tmpPositionInSeconds = _sql.getLong(
                            _cursorIndexOfPositionInSeconds,
                        ).toInt()
                        val _tmpIsSynchronizedWithServer: Boolean
                        val _tmp: Int
                        _tmp = _sql.getLong(
                            _cursorIndexOfIsSynchronizedWithServer,
                        ).toInt()
                        // Any nonzero integer reads as true and 0 reads as false. The WHERE clause
                        // admits only rows where sync_with_server is 0, so every entity built here
                        // has this flag false.
                        _tmpIsSynchronizedWithServer = _tmp != 0
                        val _tmpIsMarkToDelete: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _sql.getLong(
                            _cursorIndexOfIsMarkToDelete,
                        ).toInt()
                        // mark_to_delete uses the same rule: 1 or any other nonzero value gives
                        // true, and 0 gives false. Rows marked for deletion are still included,
                        // because the query filters only on the sync column.
                        _tmpIsMarkToDelete = _tmp_1 != 0
                        // The isNull check is needed because getLong reads SQL NULL as 0. Without
                        // it, a missing version would become 0L instead of null, and the two could
                        // not be told apart.
                        val _tmpVersion: Long?
                        if (_sql.isNull(_cursorIndexOfVersion)) {
                            _tmpVersion = null
                        } else {
                            _tmpVersion = _sql.getLong(
                                _cursorIndexOfVersion,
                            )
                        }
                        // chapter_number follows the same null rule as version. When it is not
                        // NULL, it is also narrowed to Int with the same 32-bit wrap as
                        // position_in_seconds.
                        val _tmpChapterNumber: Int?
                        if (_sql.isNull(_cursorIndexOfChapterNumber)) {
                            _tmpChapterNumber = null
                        } else {
                            _tmpChapterNumber = _sql.getLong(
                                _cursorIndexOfChapterNumber,
                            ).toInt()
                        }
                        // The constructor arguments are passed by position. Swapping two of the
                        // Long values, such as art id and chapter id, would still compile but
                        // would store each value in the wrong field.
                        _item = AudioSerialAutoBookmarkEntity(
                            _tmpArtId,
                            _tmpId,
                            _tmpLastUpdatedAt,
                            _tmpChapterId,
                            _tmpPercent,
                            _tmpPositionInSeconds,
                            _tmpIsSynchronizedWithServer,
                            _tmpIsMarkToDelete,
                            _tmpVersion,
                            _tmpChapterNumber,
                        )
                        _result.add(_item)
                    }
                    // The list is the value of the try block. The finally still runs, closing the
                    // statement after the list is complete and also when a read throws partway
                    // through.
                    _result
                } finally {
                    _sql.close()
                }
            }

            8 -> {
                // Case 8 checks only that the argument is a SettingsAction and returns Unit, so
                // routing any action here has no effect.
                val action = it as SettingsAction
                Unit
            }

            9 -> {
                // Case 9 declares the auth definitions inside a scope. Each one uses
                // scope.scopeQualifier and goes into scope.module, so it can be found only through
                // a scope of that qualifier, not from the root scope. StateHandlerScope,
                // AuthStateHandler and AuthStateHandlerLogger are Scoped. Every definition after
                // them is a Factory.
                val scope = it as ScopeDSL
                val stateHandlerScopeInstance = DefinitionFunction(21)
                val stateHandlerScopeDefinition =
                    BeanDefinition(
                        scope.scopeQualifier,
                        StateHandlerScope::class,
                        null,
                        stateHandlerScopeInstance,
                        Kind.Scoped,
                        emptyList(),
                    )
                // ScopedInstanceFactory keeps one instance per scope instance. Two lookups in the
                // same scope share an object, while a new scope builds its own. The cast to
                // BeanDefinition<StateHandlerScope> changes only the generic type and is not
                // checked at run time.
                val stateHandlerScopeFactory =
                    ScopedInstanceFactory<StateHandlerScope>(stateHandlerScopeDefinition as BeanDefinition<StateHandlerScope>)
                // Scoped factories are indexed directly on scope.module. No createdAtStart check
                // is made for them, because their instances depend on a scope existing.
                scope.module.indexPrimaryType(stateHandlerScopeFactory)
                // onClose attaches a callback that Koin runs when this scoped StateHandlerScope is
                // dropped as its scope closes. The callback receives the instance, which may be
                // null in its signature. The cast only widens the static type, so the argument's
                // runtime class is not checked here.
                KoinDefinition(scope.module, stateHandlerScopeFactory).onClose(MergedLambdaFunction1(5) as (StateHandlerScope?) -> Unit)
                val stateHandlerInstance = StatelessSwitchFunction2(18)
                val stateHandlerDefinition =
                    BeanDefinition(
                        scope.scopeQualifier,
                        AuthStateHandler::class,
                        null,
                        stateHandlerInstance,
                        Kind.Scoped,
                        emptyList(),
                    )
                val stateHandlerFactory =
                    ScopedInstanceFactory<AuthStateHandler>(stateHandlerDefinition as BeanDefinition<AuthStateHandler>)
                scope.module.indexPrimaryType(stateHandlerFactory)
                // AuthStateHandler is scoped, so every component resolved within one scope
                // instance sees the same handler. Closing the scope releases it along with
                // StateHandlerScope.
                KoinDefinition(scope.module, stateHandlerFactory).bind(AuthStateHandler::class)
                val loggerInstance = SelectorSwitchFunction2(18)
                val loggerDefinition =
                    BeanDefinition(
                        scope.scopeQualifier,
                        AuthStateHandlerLogger::class,
                        null,
                        loggerInstance,
                        Kind.Scoped,
                        emptyList(),
                    )
                val loggerFactory =
                    ScopedInstanceFactory<AuthStateHandlerLogger>(loggerDefinition as BeanDefinition<AuthStateHandlerLogger>)
                scope.module.indexPrimaryType(loggerFactory)
                // Binding StateHandlerLogger lets code in this scope that asks for the general
                // logger type receive this same scoped AuthStateHandlerLogger instance.
                KoinDefinition(scope.module, loggerFactory).bind(StateHandlerLogger::class)
                val effectHandlerInstance =
                    AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x1()
                // effectHandlerModule is just scope.module under another name. Each later pair of
                // Instance and Module locals follows the same pattern, so all factories in this
                // case land in the module that holds the scope's definitions.
                val effectHandlerModule = scope.module
                val effectHandlerDefinition =
                    BeanDefinition(
                        scope.scopeQualifier,
                        AuthEffectHandlerImpl::class,
                        null,
                        effectHandlerInstance,
                        Kind.Factory,
                        emptyList(),
                    )
                // The effect handler is a factory inside the scope: each lookup builds a new
                // AuthEffectHandlerImpl. It can still depend on the scoped singletons above, which
                // stay shared within one scope instance.
                val effectHandlerFactory = FactoryInstanceFactory(effectHandlerDefinition).also { effectHandlerModule.indexPrimaryType(it) }
                // bind lets lookups of AuthEffectHandler, as well as AuthEffectHandlerImpl, reach
                // this factory. Each lookup, through either type, returns a new object.
                KoinDefinition(effectHandlerModule, effectHandlerFactory).bind(AuthEffectHandler::class)
                val authReducerInstance =
                    AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x2()
                val authReducerModule = scope.module
                val authReducerDefinition =
                    BeanDefinition(
                        scope.scopeQualifier,
                        AuthReducer::class,
                        null,
                        authReducerInstance,
                        Kind.Factory,
                        emptyList(),
                    )
                val authReducerFactory = FactoryInstanceFactory(authReducerDefinition).also { authReducerModule.indexPrimaryType(it) }
                // AuthReducer and each message reducer below are factories called with onOptions
                // and no block. They are therefore indexed only under their own class, with no
                // secondary type or qualifier.
                KoinDefinition(authReducerModule, authReducerFactory).onOptions()
                val addMailInstance =
                    AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x3()
                val addMailModule = scope.module
                val addMailDefinition =
                    BeanDefinition(
                        scope.scopeQualifier,
                        AddMailMsgReducer::class,
                        null,
                        addMailInstance,
                        Kind.Factory,
                        emptyList(),
                    )
                // Each reducer definition repeats the same four steps: build the BeanDefinition
                // with the scope's qualifier, wrap it in a FactoryInstanceFactory, index it on the
                // module, then call onOptions. Adding a reducer means repeating all four, because
                // a definition that is never indexed cannot be resolved.
                val addMailFactory = FactoryInstanceFactory(addMailDefinition).also { addMailModule.indexPrimaryType(it) }
                KoinDefinition(addMailModule, addMailFactory).onOptions()
                val authByPhoneInstance =
                    AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x4()
                val authByPhoneModule = scope.module
                val authByPhoneDefinition =
                    BeanDefinition(
                        scope.scopeQualifier,
                        AuthByPhoneMsgReducer::class,
                        null,
                        authByPhoneInstance,
                        Kind.Factory,
                        emptyList(),
                    )
                val authByPhoneFactory = FactoryInstanceFactory(authByPhoneDefinition).also { authByPhoneModule.indexPrimaryType(it) }
                KoinDefinition(authByPhoneModule, authByPhoneFactory).onOptions()
                val closeAuthFlowInstance =
                    AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x5()
                val closeAuthFlowModule = scope.module
                val closeAuthFlowDefinition =
                    BeanDefinition(
                        scope.scopeQualifier,
                        CloseAuthFlowUseMsgReducer::class,
                        null,
                        closeAuthFlowInstance,
                        Kind.Factory,
                        emptyList(),
                    )
                val closeAuthFlowFactory = FactoryInstanceFactory(closeAuthFlowDefinition).also { closeAuthFlowModule.indexPrimaryType(it) }
                KoinDefinition(closeAuthFlowModule, closeAuthFlowFactory).onOptions()
                val createProfileInstance =
                    AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x6()
                val createProfileModule = scope.module
                val createProfileDefinition =
                    BeanDefinition(
                        scope.scopeQualifier,
                        CreateProfileMsgReducer::class,
                        null,
                        createProfileInstance,
                        Kind.Factory,
                        emptyList(),
                    )
                val createProfileFactory = FactoryInstanceFactory(createProfileDefinition).also { createProfileModule.indexPrimaryType(it) }
                KoinDefinition(createProfileModule, createProfileFactory).onOptions()
                val inputLoginInstance =
                    AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x7()
                val inputLoginModule = scope.module
                val inputLoginDefinition =
                    BeanDefinition(
                        scope.scopeQualifier,
                        InputLoginMsgReducer::class,
                        null,
                        inputLoginInstance,
                        Kind.Factory,
                        emptyList(),
                    )
                val inputLoginFactory = FactoryInstanceFactory(inputLoginDefinition).also { inputLoginModule.indexPrimaryType(it) }
                KoinDefinition(inputLoginModule, inputLoginFactory).onOptions()
                val inputPhoneInstance =
                    AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x8()
                val inputPhoneModule = scope.module
                val inputPhoneDefinition =
                    BeanDefinition(
                        scope.scopeQualifier,
                        InputPhoneMsgReducer::class,
                        null,
                        inputPhoneInstance,
                        Kind.Factory,
                        emptyList(),
                    )
                val inputPhoneFactory = FactoryInstanceFactory(inputPhoneDefinition).also { inputPhoneModule.indexPrimaryType(it) }
                KoinDefinition(inputPhoneModule, inputPhoneFactory).onOptions()
                val onMailClickedInstance =
                    AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x9()
                val onMailClickedModule = scope.module
                val onMailClickedDefinition =
                    BeanDefinition(
                        scope.scopeQualifier,
                        OnMailClickedMsgReducer::class,
                        null,
                        onMailClickedInstance,
                        Kind.Factory,
                        emptyList(),
                    )
                val onMailClickedFactory = FactoryInstanceFactory(onMailClickedDefinition).also { onMailClickedModule.indexPrimaryType(it) }
                KoinDefinition(onMailClickedModule, onMailClickedFactory).onOptions()
                val onPasswordClickedInstance =
                    AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x10()
                val onPasswordClickedModule = scope.module
                val onPasswordClickedDefinition =
                    BeanDefinition(
                        scope.scopeQualifier,
                        OnPasswordClickedMsgReducer::class,
                        null,
                        onPasswordClickedInstance,
                        Kind.Factory,
                        emptyList(),
                    )
                // Factory kinds are never cached, so two reducers resolved in the same scope get
                // separate OnPasswordClickedMsgReducer objects. Any state they share must come
                // from the scoped definitions.
                val onPasswordClickedFactory = FactoryInstanceFactory(onPasswordClickedDefinition).also { onPasswordClickedModule.indexPrimaryType(it) }
                KoinDefinition(onPasswordClickedModule, onPasswordClickedFactory).onOptions()
                val openPrevScreenInstance =
                    AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x11()
                val openPrevScreenModule = scope.module
                val openPrevScreenDefinition =
                    BeanDefinition(
                        scope.scopeQualifier,
                        OpenPrevScreenMsgReducer::class,
                        null,
                        openPrevScreenInstance,
                        Kind.Factory,
                        emptyList(),
                    )
                val openPrevScreenFactory = FactoryInstanceFactory(openPrevScreenDefinition).also { openPrevScreenModule.indexPrimaryType(it) }
                KoinDefinition(openPrevScreenModule, openPrevScreenFactory).onOptions()
                val selectCountryInstance =
                    AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x12()
                val selectCountryModule = scope.module
                val selectCountryDefinition =
                    BeanDefinition(
                        scope.scopeQualifier,
                        SelectCountryMsgReducer::class,
                        null,
                        selectCountryInstance,
                        Kind.Factory,
                        emptyList(),
                    )
                val selectCountryFactory = FactoryInstanceFactory(selectCountryDefinition).also { selectCountryModule.indexPrimaryType(it) }
                KoinDefinition(selectCountryModule, selectCountryFactory).onOptions()
                val setPasswordInstance =
                    AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x13()
                val setPasswordModule = scope.module
                val setPasswordDefinition =
                    BeanDefinition(
                        scope.scopeQualifier,
                        SetPasswordMsgReducer::class,
                        null,
                        setPasswordInstance,
                        Kind.Factory,
                        emptyList(),
                    )
                val setPasswordFactory = FactoryInstanceFactory(setPasswordDefinition).also { setPasswordModule.indexPrimaryType(it) }
                KoinDefinition(setPasswordModule, setPasswordFactory).onOptions()
                val showSocialAuthInstance =
                    AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x14()
                val showSocialAuthModule = scope.module
                val showSocialAuthDefinition =
                    BeanDefinition(
                        scope.scopeQualifier,
                        ShowSocialAuthMsgReducer::class,
                        null,
                        showSocialAuthInstance,
                        Kind.Factory,
                        emptyList(),
                    )
                val showSocialAuthFactory = FactoryInstanceFactory(showSocialAuthDefinition).also { showSocialAuthModule.indexPrimaryType(it) }
                KoinDefinition(showSocialAuthModule, showSocialAuthFactory).onOptions()
                val socialAuthStateInstance =
                    AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x15()
                val socialAuthStateModule = scope.module
                val socialAuthStateDefinition =
                    BeanDefinition(
                        scope.scopeQualifier,
                        SocialAuthStateMsgReducer::class,
                        null,
                        socialAuthStateInstance,
                        Kind.Factory,
                        emptyList(),
                    )
                // As with the reducers before it, SocialAuthStateMsgReducer is built on each
                // lookup and is visible only inside scopes with this qualifier.
                val socialAuthStateFactory = FactoryInstanceFactory(socialAuthStateDefinition).also { socialAuthStateModule.indexPrimaryType(it) }
                KoinDefinition(socialAuthStateModule, socialAuthStateFactory).onOptions()
                val startAuthInstance =
                    AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x16()
                val startAuthModule = scope.module
                val startAuthDefinition =
                    BeanDefinition(
                        scope.scopeQualifier,
                        StartAuthMsgReducer::class,
                        null,
                        startAuthInstance,
                        Kind.Factory,
                        emptyList(),
                    )
                val startAuthFactory = FactoryInstanceFactory(startAuthDefinition).also { startAuthModule.indexPrimaryType(it) }
                KoinDefinition(startAuthModule, startAuthFactory).onOptions()
                val tabAuthInstance =
                    AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x17()
                val tabAuthModule = scope.module
                val tabAuthDefinition =
                    BeanDefinition(
                        scope.scopeQualifier,
                        TabAuthMsgReducer::class,
                        null,
                        tabAuthInstance,
                        Kind.Factory,
                        emptyList(),
                    )
                val tabAuthFactory = FactoryInstanceFactory(tabAuthDefinition).also { tabAuthModule.indexPrimaryType(it) }
                KoinDefinition(tabAuthModule, tabAuthFactory).onOptions()
                val verifyOtpInstance =
                    AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x18()
                val verifyOtpModule = scope.module
                val verifyOtpDefinition =
                    BeanDefinition(
                        scope.scopeQualifier,
                        VerifyOtpMsgReducer::class,
                        null,
                        verifyOtpInstance,
                        Kind.Factory,
                        emptyList(),
                    )
                val verifyOtpFactory = FactoryInstanceFactory(verifyOtpDefinition).also { verifyOtpModule.indexPrimaryType(it) }
                KoinDefinition(verifyOtpModule, verifyOtpFactory).onOptions()
                val verifyPasswordInstance =
                    AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x19()
                val verifyPasswordModule = scope.module
                val verifyPasswordDefinition =
                    BeanDefinition(
                        scope.scopeQualifier,
                        VerifyPasswordMsgReducer::class,
                        null,
                        verifyPasswordInstance,
                        Kind.Factory,
                        emptyList(),
                    )
                val verifyPasswordFactory = FactoryInstanceFactory(verifyPasswordDefinition).also { verifyPasswordModule.indexPrimaryType(it) }
                KoinDefinition(verifyPasswordModule, verifyPasswordFactory).onOptions()
                val authDomainInstance =
                    AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x20()
                val authDomainModule = scope.module
                val authDomainDefinition =
                    BeanDefinition(
                        scope.scopeQualifier,
                        AuthDomainReducer::class,
                        null,
                        authDomainInstance,
                        Kind.Factory,
                        emptyList(),
                    )
                // AuthDomainReducer is registered next to the message reducers with the same scope
                // qualifier, so resolving it outside such a scope does not find this definition.
                val authDomainFactory = FactoryInstanceFactory(authDomainDefinition).also { authDomainModule.indexPrimaryType(it) }
                KoinDefinition(authDomainModule, authDomainFactory).onOptions()
                val prepareDataInstance =
                    AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x21()
                val prepareDataModule = scope.module
                val prepareDataDefinition =
                    BeanDefinition(
                        scope.scopeQualifier,
                        PrepareDataBeforeAuthorisationMsgReducer::class,
                        null,
                        prepareDataInstance,
                        Kind.Factory,
                        emptyList(),
                    )
                val prepareDataFactory = FactoryInstanceFactory(prepareDataDefinition).also { prepareDataModule.indexPrimaryType(it) }
                KoinDefinition(prepareDataModule, prepareDataFactory).onOptions()
                val lastAuthoriseInstance =
                    AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x22()
                val lastAuthoriseModule = scope.module
                val lastAuthoriseDefinition =
                    BeanDefinition(
                        scope.scopeQualifier,
                        LastAuthoriseMsgReducer::class,
                        null,
                        lastAuthoriseInstance,
                        Kind.Factory,
                        emptyList(),
                    )
                val lastAuthoriseFactory = FactoryInstanceFactory(lastAuthoriseDefinition).also { lastAuthoriseModule.indexPrimaryType(it) }
                KoinDefinition(lastAuthoriseModule, lastAuthoriseFactory).onOptions()
                val showGoogleCredentialsInstance =
                    AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x23()
                val showGoogleCredentialsModule = scope.module
                val showGoogleCredentialsDefinition =
                    BeanDefinition(
                        scope.scopeQualifier,
                        ShowGoogleCredentialsMsgReducer::class,
                        null,
                        showGoogleCredentialsInstance,
                        Kind.Factory,
                        emptyList(),
                    )
                val showGoogleCredentialsFactory = FactoryInstanceFactory(showGoogleCredentialsDefinition).also { showGoogleCredentialsModule.indexPrimaryType(it) }
                KoinDefinition(showGoogleCredentialsModule, showGoogleCredentialsFactory).onOptions()
                // GetAuthMethodUseCase is registered as a scoped-qualifier factory here. A lookup
                // through this scope finds this definition before falling back to any root-scope
                // one.
                val getAuthMethodInstance =
                    AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x24()
                val getAuthMethodModule = scope.module
                val getAuthMethodDefinition =
                    BeanDefinition(
                        scope.scopeQualifier,
                        GetAuthMethodUseCase::class,
                        null,
                        getAuthMethodInstance,
                        Kind.Factory,
                        emptyList(),
                    )
                // The wrapper built here is not chained with onOptions like those above, so
                // GetAuthMethodUseCase is indexed only under its own class in this scope.
                KoinDefinition(getAuthMethodModule, FactoryInstanceFactory(getAuthMethodDefinition).also { getAuthMethodModule.indexPrimaryType(it) })
                Unit
            }

            // Case 10 declares a nested scope on the module. Koin's scope builder creates a
            // ScopeDSL for the qualifier and runs the block at once, so that scope's definitions
            // are added to this module as soon as the case runs. The function-type cast is not
            // checked at run time.
            10 -> {
                val module = it as Module
                // Declares the scope named by newReaderScopeQualifier. Its definitions are
                // supplied by branch 14 of KoinModuleLambda (the scoped ReaderBridgeBootstrap).
                module.scope(newReaderScopeQualifier, ReaderScopeFunction(14) as ScopeDSL.() -> Unit)
                Unit
            }

            11 -> {
                // Case 11 removes every row of sequenceSubscription, because the statement has no
                // WHERE clause. It runs with the same single step and the same close in finally as
                // case 2.
                val connection = it as SQLiteConnection
                val stmt =
                    connection.prepare("DELETE FROM sequenceSubscription")
                try {
                    // One step runs the whole DELETE. Its boolean result is ignored, since the
                    // statement returns no rows.
                    stmt.step()
                } finally {
                    stmt.close()
                }
                Unit
            }

            else -> (it as Module).includes(downloadModule)
        }
}
