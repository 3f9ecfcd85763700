@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.material3

import org.koin.dsl.binds
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import androidx.compose.ui.semantics.isContainer
import androidx.compose.ui.semantics.testTagsAsResourceId

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.dsl.onOptions
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.bind

import ru.calvovel.android.features.yandexcaptcha.di.CaptchaModuleYandexCaptchaModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.features.yandexcaptcha.di.CaptchaModuleYandexCaptchaModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.features.yandexcaptcha.di.CaptchaModuleYandexCaptchaModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.features.yandexcaptcha.di.CaptchaModuleYandexCaptchaModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.features.yandexcaptcha.di.CaptchaModuleYandexCaptchaModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.features.yandexcaptcha.di.CaptchaModuleYandexCaptchaModuleLambdaInlinedViewModelOfDefaultClosure0x1
import ru.calvovel.android.features.yandexcaptcha.di.CaptchaModuleYandexCaptchaModuleLambdaInlinedViewModelOfDefaultClosure0x2
import ru.calvovel.android.genre.di.SharedGenreModuleSharedGenreModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.year.review.di.YearReviewModuleYearReviewModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.year.review.di.YearReviewModuleYearReviewModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.year.review.di.YearReviewModuleYearReviewModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.year.review.di.YearReviewModuleYearReviewModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.year.review.di.YearReviewModuleYearReviewModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.year.review.di.YearReviewModuleYearReviewModuleLambdaInlinedFactoryOfDefaultClosure0x6
import ru.calvovel.android.year.review.di.YearReviewModuleYearReviewModuleLambdaInlinedFactoryOfDefaultClosure0x7
import ru.calvovel.android.year.review.di.YearReviewModuleYearReviewModuleLambdaInlinedFactoryOfDefaultClosure0x8
import ru.calvovel.android.year.review.di.YearReviewModuleYearReviewModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.year.review.di.YearReviewModuleYearReviewModuleLambdaInlinedViewModelOfDefaultClosure0x1

// Several unrelated single-argument lambdas merged into one class; caseIndex selects the body.
class ContainerSemanticsOrWorkSpecIdsLambda(val caseIndex: Int) : Function1<Any?, Any?> {
  /**
   * The caseIndex given at construction picks the body. Each branch casts arg to the type it
   * expects, so passing a value of another type throws ClassCastException before any work is done.
   * Indexes 17 and above, and negative ones, all fall to the else branch.
   */
  override fun invoke(arg: Any?): Any? {
    when (caseIndex) {
      0 -> {
        val receiver = arg as androidx.compose.ui.semantics.SemanticsPropertyReceiver
        androidx.compose.material3.DatePickerKt.a
        // Marks the node as a semantics container, so its children's semantics are grouped under
        // it.
        receiver.isContainer = true
        return kotlin.Unit
      }
      1 -> {
        val connection = arg as androidx.sqlite.SQLiteConnection
        val _object = androidx.work.impl.model.WorkSpecDao_Impl.Companion
        // Each row gives one id from column 0. An empty result gives an empty list. The statement
        // is closed in finally even if stepping fails.
        val _stmt = connection.prepare("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5)")
        try {
          val _result = kotlin.collections.ArrayList<kotlin.String>()
          while (_stmt.step()) {   
            val _item: kotlin.String
            _item = _stmt.getText(0)
            _result.add(_item)
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      2 -> {
        val exception = arg as androidx.datastore.core.CorruptionException
        val _object = com.google.firebase.sessions.FirebaseSessionsComponent.MainModule.Companion.a
        android.util.Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", exception)
        // A corrupt DataStore file is logged as a warning and replaced by the serializer's default
        // value, so reading the session configs does not fail. Whatever is returned here becomes
        // the stored data.
        return com.google.firebase.sessions.settings.SessionConfigsSerializer.defaultValue
      }
      3 -> {
        val module = arg as org.koin.core.module.Module
        val genreScenarioDefinition = SharedGenreModuleSharedGenreModuleLambdaInlinedFactoryOfDefaultClosure0x1()
        val rootQualifier = ScopeRegistry.rootScopeQualifier
        val factoryKind = Kind.Factory
        val secondaryTypes = kotlin.collections.emptyList<kotlin.reflect.KClass<*>>()
        // Every bean in these modules uses the root scope qualifier and no named qualifier.
        // Registering a second bean of the same class in the same way would clash with this one.
        KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(rootQualifier, ru.calvovel.android.genre.domain.GetGenreForArtScenario::class, null, genreScenarioDefinition, factoryKind, secondaryTypes)).also { module.indexPrimaryType(it) })
        return kotlin.Unit
      }
      4 -> {
        val receiver = arg as androidx.compose.ui.semantics.SemanticsPropertyReceiver
        // Exposes test tags as resource ids on this node and its subtree, so view-based UI tools
        // can find them.
        receiver.testTagsAsResourceId = true
        return kotlin.Unit
      }
      5 -> {
        val module = arg as org.koin.core.module.Module
        val _object = ru.calvovel.android.features.experiments.di.experimentsManagerModule
        val listViewModelDefinition = definitions.DefinitionDispatcher(1)
        val listViewModelClass = ru.calvovel.android.features.experiments.ui.ExperimentListViewModel::class
        val scopeRegistry = ScopeRegistry.Companion
        val listViewModelQualifier = scopeRegistry.rootScopeQualifier
        val factoryKind = Kind.Factory
        val listViewModelTypes = kotlin.collections.emptyList<kotlin.reflect.KClass<*>>()
        KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(listViewModelQualifier, listViewModelClass, null, listViewModelDefinition, factoryKind, listViewModelTypes)).also { module.indexPrimaryType(it) })
        // The three use cases below are singletons, while the list view model above is a factory
        // and gets a new instance on each request.
        val getAllDefinition = DefinitionOrContentLambda(4)
        val getAllClass = ru.calvovel.android.features.experiments.domain.GetAllRemoteConfigExperimentsUseCase::class
        val getAllQualifier = scopeRegistry.rootScopeQualifier
        val singleKind = Kind.Singleton
        val getAllTypes = kotlin.collections.emptyList<kotlin.reflect.KClass<*>>()
        val _definition = SingleInstanceFactory(BeanDefinition(getAllQualifier, getAllClass, null, getAllDefinition, singleKind, getAllTypes)).also { module.indexPrimaryType(it) }
        // Eager creation is requested for a singleton only when the module was built with
        // createdAtStart. Factories are never prepared this way, because each request builds a new
        // instance.
        if (module._createdAtStart) {
          module.prepareForCreationAtStart(_definition)
        }
        // The KoinDefinition result is not kept. Building it wraps the module and definition
        // without adding further options.
        KoinDefinition(module, _definition)
        val setValueDefinition = app.di.definitions2.LastLoginLambda(2)
        val setValueClass = ru.calvovel.android.features.experiments.domain.SetRemoteConfigExperimentValueUseCase::class
        val setValueQualifier = scopeRegistry.rootScopeQualifier
        val setValueTypes = kotlin.collections.emptyList<kotlin.reflect.KClass<*>>()
        val _definition2 = SingleInstanceFactory(BeanDefinition(setValueQualifier, setValueClass, null, setValueDefinition, singleKind, setValueTypes)).also { module.indexPrimaryType(it) }
        if (module._createdAtStart) {
          module.prepareForCreationAtStart(_definition2)
        }
        KoinDefinition(module, _definition2)
        val clearAllDefinition = dispatchers.DefinitionDispatcher(2)
        val clearAllClass = ru.calvovel.android.features.experiments.domain.ClearAllRemoteConfigExperimentsUseCase::class
        val clearAllQualifier = scopeRegistry.rootScopeQualifier
        val clearAllTypes = kotlin.collections.emptyList<kotlin.reflect.KClass<*>>()
        val _definition3 = SingleInstanceFactory(BeanDefinition(clearAllQualifier, clearAllClass, null, clearAllDefinition, singleKind, clearAllTypes)).also { module.indexPrimaryType(it) }
        if (module._createdAtStart) {
          module.prepareForCreationAtStart(_definition3)
        }
        KoinDefinition(module, _definition3)
        return kotlin.Unit
      }
      6 -> {
        // Registration order: the repository singleton comes first, then the factories. All use
        // cases and view models here are factories and produce a fresh instance on each resolve.
        val module = arg as org.koin.core.module.Module
        val repositoryDefinition = CaptchaModuleYandexCaptchaModuleLambdaInlinedSingleOfDefaultClosure0x1()
        val repositoryClass = ru.calvovel.android.features.yandexcaptcha.data.CaptchaRepositoryImpl::class
        val scopeRegistry = ScopeRegistry.Companion
        val repositoryQualifier = scopeRegistry.rootScopeQualifier
        val singleKind = Kind.Singleton
        val repositoryTypes = kotlin.collections.emptyList<kotlin.reflect.KClass<*>>()
        val _definition = SingleInstanceFactory(BeanDefinition(repositoryQualifier, repositoryClass, null, repositoryDefinition, singleKind, repositoryTypes)).also { module.indexPrimaryType(it) }
        if (module._createdAtStart) {
          module.prepareForCreationAtStart(_definition)
        }
        // The repository is registered under its implementation class and also bound to the
        // CaptchaRepository interface. Lookups by either type therefore resolve to the same
        // singleton instance.
        KoinDefinition(module, _definition).bind(ru.calvovel.android.shared.captcha.domain.CaptchaRepository::class)
        val statusFlowDefinition = CaptchaModuleYandexCaptchaModuleLambdaInlinedFactoryOfDefaultClosure0x1()
        val statusFlowClass = ru.calvovel.android.shared.captcha.domain.GetCaptchaStatusFlowUseCase::class
        val statusFlowQualifier = scopeRegistry.rootScopeQualifier
        val factoryKind = Kind.Factory
        val statusFlowTypes = kotlin.collections.emptyList<kotlin.reflect.KClass<*>>()
        // Passing null to onOptions leaves the definition's options as they were registered.
        KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(statusFlowQualifier, statusFlowClass, null, statusFlowDefinition, factoryKind, statusFlowTypes)).also { module.indexPrimaryType(it) }).onOptions(null)
        val setStatusDefinition = CaptchaModuleYandexCaptchaModuleLambdaInlinedFactoryOfDefaultClosure0x2()
        val setStatusClass = ru.calvovel.android.shared.captcha.domain.SetNewCaptchaStatusUseCase::class
        val setStatusQualifier = scopeRegistry.rootScopeQualifier
        val setStatusTypes = kotlin.collections.emptyList<kotlin.reflect.KClass<*>>()
        KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(setStatusQualifier, setStatusClass, null, setStatusDefinition, factoryKind, setStatusTypes)).also { module.indexPrimaryType(it) }).onOptions(null)
        val checkDefinition = CaptchaModuleYandexCaptchaModuleLambdaInlinedFactoryOfDefaultClosure0x3()
        val checkClass = ru.calvovel.android.shared.captcha.domain.CheckCaptchaUseCase::class
        val checkQualifier = scopeRegistry.rootScopeQualifier
        val checkTypes = kotlin.collections.emptyList<kotlin.reflect.KClass<*>>()
        KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(checkQualifier, checkClass, null, checkDefinition, factoryKind, checkTypes)).also { module.indexPrimaryType(it) }).onOptions(null)
        val awaitDefinition = CaptchaModuleYandexCaptchaModuleLambdaInlinedFactoryOfDefaultClosure0x4()
        val awaitClass = ru.calvovel.android.shared.captcha.domain.AwaitCompleteCaptchaUseCase::class
        val awaitQualifier = scopeRegistry.rootScopeQualifier
        val awaitTypes = kotlin.collections.emptyList<kotlin.reflect.KClass<*>>()
        KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(awaitQualifier, awaitClass, null, awaitDefinition, factoryKind, awaitTypes)).also { module.indexPrimaryType(it) }).onOptions(null)
        val captchaViewModelDefinition = CaptchaModuleYandexCaptchaModuleLambdaInlinedViewModelOfDefaultClosure0x1()
        val captchaViewModelClass = ru.calvovel.android.features.yandexcaptcha.presentation.YandexCaptchaViewModel::class
        val captchaViewModelQualifier = scopeRegistry.rootScopeQualifier
        val captchaViewModelTypes = kotlin.collections.emptyList<kotlin.reflect.KClass<*>>()
        KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(captchaViewModelQualifier, captchaViewModelClass, null, captchaViewModelDefinition, factoryKind, captchaViewModelTypes)).also { module.indexPrimaryType(it) }).onOptions(null)
        val checkViewModelDefinition = CaptchaModuleYandexCaptchaModuleLambdaInlinedViewModelOfDefaultClosure0x2()
        val checkViewModelClass = ru.calvovel.android.features.yandexcaptcha.presentation.CheckYandexCaptchaViewModel::class
        val checkViewModelQualifier = scopeRegistry.rootScopeQualifier
        val checkViewModelTypes = kotlin.collections.emptyList<kotlin.reflect.KClass<*>>()
        KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(checkViewModelQualifier, checkViewModelClass, null, checkViewModelDefinition, factoryKind, checkViewModelTypes)).also { module.indexPrimaryType(it) })
        return kotlin.Unit
      }
      7 -> {
        val definition = arg as org.koin.core.definition.BeanDefinition<*>
        // This adds AuthRepository to the definition's secondary types, so the bean can also be
        // resolved by that type. The list is replaced by a new list, not changed in place, and the
        // types already present are kept.
        definition.secondaryTypes = definition.secondaryTypes + ru.calvovel.android.authorization.domain.AuthRepository::class
        return kotlin.Unit
      }
      8 -> {
        val builder = arg as kotlinx.serialization.json.JsonBuilder
        val _object = ru.calvovel.android.bookmark.data.PdfPositionSyncWorker.Companion
        // Keys in the JSON that have no matching property are skipped instead of causing a
        // decoding error.
        builder.ignoreUnknownKeys = true
        return kotlin.Unit
      }
      9 -> {
        val value = arg as androidx.compose.material3.SheetValue
        val _object = ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose.SheetCornerRadius
        // Returns true for every sheet state except Hidden. Hidden is the only state this check
        // rejects.
        return value != androidx.compose.material3.SheetValue.Hidden
      }
      10 -> {
        val connection = arg as androidx.sqlite.SQLiteConnection
        val _object = ru.calvovel.android.core.db.room.genre.GenreDao_Impl.Companion
        val _stmt = connection.prepare("SELECT * FROM genre")
        try {
          // All column indexes are resolved once, before stepping. A missing column throws here,
          // before any rows are read. Because the query is SELECT *, columns are looked up by name
          // rather than by position.
          val _columnIndexOfLocalId = androidx.room.util.getColumnIndexOrThrow(_stmt, "local_id")
          val _columnIndexOfId = androidx.room.util.getColumnIndexOrThrow(_stmt, "genre_id")
          val _columnIndexOfName = androidx.room.util.getColumnIndexOrThrow(_stmt, "name")
          val _columnIndexOfIsRoot = androidx.room.util.getColumnIndexOrThrow(_stmt, "is_root")
          val _columnIndexOfHasChildren = androidx.room.util.getColumnIndexOrThrow(_stmt, "has_children")
          val _columnIndexOfCoverUrl = androidx.room.util.getColumnIndexOrThrow(_stmt, "cover_url")
          val _columnIndexOfUrl = androidx.room.util.getColumnIndexOrThrow(_stmt, "url")
          val _result = kotlin.collections.ArrayList<ru.calvovel.android.core.models.genre.GenreEntity>()
          while (_stmt.step()) {   
            val _item: ru.calvovel.android.core.models.genre.GenreEntity
            val _tmpLocalId: kotlin.Int
            // The column is read as a 64-bit long and narrowed to Int. Values outside the Int
            // range wrap instead of failing: 2147483648 becomes -2147483648.
            _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId).toInt()
            val _tmpId: kotlin.Int
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
            val _tmpName: kotlin.String
            // name is read without a null check, so the entity expects a value in every row.
            // cover_url and url below are checked first and may come back as null.
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmpIsRoot: kotlin.Boolean
             	val _tmp: kotlin.Int
            _tmp = _stmt.getLong(_columnIndexOfIsRoot).toInt()
            // SQLite has no boolean type, so the flag is read as an integer: 0 becomes false and
            // any other value becomes true. For example, a stored 1 or 2 both give true.
            _tmpIsRoot = _tmp.equals(0).not()
            val _tmpHasChildren: kotlin.Boolean
             	val _tmp_1: kotlin.Int
            _tmp_1 = _stmt.getLong(_columnIndexOfHasChildren).toInt()
            _tmpHasChildren = _tmp_1.equals(0).not()
            val _tmpCoverUrl: kotlin.String?
            if (_stmt.isNull(_columnIndexOfCoverUrl)) { 
              _tmpCoverUrl = null
            } else {
              _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl)
            }
            val _tmpUrl: kotlin.String?
            if (_stmt.isNull(_columnIndexOfUrl)) { 
              _tmpUrl = null
            } else {
              _tmpUrl = _stmt.getText(_columnIndexOfUrl)
            }
            _item = ru.calvovel.android.core.models.genre.GenreEntity(_tmpLocalId, _tmpId, _tmpName, _tmpIsRoot, _tmpHasChildren, _tmpCoverUrl, _tmpUrl)
            _result.add(_item)
          }
          // An empty table gives an empty list, never null.
          return _result
        } finally {
          // The statement is closed in finally, so it is released even when a column lookup or a
          // row read throws.
          _stmt.close()
        }
      }
      11 -> {
        val webView = arg as android.webkit.WebView
        return kotlin.Unit
      }
      12 -> {
        val item = arg as ru.calvovel.android.follows.ui.model.FollowPersonItem
        // Returns the runtime class of the item, not the declared type. Two items therefore
        // compare equal here only if they are instances of the same concrete class.
        return item::class
      }
      13 -> {
        val item = arg as ru.calvovel.android.reader.entities.ReaderTocItem
        val _object = ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.`ComposableSingletons$ReaderTocTabKt`
        return kotlin.Unit
      }
      14 -> {
        val color = arg as ru.calvovel.android.reader.views.SelectionMenuChangeColorView.SelectionColor
        val _object = ru.calvovel.android.reader.readernew.ui.components.selection.`ComposableSingletons$SelectionLayerKt`
        return kotlin.Unit
      }
      15 -> {
        val state = arg as ru.calvovel.android.stories.ui.compose.item.StoryItemViewModel.UiState
        // The key is the current element's id, so it changes whenever the shown story element
        // changes.
        return state.currentStoryElement.id
      }
      16 -> {
        val scope = arg as androidx.compose.ui.graphics.GraphicsLayerScope
        val _object = ru.calvovel.android.year.review.ui.titleTextStyle
        // The values are multipliers on the layer's size: 1.9 draws the content at 190% of its
        // width and 2.3 at 230% of its height. The translation is in pixels and moves the layer
        // 450 px down.
        scope.scaleX = 1.9.toFloat()
        scope.scaleY = 2.3.toFloat()
        scope.translationY = 450.0.toFloat()
        return kotlin.Unit
      }
      else -> {
        val module = arg as org.koin.core.module.Module
        val scopeRegistry = ScopeRegistry.Companion
        val notShowedQualifier = scopeRegistry.rootScopeQualifier
        val factoryKind = Kind.Factory
        val notShowedTypes = kotlin.collections.emptyList<kotlin.reflect.KClass<*>>()
        // Every use case, scenario and view model in this branch is a factory. Only the repository
        // at the end is a singleton.
        val notShowedDefinition = YearReviewModuleYearReviewModuleLambdaInlinedFactoryOfDefaultClosure0x1()
        val notShowedClass = ru.calvovel.android.year.review.domain.close.YearReviewDialogOnSplashIsNotShowedUseCase::class
        KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(notShowedQualifier, notShowedClass, null, notShowedDefinition, factoryKind, notShowedTypes)).also { module.indexPrimaryType(it) }).onOptions(null)
        val viewModelDefinition = YearReviewModuleYearReviewModuleLambdaInlinedViewModelOfDefaultClosure0x1()
        val viewModelClass = ru.calvovel.android.year.review.presentation.YearReviewViewModel::class
        val viewModelQualifier = scopeRegistry.rootScopeQualifier
        val viewModelTypes = kotlin.collections.emptyList<kotlin.reflect.KClass<*>>()
        KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(viewModelQualifier, viewModelClass, null, viewModelDefinition, factoryKind, viewModelTypes)).also { module.indexPrimaryType(it) }).onOptions(null)
        val showedDefinition = YearReviewModuleYearReviewModuleLambdaInlinedFactoryOfDefaultClosure0x2()
        val showedClass = ru.calvovel.android.year.review.domain.close.YearReviewDialogOnSplashShowedUseCase::class
        val showedQualifier = scopeRegistry.rootScopeQualifier
        val showedTypes = kotlin.collections.emptyList<kotlin.reflect.KClass<*>>()
        KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(showedQualifier, showedClass, null, showedDefinition, factoryKind, showedTypes)).also { module.indexPrimaryType(it) }).onOptions(null)
        val urlDefinition = YearReviewModuleYearReviewModuleLambdaInlinedFactoryOfDefaultClosure0x3()
        val urlClass = ru.calvovel.android.year.review.domain.GetYearReviewUrlScenario::class
        val urlQualifier = scopeRegistry.rootScopeQualifier
        val urlTypes = kotlin.collections.emptyList<kotlin.reflect.KClass<*>>()
        KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(urlQualifier, urlClass, null, urlDefinition, factoryKind, urlTypes)).also { module.indexPrimaryType(it) }).onOptions(null)
        val reviewStatusDefinition = YearReviewModuleYearReviewModuleLambdaInlinedFactoryOfDefaultClosure0x4()
        val reviewStatusClass = ru.calvovel.android.year.review.domain.RequestUserReviewStatusUseCase::class
        val reviewStatusQualifier = scopeRegistry.rootScopeQualifier
        val reviewStatusTypes = kotlin.collections.emptyList<kotlin.reflect.KClass<*>>()
        KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(reviewStatusQualifier, reviewStatusClass, null, reviewStatusDefinition, factoryKind, reviewStatusTypes)).also { module.indexPrimaryType(it) }).onOptions(null)
        val needToShowDefinition = YearReviewModuleYearReviewModuleLambdaInlinedFactoryOfDefaultClosure0x5()
        val needToShowClass = ru.calvovel.android.year.review.domain.IsNeedToShowYearReviewScenario::class
        val needToShowQualifier = scopeRegistry.rootScopeQualifier
        val needToShowTypes = kotlin.collections.emptyList<kotlin.reflect.KClass<*>>()
        KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(needToShowQualifier, needToShowClass, null, needToShowDefinition, factoryKind, needToShowTypes)).also { module.indexPrimaryType(it) }).onOptions(null)
        val notClosedDefinition = YearReviewModuleYearReviewModuleLambdaInlinedFactoryOfDefaultClosure0x6()
        val notClosedClass = ru.calvovel.android.year.review.domain.close.YearReviewOnProfileIsNotClosedUseCase::class
        val notClosedQualifier = scopeRegistry.rootScopeQualifier
        val notClosedTypes = kotlin.collections.emptyList<kotlin.reflect.KClass<*>>()
        KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(notClosedQualifier, notClosedClass, null, notClosedDefinition, factoryKind, notClosedTypes)).also { module.indexPrimaryType(it) }).onOptions(null)
        val closeDefinition = YearReviewModuleYearReviewModuleLambdaInlinedFactoryOfDefaultClosure0x7()
        val closeClass = ru.calvovel.android.year.review.domain.close.CloseYearReviewOnProfileUseCase::class
        val closeQualifier = scopeRegistry.rootScopeQualifier
        val closeTypes = kotlin.collections.emptyList<kotlin.reflect.KClass<*>>()
        KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(closeQualifier, closeClass, null, closeDefinition, factoryKind, closeTypes)).also { module.indexPrimaryType(it) }).onOptions(null)
        val showDefinition = YearReviewModuleYearReviewModuleLambdaInlinedFactoryOfDefaultClosure0x8()
        val showClass = ru.calvovel.android.year.review.presentation.ShowYearReviewScenario::class
        val showQualifier = scopeRegistry.rootScopeQualifier
        val showTypes = kotlin.collections.emptyList<kotlin.reflect.KClass<*>>()
        KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(showQualifier, showClass, null, showDefinition, factoryKind, showTypes)).also { module.indexPrimaryType(it) }).onOptions(null)
        val repositoryDefinition = YearReviewModuleYearReviewModuleLambdaInlinedSingleOfDefaultClosure0x1()
        val repositoryClass = ru.calvovel.android.year.review.data.YearReviewRepositoryImpl::class
        val repositoryQualifier = scopeRegistry.rootScopeQualifier
        val singleKind = Kind.Singleton
        val repositoryTypes = kotlin.collections.emptyList<kotlin.reflect.KClass<*>>()
        val _definition4 = SingleInstanceFactory(BeanDefinition(repositoryQualifier, repositoryClass, null, repositoryDefinition, singleKind, repositoryTypes)).also { module.indexPrimaryType(it) }
        if (module._createdAtStart) {
          module.prepareForCreationAtStart(_definition4)
        }
        // The singleton is reachable both as YearReviewRepositoryImpl and through the
        // YearReviewRepository interface, and both share one instance.
        KoinDefinition(module, _definition4).binds(arrayOf(ru.calvovel.android.year.review.domain.YearReviewRepository::class))
        return kotlin.Unit
      }
    }
  }
}
