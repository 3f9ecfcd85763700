// Koin's module internals (_createdAtStart, scopes, prepareForCreationAtStart) are used directly, as the inlined DSL does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

import app.di.typed
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import android.view.View
import androidx.compose.material.r3
import androidx.compose.material3.jj_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.tooling.ViewInfo
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.di.dispatch.SwitchingLambda
import app.lambdas3.LambdaDispatcher9
import app.lambdas3.LambdaSwitch
import app.lambdas4.LambdaDispatcher
import app.lambdas4.LambdaDispatcher2
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind
import ru.calvovel.android.analytics.di.CheckoutCompletionAnalytics
import ru.calvovel.android.analytics.impl.CheckoutCompletionAnalyticsImpl
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItem
import ru.calvovel.android.book.promotion.domain.usecase.ActivatePromotionUseCase
import ru.calvovel.android.book.promotion.domain.usecase.IsPromoNextBookActiveUseCase
import ru.calvovel.android.book.sync.position.domain.GetConnectedMySyncedBookScenario
import ru.calvovel.android.book.sync.position.domain.GetSyncedAudioPositionForTextUseCase
import ru.calvovel.android.book.sync.position.domain.RestoreBookFromArchiveUseCase
import ru.calvovel.android.book.sync.position.domain.SyncTextAndAudioBookPositionsScenario
import ru.calvovel.android.book.sync.position.domain.UpdateLocalAudioBookmarkUseCase
import ru.calvovel.android.book.sync.position.domain.repository.GetSyncedBookUseCase
import ru.calvovel.android.book.sync.position.ui.ReaderSyncTextPositionViewModel
import ru.calvovel.android.checkout.parts.completion.di.CheckoutCompletionModuleCheckoutCompletionModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.checkout.parts.completion.di.CheckoutCompletionModuleCheckoutCompletionModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.checkout.parts.completion.di.CheckoutCompletionModuleCheckoutCompletionModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.checkout.parts.completion.di.CheckoutCompletionModuleCheckoutCompletionModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.checkout.parts.completion.di.CheckoutCompletionModuleCheckoutCompletionModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.checkout.parts.completion.domain.usecase.GetCollectionBooksUseCase
import ru.calvovel.android.checkout.parts.completion.domain.usecase.GetOrderPromotionInfoUseCase
import ru.calvovel.android.checkout.parts.completion.presentation.viewmodel.CheckoutCompletionViewModel
import ru.calvovel.android.customdebug.pushgeneration.data.repository.PushGenerationRepositoryImpl
import ru.calvovel.android.customdebug.pushgeneration.di.PushGenerationModulePushGenerationModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.customdebug.pushgeneration.di.PushGenerationModulePushGenerationModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.customdebug.pushgeneration.di.PushGenerationModulePushGenerationModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.customdebug.pushgeneration.di.PushGenerationModulePushGenerationModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.customdebug.pushgeneration.di.PushGenerationModulePushGenerationModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.customdebug.pushgeneration.di.PushGenerationModulePushGenerationModuleLambdaInlinedViewModelOfDefaultClosure0x1
import ru.calvovel.android.customdebug.pushgeneration.di.pushGenerationNetworkModule
import ru.calvovel.android.customdebug.pushgeneration.domain.repository.PushGenerationRepository
import ru.calvovel.android.customdebug.pushgeneration.domain.usecase.GetFcmTokenUseCase
import ru.calvovel.android.customdebug.pushgeneration.domain.usecase.GetGalvenorDeviceIdUseCase
import ru.calvovel.android.customdebug.pushgeneration.domain.usecase.GetGalvenorTestPushUseCase
import ru.calvovel.android.customdebug.pushgeneration.domain.usecase.SendPushScenario
import ru.calvovel.android.customdebug.pushgeneration.presentation.PushGenerationViewModel
import ru.calvovel.android.features.brivito.analytics.BriviToAnalytics
import ru.calvovel.android.features.brivito.analytics.BriviToAnalyticsImpl
import ru.calvovel.android.features.brivito.di.BriviToModuleBriviToModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.features.brivito.ui.BriviToViewModel
import ru.calvovel.android.reader.di.ReaderTextModuleReaderTextModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.reader.di.ReaderTextModuleReaderTextModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.reader.di.ReaderTextModuleReaderTextModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.reader.di.ReaderTextModuleReaderTextModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.reader.di.ReaderTextModuleReaderTextModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.reader.di.ReaderTextModuleReaderTextModuleLambdaInlinedFactoryOfDefaultClosure0x6
import ru.calvovel.android.reader.di.ReaderTextModuleReaderTextModuleLambdaInlinedFactoryOfDefaultClosure0x7
import ru.calvovel.android.reader.domain.GetCurrentDraftChapterUseCase
import ru.calvovel.android.reader.readernew.additional.fontpicker.presentation.FontPickerViewModel
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction
import ru.calvovel.android.reader.readernew.bridge.di.newReaderScopeQualifier
import ru.calvovel.android.reader.readernew.domain.usecase.IsNewReaderEnabledUseCase
import ru.calvovel.android.reader.readernew.domain.usecase.IsReaderInMainActivityEnabledUseCase
import ru.calvovel.android.reader.readernew.navigation.OpenComposeReaderScenario
import ru.calvovel.android.reader.ui.AdsReaderViewActivity
import ru.calvovel.android.reader.ui.CreateAdsReaderViewActivityIntentScenario
import ru.calvovel.android.reader.ui.draftcomments.DraftCommentsButtonViewModel
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType
import app.di.asDefinition

/**
 * Runs one of sixteen fixed behaviours chosen by caseIndex, so one class serves as many different
 * single-argument functions. Some branches return a value taken from the argument: a caption bar
 * inset, a scaled float, a line number, a runtime class, or a map read from SQLite. Others only
 * check the argument's type and return Unit. The rest treat the argument as a Koin Module and
 * register definitions into it by building each BeanDefinition, wrapping it in an instance factory
 * and indexing that factory on the module. The caseIndex is fixed at construction, and the
 * argument must match the type that the chosen branch casts to.
 */
class SwitchLambda(val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * The return type is non-null Any, so branches that only act return Unit. If the argument is
     * null or of the wrong type for the branch, the cast throws instead of returning.
     */
    override fun invoke(p1: Any?): Any {
    // caseIndex is never range-checked. Values 0 to 14 each pick their own branch, and every other
    // value, negative ones included, runs the else branch, which expects a Module.
    return when (caseIndex) {
        // The argument must be a WindowInsetsHolder, and its captionBar is returned unchanged.
        0 -> (p1 as WindowInsetsHolder).captionBar
        1 -> {
            // Scales the argument by 0.7, so 10f gives 7f and 0f stays 0f. The argument must be a
            // boxed Float.
            val m = 0.7f;
            m * (p1 as Float)
        }
        2 -> {
            // Only checks that the argument is a SemanticsPropertyReceiver; it sets no semantics
            // on it.
            p1 as SemanticsPropertyReceiver;
            Unit
        }
        // Returns a Boolean that is true only for the ASCII hyphen-minus, so an en dash or an
        // underscore gives false.
        3 -> (p1 as Char) == '-'
        4 -> {
            // Registers FontPickerViewModel in the root scope, then declares definitions for the
            // new-reader scope on the same module.
            val module = (p1 as Module);
            val definition = LambdaDispatcher(1);
            val kind = Kind.Factory;
            // There is no qualifier and there are no secondary types, so the view model is found
            // by its class alone. Factory kind means each request builds a new instance.
            val beanDefinition = BeanDefinition(ScopeRegistry.rootScopeQualifier, FontPickerViewModel::class, null, definition.asDefinition(), kind, emptyList());
            // Indexing on the module is the step that makes the class resolvable. The
            // KoinDefinition built next only pairs the module with the factory, and its result is
            // dropped.
            val factory = FactoryInstanceFactory(beanDefinition).also { module.indexPrimaryType(it) };
            KoinDefinition(module, factory);
            // The scope block runs at once with a ScopeDSL for newReaderScopeQualifier as its
            // receiver, and it hands that receiver to FixedSelectorFunction1(5).
            module.scope(newReaderScopeQualifier) { FixedSelectorFunction1(5)(this) };
            Unit
        }
        // Makes the view visible, since 0 is View.VISIBLE. setVisibility returns nothing, so this
        // branch yields Unit.
        5 -> {
            (p1 as View).setVisibility(0);
        }
        6 -> {
            // Registers BriviToViewModel and the BriviTo analytics implementation as root-scope
            // factories on the given module.
            val module = (p1 as Module);
            val definition = LambdaDispatcher(5);
            val kind = Kind.Factory;
            val beanDefinition = BeanDefinition(ScopeRegistry.rootScopeQualifier, BriviToViewModel::class, null, definition.asDefinition(), kind, emptyList());
            val factory = FactoryInstanceFactory(beanDefinition).also { module.indexPrimaryType(it) };
            KoinDefinition(module, factory);
            val definition2 = BriviToModuleBriviToModuleLambdaInlinedFactoryOfDefaultClosure0x1();
            val beanDefinition2 = BeanDefinition(ScopeRegistry.rootScopeQualifier, BriviToAnalyticsImpl::class, null, definition2, kind, emptyList());
            // The impl is registered as a factory and bound to BriviToAnalytics, so
            // injecting the interface creates a new impl each time.
            KoinDefinition(module, FactoryInstanceFactory(beanDefinition2).also { module.indexPrimaryType(it) }).bind(BriviToAnalytics::class);
            Unit
        }
        7 -> {
            // includes only attaches the network module to this one; its definitions are loaded
            // together with the ones registered below.
            val module = (p1 as Module);
            module.includes(pushGenerationNetworkModule);
            val definition = PushGenerationModulePushGenerationModuleLambdaInlinedSingleOfDefaultClosure0x1();
            // The repository is the only singleton in this branch; every other push definition
            // uses Factory kind.
            val instance = Kind.Singleton;
            val beanDefinition = BeanDefinition(ScopeRegistry.rootScopeQualifier, PushGenerationRepositoryImpl::class, null, definition, instance, emptyList());
            val singleInstanceFactory = SingleInstanceFactory(beanDefinition).also { module.indexPrimaryType(it) };
            // If the module was created with createdAtStart, the singleton is queued to be built
            // eagerly when Koin starts rather than on its first request.
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(singleInstanceFactory)
            }
            // Binding adds the interface as a secondary type, so both PushGenerationRepository and
            // PushGenerationRepositoryImpl resolve to the same single instance.
            KoinDefinition(module, singleInstanceFactory).bind(PushGenerationRepository::class);
            val mapping = Kind.Factory;
            // Each use case follows the same order of build, index, then wrap. Without
            // indexPrimaryType the class would stay unresolvable even though a KoinDefinition
            // object exists.
            val definition2 = PushGenerationModulePushGenerationModuleLambdaInlinedFactoryOfDefaultClosure0x1();
            val beanDefinition2 = BeanDefinition(ScopeRegistry.rootScopeQualifier, GetGalvenorDeviceIdUseCase::class, null, definition2.asDefinition(), mapping, emptyList());
            val factory2 = FactoryInstanceFactory(beanDefinition2).also { module.indexPrimaryType(it) };
            // Passing null to onOptions applies no extra options, and the returned definition is
            // dropped.
            KoinDefinition(module, factory2).onOptions(null);
            val definition3 = PushGenerationModulePushGenerationModuleLambdaInlinedFactoryOfDefaultClosure0x2();
            val beanDefinition3 = BeanDefinition(ScopeRegistry.rootScopeQualifier, GetFcmTokenUseCase::class, null, definition3.asDefinition(), mapping, emptyList());
            val factory3 = FactoryInstanceFactory(beanDefinition3).also { module.indexPrimaryType(it) };
            KoinDefinition(module, factory3).onOptions(null);
            val definition4 = PushGenerationModulePushGenerationModuleLambdaInlinedFactoryOfDefaultClosure0x3();
            val beanDefinition4 = BeanDefinition(ScopeRegistry.rootScopeQualifier, GetGalvenorTestPushUseCase::class, null, definition4.asDefinition(), mapping, emptyList());
            val factory4 = FactoryInstanceFactory(beanDefinition4).also { module.indexPrimaryType(it) };
            KoinDefinition(module, factory4).onOptions(null);
            val definition5 = PushGenerationModulePushGenerationModuleLambdaInlinedFactoryOfDefaultClosure0x4();
            val beanDefinition5 = BeanDefinition(ScopeRegistry.rootScopeQualifier, SendPushScenario::class, null, definition5.asDefinition(), mapping, emptyList());
            val factory5 = FactoryInstanceFactory(beanDefinition5).also { module.indexPrimaryType(it) };
            KoinDefinition(module, factory5).onOptions(null);
            val definition6 = PushGenerationModulePushGenerationModuleLambdaInlinedViewModelOfDefaultClosure0x1();
            // The view model uses the shared Factory kind, so each request builds a new
            // PushGenerationViewModel.
            val beanDefinition6 = BeanDefinition(ScopeRegistry.rootScopeQualifier, PushGenerationViewModel::class, null, definition6, mapping, emptyList());
            KoinDefinition(module, FactoryInstanceFactory(beanDefinition6).also { module.indexPrimaryType(it) });
            Unit
        }
        8 -> {
            // Reads every auto-bookmark row into a map from art_id to version.
            val connection = (p1 as SQLiteConnection);
            // The statement is closed in the finally block even when a column lookup or a step
            // throws.
            val statement = connection.prepare("SELECT art_id, version FROM audio_serial_auto_bookmarks");
            try {
                // Throws if the result lacks either column, and does so before any row is read.
                val artIdIndex = getColumnIndexOrThrow(statement, "art_id");
                val versionIndex = getColumnIndexOrThrow(statement, "version");
                // LinkedHashMap keeps keys in the order each art_id first appears. An empty table
                // gives an empty map.
                val tmp = LinkedHashMap<Long, Long?>();
                while (statement.step()) {
                    val artId = statement.getLong(artIdIndex);
                    // A null version always replaces the entry, while a non-null version is stored
                    // only for the first row of its art_id. For example, rows (7,3),(7,5) give
                    // {7=3}; rows (7,3),(7,null) give {7=null}; and rows (7,null),(7,5) stay
                    // {7=null}.
                    if (statement.isNull(versionIndex)) {
                        tmp.put(artId, null);
                        continue;
                    }
                    val version: Long? = if (statement.isNull(versionIndex)) {
                        null
                    } else {
                        statement.getLong(versionIndex)
                    };
                    // Later rows with the same art_id and a non-null version leave the existing
                    // entry untouched.
                    if (!tmp.containsKey(artId)) {
                        tmp.put(artId, version);
                    }
                }
                // The map is this branch's result; the finally block still closes the statement
                // before the value leaves the try.
                tmp
            } finally {
                statement.close();
            }
        }
        // Returns the view info's line number, boxed as an Int.
        9 -> (p1 as ViewInfo).lineNumber
        10 -> {
            // Only checks that the argument is a SettingsAction; no action is carried out.
            p1 as SettingsAction;
            Unit
        }
        // Returns the runtime class, so subclasses of DravaZoItem give their own class, not
        // DravaZoItem.
        11 -> (p1 as DravaZoItem)::class
        12 -> {
            // Only checks that the argument is a Long; the value itself is not read.
            p1 as Long;
            Unit
        }
        13 -> {
            // Only checks that the argument is a SubscriptionPlanPeriodUiType and returns Unit.
            p1 as SubscriptionPlanPeriodUiType;
            Unit
        }
        14 -> {
            // Registers the checkout-completion use cases, the analytics implementation and the
            // view model in the root scope, all sharing one Factory kind.
            val element = (p1 as Module);
            val instance = Kind.Factory;
            val definition = CheckoutCompletionModuleCheckoutCompletionModuleLambdaInlinedFactoryOfDefaultClosure0x1();
            // Each line builds, indexes and wraps its factory in one expression. The indexing
            // inside also is what stores the definition on the module.
            KoinDefinition(element, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetCollectionBooksUseCase::class, null, definition, instance, emptyList())).also { element.indexPrimaryType(it) }).onOptions(null);
            val definition2 = CheckoutCompletionModuleCheckoutCompletionModuleLambdaInlinedFactoryOfDefaultClosure0x2();
            KoinDefinition(element, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, IsPromoNextBookActiveUseCase::class, null, definition2, instance, emptyList())).also { element.indexPrimaryType(it) }).onOptions(null);
            val definition3 = CheckoutCompletionModuleCheckoutCompletionModuleLambdaInlinedFactoryOfDefaultClosure0x3();
            KoinDefinition(element, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetOrderPromotionInfoUseCase::class, null, definition3, instance, emptyList())).also { element.indexPrimaryType(it) }).onOptions(null);
            val definition4 = CheckoutCompletionModuleCheckoutCompletionModuleLambdaInlinedFactoryOfDefaultClosure0x4();
            KoinDefinition(element, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ActivatePromotionUseCase::class, null, definition4, instance, emptyList())).also { element.indexPrimaryType(it) }).onOptions(null);
            val definition5 = CheckoutCompletionModuleCheckoutCompletionModuleLambdaInlinedFactoryOfDefaultClosure0x5();
            val beanDefinition5 = BeanDefinition(ScopeRegistry.rootScopeQualifier, CheckoutCompletionAnalyticsImpl::class, null, definition5, instance, emptyList());
            val factory5 = FactoryInstanceFactory(beanDefinition5).also { element.indexPrimaryType(it) };
            // Binding adds CheckoutCompletionAnalytics as a secondary type, and the kind is
            // Factory, so every injection of the interface yields a new
            // CheckoutCompletionAnalyticsImpl.
            KoinDefinition(element, factory5).bind(CheckoutCompletionAnalytics::class);
            val definition6 = LambdaDispatcher(22);
            // Like the use cases above, the view model is registered under the root scope
            // qualifier with no qualifier of its own, so it is looked up by its class.
            val beanDefinition6 = BeanDefinition(ScopeRegistry.rootScopeQualifier, CheckoutCompletionViewModel::class, null, definition6.asDefinition(), instance, emptyList());
            val factory6 = FactoryInstanceFactory(beanDefinition6).also { element.indexPrimaryType(it) };
            KoinDefinition(element, factory6);
            Unit
        }
        else -> {
            // Registers text and audio sync use cases and reader definitions in the root scope,
            // then a second set under the AdsReaderViewActivity scope.
            val element = (p1 as Module);
            // Despite its name, this Kind.Factory value is the kind for every definition in this
            // branch, the scoped ones included.
            val definition = Kind.Factory;
            val beanDefinition = BeanDefinition(ScopeRegistry.rootScopeQualifier, GetSyncedAudioPositionForTextUseCase::class, null, LambdaDispatcher(24).asDefinition(), definition, emptyList());
            KoinDefinition(element, FactoryInstanceFactory(beanDefinition).also { element.indexPrimaryType(it) });
            val beanDefinition2 = BeanDefinition(ScopeRegistry.rootScopeQualifier, UpdateLocalAudioBookmarkUseCase::class, null, LambdaDispatcher9(25), definition, emptyList());
            KoinDefinition(element, FactoryInstanceFactory(beanDefinition2).also { element.indexPrimaryType(it) });
            val beanDefinition3 = BeanDefinition(ScopeRegistry.rootScopeQualifier, RestoreBookFromArchiveUseCase::class, null, LambdaDispatcher2(22), definition, emptyList());
            KoinDefinition(element, FactoryInstanceFactory(beanDefinition3).also { element.indexPrimaryType(it) });
            val definition4 = ReaderTextModuleReaderTextModuleLambdaInlinedFactoryOfDefaultClosure0x1();
            val beanDefinition4 = BeanDefinition(ScopeRegistry.rootScopeQualifier, GetConnectedMySyncedBookScenario::class, null, definition4, definition, emptyList());
            val factory4 = FactoryInstanceFactory(beanDefinition4).also { element.indexPrimaryType(it) };
            // onOptions with null adds nothing; the factory was already indexed by the also block
            // on the line before.
            KoinDefinition(element, factory4).onOptions(null);
            val definition5 = ReaderTextModuleReaderTextModuleLambdaInlinedFactoryOfDefaultClosure0x2();
            val beanDefinition5 = BeanDefinition(ScopeRegistry.rootScopeQualifier, GetSyncedBookUseCase::class, null, definition5, definition, emptyList());
            val factory5 = FactoryInstanceFactory(beanDefinition5).also { element.indexPrimaryType(it) };
            KoinDefinition(element, factory5).onOptions(null);
            val definition6 = ReaderTextModuleReaderTextModuleLambdaInlinedFactoryOfDefaultClosure0x3();
            val beanDefinition6 = BeanDefinition(ScopeRegistry.rootScopeQualifier, CreateAdsReaderViewActivityIntentScenario::class, null, definition6, definition, emptyList());
            val factory6 = FactoryInstanceFactory(beanDefinition6).also { element.indexPrimaryType(it) };
            KoinDefinition(element, factory6).onOptions(null);
            val definition7 = ReaderTextModuleReaderTextModuleLambdaInlinedFactoryOfDefaultClosure0x4();
            val beanDefinition7 = BeanDefinition(ScopeRegistry.rootScopeQualifier, IsNewReaderEnabledUseCase::class, null, definition7, definition, emptyList());
            val factory7 = FactoryInstanceFactory(beanDefinition7).also { element.indexPrimaryType(it) };
            KoinDefinition(element, factory7).onOptions(null);
            val definition8 = ReaderTextModuleReaderTextModuleLambdaInlinedFactoryOfDefaultClosure0x5();
            val beanDefinition8 = BeanDefinition(ScopeRegistry.rootScopeQualifier, IsReaderInMainActivityEnabledUseCase::class, null, definition8, definition, emptyList());
            val factory8 = FactoryInstanceFactory(beanDefinition8).also { element.indexPrimaryType(it) };
            KoinDefinition(element, factory8).onOptions(null);
            val definition9 = ReaderTextModuleReaderTextModuleLambdaInlinedFactoryOfDefaultClosure0x6();
            val beanDefinition9 = BeanDefinition(ScopeRegistry.rootScopeQualifier, OpenComposeReaderScenario::class, null, definition9, definition, emptyList());
            val factory9 = FactoryInstanceFactory(beanDefinition9).also { element.indexPrimaryType(it) };
            KoinDefinition(element, factory9).onOptions(null);
            val definition10 = ReaderTextModuleReaderTextModuleLambdaInlinedFactoryOfDefaultClosure0x7();
            val beanDefinition10 = BeanDefinition(ScopeRegistry.rootScopeQualifier, GetCurrentDraftChapterUseCase::class, null, definition10, definition, emptyList());
            val factory10 = FactoryInstanceFactory(beanDefinition10).also { element.indexPrimaryType(it) };
            KoinDefinition(element, factory10).onOptions(null);
            val definition11 = r3(25);
            val beanDefinition11 = BeanDefinition(ScopeRegistry.rootScopeQualifier, DraftCommentsButtonViewModel::class, null, definition11, definition, emptyList());
            val factory11 = FactoryInstanceFactory(beanDefinition11).also { element.indexPrimaryType(it) };
            KoinDefinition(element, factory11);
            val definition12 = LambdaSwitch(18);
            // This scenario and ReaderSyncTextPositionViewModel are registered here in the root
            // scope and again below under the activity scope. Koin's index key includes the scope
            // qualifier, so the two entries do not collide.
            val beanDefinition12 = BeanDefinition(ScopeRegistry.rootScopeQualifier, SyncTextAndAudioBookPositionsScenario::class, null, definition12, definition, emptyList());
            val factory12 = FactoryInstanceFactory(beanDefinition12).also { element.indexPrimaryType(it) };
            KoinDefinition(element, factory12);
            val definition13 = WindowInsetsBottomCaseFunction2(19);
            val beanDefinition13 = BeanDefinition(ScopeRegistry.rootScopeQualifier, ReaderSyncTextPositionViewModel::class, null, definition13, definition, emptyList());
            val factory13 = FactoryInstanceFactory(beanDefinition13).also { element.indexPrimaryType(it) };
            KoinDefinition(element, factory13);
            // Definitions scoped to the ads reader activity
            val qualifier = TypeQualifier(AdsReaderViewActivity::class);
            // The ScopeDSL wraps the same module, so the scoped definitions land in that module's
            // own index, keyed under the activity's TypeQualifier.
            val scopeDsl = ScopeDSL(qualifier, element);
            val definition14 = jj_2(22);
            val value14 = scopeDsl.module;
            // Uses the ScopeDSL's qualifier instead of the root one, so this entry is found only
            // when resolving from an AdsReaderViewActivity scope.
            val beanDefinition14 = BeanDefinition(scopeDsl.scopeQualifier, SyncTextAndAudioBookPositionsScenario::class, null, definition14, definition, emptyList());
            val factory14 = FactoryInstanceFactory(beanDefinition14).also { value14.indexPrimaryType(it) };
            KoinDefinition(value14, factory14);
            val definition15 = SwitchingLambda(25);
            val value15 = scopeDsl.module;
            // The scoped view model gets its own builder, separate from the one given to the
            // root-scope registration above.
            val beanDefinition15 = BeanDefinition(scopeDsl.scopeQualifier, ReaderSyncTextPositionViewModel::class, null, definition15, definition, emptyList());
            val factory15 = FactoryInstanceFactory(beanDefinition15).also { value15.indexPrimaryType(it) };
            KoinDefinition(value15, factory15);
            // Records the activity's qualifier in the module's scopes so that loading the module
            // declares that scope; the scoped definitions themselves were already indexed above.
            element.scopes.add(qualifier);
            Unit
        }
    }
}
}
