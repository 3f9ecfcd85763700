/*
 * Implements the bodies of several two-argument lambdas in one class. The constructor stores one
 * captured value in arg and a selector in type, and invoke casts arg and its two parameters to
 * what the chosen branch needs. Branch 0 is a plain calculation that returns an IntOffset. Every
 * other branch is a composable body: it receives a Composer and a changed-flags Int, decides
 * whether it may skip, wraps its work in trace events while tracing is on, and returns Unit.
 * Branches that remember values depend on the composer's slot order, so the sequence of
 * rememberedValue calls inside a branch must stay the same on every pass.
 */
package androidx.compose.foundation.layout

import androidx.compose.animation.CompositeKeyHashUpdater as ColumnKeyUpdater
import androidx.compose.animation.MeasurePolicyAndLocalsSetter as ComposeNodeSetter
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import app.di.callComposable
import app.di.callComposableValue
import app.di.dispatch.LambdaDispatch2 as SwitchedContentLambda
import androidx.compose.ui.geometry.Rect
import org.koin.compose.currentKoinScope
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.models.Story
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.homepage.ui.HomepageFragment
import ru.calvovel.android.shared.homepage.ui.holders.simpletaglist.SimpleTagListBlockLayout
import ru.calvovel.android.shared.homepage.ui.holders.simpletaglist.SimpleTagListViewHolder
import ru.calvovel.android.stories.analytics.StoriesAnalytics
import ru.calvovel.android.stories.domain.SendClickStoryUseCase
import ru.calvovel.android.stories.domain.SendViewedStoryUseCase
import ru.calvovel.android.stories.domain.StoriesRepository
import ru.calvovel.android.stories.ui.compose.StoryItemEventProvider
import ru.calvovel.android.stories.ui.compose.item.StoryItemScreenPreviewContent
import ru.calvovel.android.stories.ui.compose.item.StoryItemScreenPreviewStoryItemScreenPreviewViewModelClosure2x1
import ru.calvovel.android.stories.ui.compose.item.StoryItemViewModel
import app.di.typed

/** Shared body of several two-argument lambdas; [type] selects which one runs. */
class ComposeLambdaDispatcher(
    @JvmField val arg: Any?,
    @JvmField val type: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Each branch casts arg, p0 and p1 without checks, so if type does not match the values passed
     * in, the failure appears as a ClassCastException at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?): Any? = when (type) {
        // Gives the vertical offset for an item of zero size inside a space as tall as the item,
        // using align.align(0, height). For height 100 this gives 0 for Top, 50 for
        // CenterVertically and 100 for Bottom. The x coordinate is always 0.
        0 -> {
            val align = arg as Alignment.Vertical
            val itemHeight = p0 as IntSize
            val layoutDirection = p1 as LayoutDirection
            IntOffset(0, align.align(0, itemHeight.height))
        }
        // Composable body that shows the captured string as a single-line label in normal weight.
        1 -> {
            val buildString = arg as String
            val composer = p0 as Composer
            val changed = p1 as Int
            // The low two bits of changed control skipping. With changed = 2, changed and 3 equals
            // 2, so the first argument is false and the composer may skip. With changed = 0 or 3
            // it is true and the body runs.
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                // traceEventStart and traceEventEnd are called only while tracing is on, and they
                // must stay paired around the same work.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1192098108,
                        changed,
                        -1,
                        "ru.calvovel.android.design.compose.components.OptionChip.<anonymous> (OptionChip.kt:39)",
                    )
                }
                callComposable(composer, 1572864) { Text(
                    buildString,
                    fontWeight = FontWeight.Normal,
                    maxLines = 1,
                    style = LitresTextStyles.bodyL,
                ) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Skipping leaves this group's slots as they were, so nothing inside is recomposed
                // or remembered again.
                composer.skipToGroupEnd()
            }
            // Every composable branch returns Unit, so invoke returns a meaningful value only for
            // branch 0.
            Unit
        }
        // Composable body that places the fragment's content inside the theme. The content is the
        // other dispatcher, built with the fragment and selector 5.
        2 -> {
            val homepageFragment = arg as HomepageFragment
            val composer2 = p0 as Composer
            val changed2 = p1 as Int
            // Uses the same skip rule as branch 1.
            if (composer2.shouldExecute(changed2 and 3 != 2, changed2 and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1883907555,
                        changed2,
                        -1,
                        "ru.calvovel.android.homepage.ui.HomepageFragment.setupSections.<anonymous>.<anonymous> (HomepageFragment.kt:131)",
                    )
                }
                // rememberComposableLambda keeps one lambda instance in the composition for the
                // given key, so the theme receives a stable content parameter across
                // recompositions.
                callComposable(composer2, 384) { LitresTheme(
                    content = rememberComposableLambda(
                        -1223289264,
                        true,
                        SwitchedContentLambda(homepageFragment, 5),
                    ).typed(),
                ) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer2.skipToGroupEnd()
            }
            Unit
        }
        // Composable body for a tag-list holder. It emits a Box layout node by hand, composes the
        // tag list inside it, and then closes the node.
        3 -> {
            val simpleTagListViewHolder = arg as SimpleTagListViewHolder
            val composer3 = p0 as Composer
            val changed3 = p1 as Int
            if (composer3.shouldExecute(changed3 and 3 != 2, changed3 and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1889411390,
                        changed3,
                        -1,
                        "ru.calvovel.android.shared.homepage.ui.holders.simpletaglist.SimpleTagListViewHolder.<anonymous>.<anonymous>.<anonymous> (SimpleTagListViewHolder.kt:29)",
                    )
                }
                // Box(Modifier.padding(bottom = 16.dp), Alignment.TopStart) emitted node by node
                val modifier = Modifier.padding(bottom = 16.dp)
                // Measure policy for a Box aligned to TopStart that does not pass its minimum
                // constraints on to its children.
                val policy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                // The key hash, the locals map and the materialized modifier are read before the
                // node starts, because they describe the current position in the composition and
                // are then written into the node.
                val hashCode = callComposableValue(composer3) { currentCompositeKeyHashCode }.hashCode()
                val currentCompositionLocalMap = composer3.currentCompositionLocalMap
                val materializedModifier = composer3.materialize(modifier)
                val companion = ComposeUiNode.Companion
                val constructor = companion.Constructor
                // A node can be emitted only when the composer has an applier. Without one,
                // invalidApplier is called before any node work begins.
                if (composer3.applier == null) {
                    invalidApplier()
                }
                // On first composition, inserting is true and a new ComposeUiNode is created from
                // the constructor. On later passes, the node already at this slot is reused.
                composer3.startReusableNode()
                if (composer3.inserting) {
                    composer3.createNode(constructor)
                } else {
                    composer3.useNode()
                }
                val updater = Updater<ComposeUiNode>(composer3)
                // Writes the measure policy and the composition locals into the node. The updater
                // call that follows writes the modifier and the key hash.
                ComposeNodeSetter.c(
                    companion,
                    composer3,
                    policy,
                    composer3,
                    currentCompositionLocalMap,
                )
                updater.set(
                    materializedModifier,
                    ColumnKeyUpdater.f(companion, composer3, hashCode, composer3),
                )
                // The holder's view model, content block and tab are read on every execution, so a
                // recomposition picks up whatever the holder holds at that moment.
                val viewModel = simpleTagListViewHolder.viewModel
                val contentBlock = simpleTagListViewHolder.contentBlock
                val homeTab = simpleTagListViewHolder.homeTab
                // Composer.Empty marks a slot that has never been written. The lambda is created
                // once, on first composition, and the same instance is returned afterwards, so the
                // layout receives an unchanged parameter.
                var onTagClick = composer3.rememberedValue()
                if (onTagClick === Composer.Empty) {
                    // The holder's parent-bounds provider: a list holder's compose wrapper gets no parent bounds.
                    onTagClick = { Rect.Zero }
                    composer3.updateRememberedValue(onTagClick)
                }
                callComposable(composer3, 3072) { SimpleTagListBlockLayout(
                    viewModel,
                    contentBlock,
                    homeTab,
                    onTagClick as () -> Rect,
                ) }
                // Called every time this body executes, not only the first time. It runs after the
                // tag list call and before the node is closed.
                simpleTagListViewHolder.blockView.showContent()
                // Closes the node opened by startReusableNode. Everything composed between the two
                // calls becomes a child of the Box.
                composer3.endNode()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer3.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            // Any type other than 0 to 3 lands here. This branch previews one story item: it
            // builds a view model from dependencies resolved in the current Koin scope and shows
            // it in the preview theme.
            val storyItem = arg as Story
            val composer4 = p0 as Composer
            val changed4 = p1 as Int
            // Uses the same skip rule as branch 1.
            if (composer4.shouldExecute(changed4 and 3 != 2, changed4 and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        960923599,
                        changed4,
                        -1,
                        "ru.calvovel.android.stories.ui.compose.item.StoryItemScreenPreview.<anonymous> (StoryItemScreenPreview.kt:38)",
                    )
                }
                val context = composer4.consume(LocalContext)
                // A fresh, empty SavedStateHandle is created each time the body runs. It is not
                // remembered.
                val emptySavedStateHandle = SavedStateHandle()

                // Each of the five dependency blocks follows the same pattern. It reads the
                // current Koin scope and compares it with the value recorded at this slot. It
                // fetches a new instance only when the scope changed or the slot is still
                // Composer.Empty; otherwise it reuses the remembered instance.
                val providerScope = callComposableValue(composer4) { currentKoinScope() }
                val providerChanged = composer4.changed(null) or composer4.changed(providerScope)
                var rememberedProvider = composer4.rememberedValue()
                if (providerChanged || rememberedProvider === Composer.Empty) {
                    rememberedProvider =
                        providerScope.get<StoryItemEventProvider>(StoryItemEventProvider::class, null)
                    composer4.updateRememberedValue(rememberedProvider)
                }
                val listenersProvider = rememberedProvider as StoryItemEventProvider

                // The repository is resolved twice, in separate slots: once for the click use case
                // and once for the viewed use case. Whether both calls return the same object
                // depends on how the scope defines it.
                val clickRepositoryScope = callComposableValue(composer4) { currentKoinScope() }
                val clickRepositoryChanged =
                    composer4.changed(null) or composer4.changed(clickRepositoryScope)
                var rememberedClickRepository = composer4.rememberedValue()
                if (clickRepositoryChanged || rememberedClickRepository === Composer.Empty) {
                    rememberedClickRepository =
                        clickRepositoryScope.get<StoriesRepository>(StoriesRepository::class, null)
                    composer4.updateRememberedValue(rememberedClickRepository)
                }
                // Unlike the resolved dependencies, the use cases are constructed anew on every
                // execution.
                val storyClickEventUseCase =
                    SendClickStoryUseCase(rememberedClickRepository as StoriesRepository)

                val viewedRepositoryScope = callComposableValue(composer4) { currentKoinScope() }
                val viewedRepositoryChanged =
                    composer4.changed(null) or composer4.changed(viewedRepositoryScope)
                var rememberedViewedRepository = composer4.rememberedValue()
                if (viewedRepositoryChanged || rememberedViewedRepository === Composer.Empty) {
                    rememberedViewedRepository =
                        viewedRepositoryScope.get<StoriesRepository>(StoriesRepository::class, null)
                    composer4.updateRememberedValue(rememberedViewedRepository)
                }
                val storyViewedEventUseCase =
                    SendViewedStoryUseCase(rememberedViewedRepository as StoriesRepository)

                val analyticsScope = callComposableValue(composer4) { currentKoinScope() }
                val analyticsChanged = composer4.changed(null) or composer4.changed(analyticsScope)
                var rememberedAnalytics = composer4.rememberedValue()
                if (analyticsChanged || rememberedAnalytics === Composer.Empty) {
                    rememberedAnalytics =
                        analyticsScope.get<StoriesAnalytics>(StoriesAnalytics::class, null)
                    composer4.updateRememberedValue(rememberedAnalytics)
                }
                val storiesAnalytics = rememberedAnalytics as StoriesAnalytics

                val imageManagerScope = callComposableValue(composer4) { currentKoinScope() }
                val imageManagerChanged = composer4.changed(null) or composer4.changed(imageManagerScope)
                var rememberedImageManager = composer4.rememberedValue()
                if (imageManagerChanged || rememberedImageManager === Composer.Empty) {
                    rememberedImageManager =
                        imageManagerScope.get<ImageManager>(ImageManager::class, null)
                    composer4.updateRememberedValue(rememberedImageManager)
                }
                val imageManager = rememberedImageManager as ImageManager

                // Built from the local context. It is passed to the view model as its last
                // argument.
                val storyItemScreenPreviewViewModelLambda =
                    StoryItemScreenPreviewStoryItemScreenPreviewViewModelClosure2x1(
                        context,
                    )
                // The view model is constructed inside this call each time the body runs, so every
                // execution produces a new StoryItemViewModel for the same story.
                callComposable(composer4, 48) { PreviewLitresTheme(
                    false,
                    rememberComposableLambda(
                        -548880695,
                        true,
                        StoryItemScreenPreviewContent(
                            storyItem,
                            StoryItemViewModel(
                                storyItem,
                                emptySavedStateHandle,
                                listenersProvider,
                                storyClickEventUseCase,
                                storyViewedEventUseCase,
                                storiesAnalytics,
                                imageManager,
                                storyItemScreenPreviewViewModelLambda,
                            ),
                        ),
                    ).typed(),
                ) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer4.skipToGroupEnd()
            }
            Unit
        }
    }
}
