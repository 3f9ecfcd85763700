/*
 * Packs fourteen one-argument lambdas into one Function1 chosen by caseId, covering small
 * predicates, value conversions, a view change and two Koin module setups. The argument is cast to
 * the type each branch expects, so passing the wrong type for a caseId throws when invoke runs.
 * Several branches only check the argument's type and then return a constant or Unit. The two
 * module branches change the Module they receive by indexing definitions into it and return Unit,
 * so only their effect on that module matters.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.activity

import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import android.content.res.Resources
import android.view.View
import androidx.compose.material3.jj_2
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.style.LineBreak
import com.vk.id.tracking.tracer.TrackingDeps
import kotlinx.serialization.json.JsonBuilder
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.bind
import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem
import ru.calvovel.android.authorization.domain.usecase.NotifyUnhandledCaseUseCase
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.playerx.downloader.service.AudioDownloadErrorHandler
import ru.calvovel.android.rateapp.data.RateAppRepositoryImpl
import ru.calvovel.android.rateapp.di.factoryOfGetAppUrlInStoreUseCase
import ru.calvovel.android.rateapp.di.factoryOfPrepareRateDialogUseCase
import ru.calvovel.android.rateapp.di.factoryOfSetNeedRateAppShowDialogUseCase
import ru.calvovel.android.rateapp.di.factoryOfResetLaunchPreferencesRateAppDialogUseCase
import ru.calvovel.android.rateapp.di.singleOfRateAppRepositoryImpl
import ru.calvovel.android.rateapp.di.viewModelOfRateDialogViewModel
import ru.calvovel.android.rateapp.domain.GetAppUrlInStoreUseCase
import ru.calvovel.android.rateapp.domain.PrepareRateDialogUseCase
import ru.calvovel.android.rateapp.domain.RateAppRepository
import ru.calvovel.android.rateapp.domain.ResetLaunchPreferencesRateAppDialogUseCase
import ru.calvovel.android.rateapp.domain.SetNeedRateAppShowDialogUseCase
import ru.calvovel.android.rateapp.presentation.RateDialogViewModel
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView
import ru.ok.tracer.lite.TracerLite
import kotlin.text.StringsKt

/**
 * There is no target here: a branch gets its data only from arg or from static members. caseId 13
 * and any other unlisted value reach the rate-app module branch.
 */
class MultiActionFunction1(@JvmField val caseId: Int) : Function1<Any?, Any?> {
            override fun invoke(arg: Any?): Any? {
                when (caseId) {
                    0 -> {
                        // The cast still runs, so an argument that is not Resources throws before
                        // false is returned.
                        arg as Resources
                        return false
                    }
                    1 -> {
                        arg as PointerInputChange
                        val threshold: Float = androidx.compose.foundation.gestures.a
                        return Unit
                    }
                    2 -> {
                        val charValue = arg as Char
                        // Tests only the range '0' to '9': '7' gives true and 'x' gives false, and
                        // digit characters from other scripts also give false.
                        return '0' <= charValue && charValue <= '9'
                    }
                    3 -> {
                        // Returns whatever TrackingDeps.b produces for the given builder.
                        return TrackingDeps.b(arg as TracerLite.Configuration.Builder)
                    }
                    // Makes the view VISIBLE and returns Unit, so the lambda has no useful result.
                    4 -> {
                        (arg as View).visibility = View.VISIBLE
                        return Unit
                    }
                    5 -> {
                        val platformParagraphStyleSaver: Saver<PlatformParagraphStyle, Any> = androidx.compose.ui.text.a
                        // Builds a LineBreak directly from the Int argument, without any range
                        // check here.
                        return LineBreak(arg as Int)
                    }
                    6 -> {
                        arg as Boolean
                        return Unit
                    }
                    7 -> {
                        // Gives the runtime class, so a subclass of RegularOfferItem yields the
                        // subclass's KClass and not RegularOfferItem::class.
                        return (arg as RegularOfferItem)::class
                    }
                    8 -> {
                        // Passes through the item's own id().
                        return (arg as DelegateAdapterItem).id()
                    }
                    9 -> {
                        // Returns StringsKt.j applied to the string and the fixed path
                        // "foundation/api/homepage".
                        return StringsKt.j(arg as String, "foundation/api/homepage")
                    }
                    10 -> {
                        return AudioDownloadErrorHandler.configureJson(arg as JsonBuilder)
                    }
                    11 -> {
                        arg as SelectionMenuChangeColorView.SelectionColor
                        return Unit
                    }
                    12 -> {
                        val module = arg as Module
                        // Declares a scope named "Auth_scope" whose contents come from p0_2(9).
                        module.scope(named("Auth_scope"), p0_2(9))
                        val definition = jj_2(19)
                        val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                        // The NotifyUnhandledCaseUseCase definition is indexed under the root
                        // scope qualifier, not under the "Auth_scope" declared above; with
                        // Kind.Factory, Koin builds a new instance on every resolution.
                        val factory = FactoryInstanceFactory(                            BeanDefinition(rootScopeQualifier, NotifyUnhandledCaseUseCase::class, null, definition, Kind.Factory, emptyList())).also { module.indexPrimaryType(it) }
                        // The wrapper is built but not stored; indexPrimaryType has already
                        // registered the factory in the module.
                        KoinDefinition(module, factory)
                        return Unit
                    }
                    else -> {
                        val module = arg as Module
                        val repositoryDefinition = singleOfRateAppRepositoryImpl()
                        val companion = ScopeRegistry.Companion
                        // With Kind.Singleton, Koin creates the repository once and reuses that
                        // instance for every request in the root scope.
                        val repositoryFactory = SingleInstanceFactory(                            BeanDefinition(companion.rootScopeQualifier, RateAppRepositoryImpl::class, null, repositoryDefinition, Kind.Singleton, emptyList())).also { module.indexPrimaryType(it) }
                        // If the module was declared with createdAtStart, the singleton is queued
                        // to be built eagerly when Koin starts, rather than on first request.
                        if (module._createdAtStart) {
                            module.prepareForCreationAtStart(repositoryFactory)
                        }
                        // Binding adds RateAppRepository as a secondary type, so code asking for
                        // the interface receives this same singleton.
                        KoinDefinition(module, repositoryFactory) bind RateAppRepository::class
                        val appUrlDefinition = factoryOfGetAppUrlInStoreUseCase()
                        // The four use cases follow one pattern: Factory kind, so each injection
                        // gets a new instance, indexed under its concrete class.
                        val appUrlFactory = FactoryInstanceFactory(                            BeanDefinition(companion.rootScopeQualifier, GetAppUrlInStoreUseCase::class, null, appUrlDefinition, Kind.Factory, emptyList())).also { module.indexPrimaryType(it) }
                        KoinDefinition(module, appUrlFactory).onOptions(null)
                        val prepareDialogDefinition = factoryOfPrepareRateDialogUseCase()
                        val prepareDialogFactory = FactoryInstanceFactory(                            BeanDefinition(companion.rootScopeQualifier, PrepareRateDialogUseCase::class, null, prepareDialogDefinition, Kind.Factory, emptyList())).also { module.indexPrimaryType(it) }
                        KoinDefinition(module, prepareDialogFactory).onOptions(null)
                        val setNeedShowDefinition = factoryOfSetNeedRateAppShowDialogUseCase()
                        val setNeedShowFactory = FactoryInstanceFactory(                            BeanDefinition(companion.rootScopeQualifier, SetNeedRateAppShowDialogUseCase::class, null, setNeedShowDefinition, Kind.Factory, emptyList())).also { module.indexPrimaryType(it) }
                        KoinDefinition(module, setNeedShowFactory).onOptions(null)
                        val resetLaunchDefinition = factoryOfResetLaunchPreferencesRateAppDialogUseCase()
                        val resetLaunchFactory = FactoryInstanceFactory(                            BeanDefinition(companion.rootScopeQualifier, ResetLaunchPreferencesRateAppDialogUseCase::class, null, resetLaunchDefinition, Kind.Factory, emptyList())).also { module.indexPrimaryType(it) }
                        KoinDefinition(module, resetLaunchFactory).onOptions(null)
                        val viewModelDefinition = viewModelOfRateDialogViewModel()
                        // The view model is registered as a plain Factory, like the use cases,
                        // with no secondary binding.
                        KoinDefinition(module,
                            FactoryInstanceFactory(                                BeanDefinition(companion.rootScopeQualifier, RateDialogViewModel::class, null, viewModelDefinition, Kind.Factory, emptyList())).also { module.indexPrimaryType(it) })
                        // Six definitions now sit in the module; the module itself is the only
                        // output.
                        return Unit
                    }
                }
            }
        }
