/*
 * Bundles one-argument callbacks selected by a kind number, each casting its captured payload and
 * its input before acting. Most branches write the input into a state, ref, semantics receiver or
 * inspector, or forward it to a navigator, tooling clock or adapter listener, and return Unit; the
 * text-layout and NavEntry branches return a Boolean instead. Private members of
 * TextAnnotatedStringNode, TagsAndGenresDelegateAdapter and AnimationSearch are read through the
 * reflective extension properties at the end of the file, which look the member up again on every
 * access.
 */
package androidx.compose.foundation.layout

import androidx.compose.animation.core.Transition
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.foundation.text.modifiers.MultiParagraphLayoutCache
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.tooling.animation.AnimationSearch
import androidx.compose.ui.tooling.animation.PreviewAnimationClock
import androidx.compose.ui.tooling.animation.search.AnimatedContentSearchInfo
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavEntry
import kotlin.jvm.internal.Ref
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.models.genre.GenreModel
import ru.calvovel.android.tags.TagsAndGenresDelegateAdapter
import ru.calvovel.android.user.mybooks.navigator.showBookBecamePaidDialogNavGraph

/**
 * Single-argument callback whose behaviour is selected by [kind]; [payload] is the captured value.
 */
@Suppress("UNCHECKED_CAST")
class LayoutCallbackDispatcher(
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    override operator fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val values = payload as PaddingValues
            val info = input as InspectorInfo
            // Reports the padding to layout inspection under the name padding, with the whole
            // PaddingValues as a single property.
            info.name = "padding"
            info.properties["paddingValues"] = values
            Unit
        }
        1 -> {
            val state = payload as MutableState<Any>?
            val list = input as List<Any>
            // A null state makes this a no-op; otherwise the list replaces the previous value
            // outright.
            state?.value = list
            Unit
        }
        2 -> {
            val actions = payload as List<CustomAccessibilityAction>
            val receiver = input as SemanticsPropertyReceiver
            receiver.customActions = actions
            Unit
        }
        3 -> {
            val ref = payload as Ref.ObjectRef<Any?>
            val subject = input as String
            // Stores the string in the shared ref so the code that created the ref can read it
            // after this runs.
            ref.element = subject
            Unit
        }

        4 -> {
            val node = payload as TextAnnotatedStringNode
            val mutableList = input as MutableList<Any?>
            // Uses the cached layout only if one has been computed. Its layout input is rebuilt
            // with the node's style merged with the override colour, or Color.Unspecified when
            // there is none, while the text, constraints and other inputs stay as measured.
            val r: TextLayoutResult? = node.layoutCache.layoutOrNull?.let { layout ->
                layout.copy(
                    layoutInput = TextLayoutInput(
                        text = layout.layoutInput.text,
                        style = node.style.merge(color = node.overrideColor?.invoke() ?: Color.Unspecified),
                        placeholders = layout.layoutInput.placeholders,
                        maxLines = layout.layoutInput.maxLines,
                        softWrap = layout.layoutInput.softWrap,
                        overflow = layout.layoutInput.overflow,
                        density = layout.layoutInput.density,
                        layoutDirection = layout.layoutInput.layoutDirection,
                        fontFamilyResolver = layout.layoutInput.fontFamilyResolver,
                        constraints = layout.layoutInput.constraints
                    ),
                )
            }
            if (r != null) {
                mutableList.add(r)
            }
            // Returns true when a result was appended to the list and false when no layout existed
            // yet.
            r != null
        }

        5 -> {
            val navigator = payload as ComposeFeatureNavigator
            val featurePageContract = input as EntryProviderScope<androidx.navigation3.runtime.NavKey>
            // Registers the destinations from showBookBecamePaidDialogNavGraph on this entry
            // provider scope, handing it the captured navigator.
            featurePageContract.showBookBecamePaidDialogNavGraph(navigator)
            Unit
        }

        6 -> {
            val search = payload as AnimationSearch
            val initialiser = input as Transition<*>
            // The clock field holds a provider, so each call fetches the current
            // PreviewAnimationClock before tracking the transition.
            search.clock.invoke().trackAnimatedContent(initialiser)
            Unit
        }

        7 -> {
            val currentKey = payload as NavEntry<*>
            val key = input as NavEntry<*>
            // Two entries match when their content keys are equal, whether or not the entries
            // themselves are the same object.
            key.contentKey == currentKey.contentKey
        }

        else -> {
            val adapter = payload as TagsAndGenresDelegateAdapter
            val genre = input as GenreModel
            // Routes the tapped genre to the adapter's listener, which is read by reflection on
            // each call.
            adapter.listener.onGenreClick(genre)
            Unit
        }
    }
}

/** TextAnnotatedStringNode's private layout cache, by reflection. */
private val TextAnnotatedStringNode.layoutCache: MultiParagraphLayoutCache
    get() = TextAnnotatedStringNode::class.java.getDeclaredMethod("getLayoutCache").apply { isAccessible = true }.invoke(this) as MultiParagraphLayoutCache

/** TextAnnotatedStringNode's private text style, by reflection. */
private val TextAnnotatedStringNode.style: TextStyle
    get() = TextAnnotatedStringNode::class.java.getDeclaredField("style").apply { isAccessible = true }.get(this) as TextStyle

/** TextAnnotatedStringNode's private color override, by reflection. */
private val TextAnnotatedStringNode.overrideColor: ColorProducer?
    get() = TextAnnotatedStringNode::class.java.getDeclaredField("overrideColor").apply { isAccessible = true }.get(this) as ColorProducer?

/** TagsAndGenresDelegateAdapter's private click listener, by reflection. */
private val TagsAndGenresDelegateAdapter.listener: TagsAndGenresDelegateAdapter.Listener
    get() = TagsAndGenresDelegateAdapter::class.java.getDeclaredField("listener").apply { isAccessible = true }
        .get(this) as TagsAndGenresDelegateAdapter.Listener

/** AnimationSearch's private preview clock provider, by reflection. */
@Suppress("UNCHECKED_CAST")
private val AnimationSearch.clock: () -> PreviewAnimationClock
    get() = AnimationSearch::class.java.getDeclaredField("clock").apply { isAccessible = true }.get(this) as () -> PreviewAnimationClock

/** Tracks an AnimatedContent transition as the served tooling does (AnimatedContentSearchInfo). */
private fun PreviewAnimationClock.trackAnimatedContent(transition: Transition<*>) {
    // Wraps the transition in AnimatedContentSearchInfo so the clock tracks it as animated
    // content.
    trackComposeAnimation(AnimatedContentSearchInfo(transition))
}
