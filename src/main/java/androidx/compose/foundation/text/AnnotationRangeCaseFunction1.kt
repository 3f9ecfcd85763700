/*
 * Wraps several unrelated one-argument bodies in one function object, and the fixed caseIndex
 * picks which body each invoke runs. The bodies do different jobs: one splits an AnnotatedString
 * range so a link's style gets its own range, and some set accessibility semantics on a node.
 * Another registers the viewed-popups repository and use cases in a Koin module, one builds a
 * Locale from a string, and one paints two radial glows on a DrawScope. Many bodies only cast the
 * argument and return Unit. No state is shared between calls, and an argument of the wrong type
 * throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.text

import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.dialog
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.intl.Locale
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.bind
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItem
import ru.calvovel.android.checkout.parts.completion.presentation.compose.view.bannerAccentColor
import ru.calvovel.android.checkout.parts.completion.presentation.compose.view.bannerBackgroundColor
import ru.calvovel.android.checkout.parts.completion.presentation.compose.view.zeroIndex
import ru.calvovel.android.manager.LTUserPicManager
import ru.calvovel.android.player.shared.domain.models.BookPlayerX
import ru.calvovel.android.playerx.domain.usecase.SubscribeToBookIdPlayingLastChapterInPlayerChangedScenario
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction
import ru.calvovel.viewedpopups.data.ViewedPopupsLocalDataSource
import ru.calvovel.viewedpopups.data.ViewedPopupsRepository
import ru.calvovel.viewedpopups.data.ViewedPopupsRepositoryImpl
import ru.calvovel.viewedpopups.di.ViewedPopupsModuleViewedPopupsModuleLambdaInlinedFactoryOfDefaultClosure0x2 as IsUserViewedPopupUseCaseDefinition
import ru.calvovel.viewedpopups.di.ViewedPopupsModuleViewedPopupsModuleLambdaInlinedFactoryOfDefaultClosure0x3 as SetUserViewedPopupUseCaseDefinition
import ru.calvovel.viewedpopups.di.ViewedPopupsModuleViewedPopupsModuleLambdaInlinedFactoryOfDefaultClosure0x4 as UpdateViewedPopupsScenarioDefinition
import ru.calvovel.viewedpopups.di.ViewedPopupsModuleViewedPopupsModuleLambdaInlinedFactoryOfDefaultClosure0x1 as ViewedPopupsLocalDataSourceDefinition
import ru.calvovel.viewedpopups.di.ViewedPopupsModuleViewedPopupsModuleLambdaInlinedSingleOfDefaultClosure0x1 as ViewedPopupsSingleDefinition
import ru.calvovel.viewedpopups.domain.IsUserViewedPopupUseCase
import ru.calvovel.viewedpopups.domain.SetUserViewedPopupUseCase
import ru.calvovel.viewedpopups.domain.UpdateViewedPopupsScenario

/**
 * caseIndex is fixed at construction; any value outside 0..13 falls to the else branch, which
 * expects a Boolean.
 */
class AnnotationRangeCaseFunction1(val caseIndex: Int) : (Any?) -> Any? {

    // Each case is a separate lambda body, selected by caseIndex.
    override fun invoke(arg: Any?): Any? {
        // The when expression is the result of invoke, so each branch's last value is returned;
        // most branches end in Unit.
        return when (caseIndex) {
            0 -> {
                // For a link whose styles pass the isNullOrEmpty check, the result holds the
                // original range plus a SpanStyle range with the same bounds, so a link over 3..8
                // gives [range, Range(style, 3, 8)].
                val range = arg as AnnotatedString.Range<*>
                if (range.item is LinkAnnotation) {
                    if (!(range.item as LinkAnnotation).styles.isNullOrEmpty()) {
                        // When the link styles carry no base style, an empty SpanStyle is used, so
                        // the extra range is still added.
                        val style = (range.item as LinkAnnotation).styles?.style ?: SpanStyle()
                        return arrayListOf<AnnotatedString.Range<*>>(
                            range,
                            AnnotatedString.Range(style, range.start, range.end)
                        )
                    }
                }
                // Non-link ranges, and links without styles, come back unchanged in a one-element
                // list.
                arrayListOf<AnnotatedString.Range<*>>(range)
            }
            1 -> {
                // Case 1 gives the node the Button role for accessibility services.
                val semantics = arg as SemanticsPropertyReceiver
                // ChipKt.a: R8's touch of the library's Chip file class (no effect; not visible to Kotlin).
                semantics.role = Role.Button
                Unit
            }
            // Case 2 marks the node as a traversal group so its children are visited together.
            2 -> {
                (arg as SemanticsPropertyReceiver).isTraversalGroup = true
                Unit
            }
            3 -> {
                // Case 3 only checks the argument's type and sets no semantics property.
                arg as SemanticsPropertyReceiver
                Unit
            }
            // Case 4 marks the node as a dialog.
            4 -> {
                (arg as SemanticsPropertyReceiver).dialog()
                Unit
            }
            5 -> {
                // Case 5 adds one singleton and four factories to the module, all under the root
                // scope qualifier and with no named qualifier.
                val module = arg as Module
                val singleDefinition = ViewedPopupsSingleDefinition()
                val stringQualifier = ScopeRegistry.rootScopeQualifier
                // Each factory is indexed under its primary class as soon as it is created.
                val singleInstanceFactory = SingleInstanceFactory(                    BeanDefinition(stringQualifier, ViewedPopupsRepositoryImpl::class, null, singleDefinition, Kind.Singleton, emptyList())).also { module.indexPrimaryType(it) }
                // Only the singleton is queued for eager creation, and only when the module was
                // declared createdAtStart; factories build a new instance on each request.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(singleInstanceFactory)
                }
                // Binding adds the ViewedPopupsRepository interface as a secondary type, so
                // requests for the interface resolve to the same singleton as the Impl.
                KoinDefinition(module, singleInstanceFactory).bind(ViewedPopupsRepository::class)
                val viewedPopupsLocalDataSourceDefinition = ViewedPopupsLocalDataSourceDefinition()
                val localDataSourceFactory = FactoryInstanceFactory(                    BeanDefinition(stringQualifier, ViewedPopupsLocalDataSource::class, null, viewedPopupsLocalDataSourceDefinition, Kind.Factory, emptyList())).also { module.indexPrimaryType(it) }
                KoinDefinition(module, localDataSourceFactory).onOptions(null)
                val isUserViewedPopupUseCaseDefinition = IsUserViewedPopupUseCaseDefinition()
                val factory = FactoryInstanceFactory(                    BeanDefinition(stringQualifier, IsUserViewedPopupUseCase::class, null, isUserViewedPopupUseCaseDefinition, Kind.Factory, emptyList())).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory).onOptions(null)
                val setUserViewedPopupUseCaseDefinition = SetUserViewedPopupUseCaseDefinition()
                val factory2 = FactoryInstanceFactory(                    BeanDefinition(stringQualifier, SetUserViewedPopupUseCase::class, null, setUserViewedPopupUseCaseDefinition, Kind.Factory, emptyList())).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory2).onOptions(null)
                val updateViewedPopupsScenarioDefinition = UpdateViewedPopupsScenarioDefinition()
                // The last factory is wrapped in a KoinDefinition without an onOptions call.
                KoinDefinition(module,
                    FactoryInstanceFactory(                        BeanDefinition(stringQualifier, UpdateViewedPopupsScenario::class, null, updateViewedPopupsScenarioDefinition, Kind.Factory, emptyList())).also { module.indexPrimaryType(it) })
                Unit
            }
            // Case 6 builds a Compose Locale from the string as a language tag, for example
            // "en-US".
            6 -> {
                // SaversKt.a_5: R8's touch of the library's Savers file class (no effect; not visible to Kotlin).
                // Throws ClassCastException unless arg is a String.
                Locale(arg as String)
            }
            7 -> {
                // Case 7 only checks that the argument is a DravaZoItem.
                arg as DravaZoItem
                Unit
            }
            8 -> {
                // Case 8 draws two soft circles that fade from a banner color to transparent at
                // their radius. Both radii scale with width only, so on a 400x200 scope the first
                // circle sits at (346.4, 75) with radius 100 and the second at (382, 165) with
                // radius 64.4.
                val scope = arg as DrawScope
                zeroIndex
                val center = Offset(scope.size.width * 0.866f, scope.size.height * 0.375f)
                val radius = 0.25f * scope.size.width
                val colors = listOf(bannerBackgroundColor, Color.Transparent)
                scope.drawCircle(Brush.radialGradient(colors, center, radius), radius, center)
                val center2 = Offset(scope.size.width * 0.955f, scope.size.height * 0.825f)
                val radius2 = scope.size.width * 0.161f
                val colors2 = listOf(bannerAccentColor, Color.Transparent)
                scope.drawCircle(Brush.radialGradient(colors2, center2, radius2), radius2, center2)
                Unit
            }
            // The scenario's distinctUntilChangedBy key: the playing book's hub id.
            9 -> (arg as BookPlayerX?)?.book?.hubId
            10 -> {
                arg as Boolean
                Unit
            }
            11 -> {
                // Because of type erasure, the cast checks only that the value is a List and not
                // the type of its elements.
                arg as List<*>
                Unit
            }
            12 -> {
                arg as SettingsAction
                Unit
            }
            13 -> {
                arg as Exception
                LTUserPicManager.AVATAR_PATH
                Unit
            }
            else -> {
                // Every unlisted index, including negative ones, casts its argument to Boolean.
                arg as Boolean
                Unit
            }
        }
    }
}
