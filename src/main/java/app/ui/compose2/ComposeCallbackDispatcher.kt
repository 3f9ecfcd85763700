/*
 * Routes a two-argument call to one of four behaviours chosen by kind, casting owner and both
 * arguments to the types that branch expects. Kind 0 and the final branch treat p1 as a Composer
 * and p2 as its changed flags, and emit UI. Kind 0 wraps content built from an
 * AuthorBlockViewHolder in LitresTheme, and the final branch lays out the offline banner of an
 * OfflineModeView. Kinds 1 and 2 are plain click handlers that forward to a navigator or to a
 * fragment's view model. If kind, owner and argument types do not match, the first failing cast
 * throws ClassCastException before any UI or navigation work happens.
 */
package app.ui.compose2

import androidx.compose.animation.core.d1_2
import androidx.compose.animation.MeasurePolicyAndLocalsSetter
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.contextmenu.modifier.c_2
import androidx.compose.foundation.text.selection.e0_2
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import linkclick.LinkClickPointerHandler
import ru.calvovel.android.analytics.di.EditorialBookSource
import ru.calvovel.android.audio.R
import ru.calvovel.android.bookcard.presentation.ui.recycler.authors.AuthorBlockViewHolder
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.utils.TextParts
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.backgroundAccentNew
import ru.calvovel.android.design.compose.color.contentOnSecondary
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.extensions.toAnnotatedStringWithActions
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.editorial.detail.ui.EditorialDetailFragment
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.support.presentation.MutableStateSetter
import ru.calvovel.android.ui.views.OfflineModeView

/**
 * Composable content and click callbacks of several screens; [kind] selects which one [owner] belongs to.
 */
class ComposeCallbackDispatcher(
    @JvmField val owner: Any,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Any kind other than 0, 1 or 2, including negative values, falls to the offline-banner
     * branch, and every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
                owner as AuthorBlockViewHolder
    p1 as Composer
    p2 as Int
                // (p2 and 3) != 2 is true when the low two bits of the changed flags say an input
                // may have changed. The composer weighs that together with p2 and 1 to decide
                // whether the body runs or the group is skipped with its previous output kept.
                if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                    // Start and end are both guarded by isTraceInProgress, so a trace section is
                    // either opened and closed or not touched at all. The string only labels the
                    // section.
                    if (isTraceInProgress()) {
                        traceEventStart(-1066690349, p2, -1, "ru.calvovel.android.bookcard.presentation.ui.recycler.authors.AuthorBlockViewHolder.<anonymous>.<anonymous> (AuthorBlockViewHolder.kt:26)")
                    }
                    // The theme receives its content as a remembered composable lambda built from
                    // owner, so the content keeps its identity across recompositions instead of
                    // being rebuilt each time.
                    LitresTheme(
                        false, null,
                        rememberComposableLambda(292298886, true, e0_2(owner, 1), p1, 54), p1, 384, 3
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping leaves everything this group emitted earlier in place unchanged.
                    p1.skipToGroupEnd()
                }
                Unit
            }
        1 -> {
                owner as ComposeFeatureNavigator
    p1 as ArtSliderTileItem
    p2 as Int
                // The current screen is popped or closed first, and only then is the external
                // screen opened with a value built from the tapped slider tile p1.
                owner.popBackStackOrClose()
                owner.showExternal(c_2(p1, 9))
                Unit
            }
        2 -> {
                owner as EditorialDetailFragment
    p1 as Long
    p2 as Boolean
                // The id and flag are forwarded unchanged, and the source is fixed to ART for
                // every call that reaches this branch.
                owner.getViewModel().onArtClick(p1, p2, EditorialBookSource.ART)
                Unit
            }
        else -> {
                owner as OfflineModeView
    p1 as Composer
    p2 as Int
                if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1334249836,
                            p2,
                            -1,
                            "ru.calvovel.android.ui.views.OfflineModeView.setupView.<anonymous>.<anonymous> (OfflineModeView.kt:57)"
                        )
                    }
                    // The last word of the message becomes the download link, the rest stays plain text.
                    val words =
                        stringResource(R.string.offline_alert_no_internet, p1, 6)
                            .split(" ")
                    // split always returns at least one element, so last() cannot throw. For "No
                    // connection. Download" the link is "Download" and join is "No connection.". A
                    // message without spaces gives an empty join and uses the whole message as the
                    // link.
                    val string2 = words.last()
                    val join = words.dropLast(1).joinToString(" ")
                    // Remembered values are read slot by slot in call order, so the remember
                    // blocks in this branch must keep their order between compositions. This state
                    // starts as null and is shared by the pointer handler and the text-layout
                    // callback below.
                    var textLayoutResultState =
                        p1.rememberedValue()
                    if (textLayoutResultState == Composer.Empty) {
                        textLayoutResultState =
                            mutableStateOf<TextLayoutResult?>(null)
                        p1.updateRememberedValue(textLayoutResultState)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val result: MutableState<TextLayoutResult?> =
                        textLayoutResultState as MutableState<TextLayoutResult?>
                    // The parts are text, one space, then the link, which puts back the single
                    // space that split removed before the last word.
                    val text = TextParts.Text(join)
                    val space = TextParts.Text(" ")
                    // The link callback is created on first composition and reused afterwards;
                    // unlike the pointer handler, it is not rebuilt when owner changes.
                    var onLinkClick = p1.rememberedValue()
                    if (onLinkClick == Composer.Empty) {
                        onLinkClick = d1_2(18)
                        p1.updateRememberedValue(onLinkClick)
                    }
                    // The link colour is resolved from the theme on each composition and passed on
                    // as an ARGB int.
                    @Suppress("UNCHECKED_CAST")
                    val parts = listOf(
                        text,
                        space,
                        TextParts.Link(
                            string2,
                            "go_to_download",
                            onLinkClick as (String) -> Unit,
                            false,
                            MaterialTheme.colorScheme.accentBlueContent
                                .toArgb()
                        )
                    )
                    // The parts become one annotated string, and both the pointer handler and
                    // pointerInput below are keyed on it.
                    val annotatedStringWithActions = parts.toAnnotatedStringWithActions()
                    val fillMaxWidth =
                        Modifier
                            .testTag("OFFLINE_MODE_VIEW_ROOT_TAG")
                            .fillMaxWidth()
                    // Clip comes before background, so the fill gets the 12 dp rounded top
                    // corners. Padding comes after background, so the coloured area also covers
                    // the 12 dp top and bottom padding.
                    val rowModifier = fillMaxWidth
                        .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                        .background(MaterialTheme.colorScheme.backgroundAccentNew)
                        .padding(top = 12.dp, bottom = 12.dp)
                    // Children are centred horizontally in the full-width row and aligned to its
                    // top.
                    val measurePolicy = rowMeasurePolicy(Arrangement.Center, Alignment.Top, p1, 6)
                    val compositeKeyHash = currentCompositeKeyHashCode.hashCode()
                    val localMap = p1.currentCompositionLocalMap
                    val materializedModifier = p1.materializeModifier(rowModifier)
                    val constructor = ComposeUiNode.Constructor
                    if (p1.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    // A node is created only while inserting; on recomposition the existing row
                    // node is reused. endNode further down closes it after all children have been
                    // emitted.
                    p1.startReusableNode()
                    if (p1.inserting) {
                        p1.createNode(constructor)
                    } else {
                        p1.useNode()
                    }
                    // The updater writes properties onto the row node that was just created or
                    // reused.
                    val updater = Updater<ComposeUiNode>(p1)
                    // Shared helpers that store the measure policy, composition locals and key hash on the row node.
                    MeasurePolicyAndLocalsSetter.c(ComposeUiNode.Companion, p1, measurePolicy, p1, localMap)
                    // The materialized modifier is set on the node together with the composite key
                    // hash.
                    updater.set(
                        materializedModifier,
                        androidx.compose.animation.CompositeKeyHashUpdater.f(ComposeUiNode.Companion, p1, compositeKeyHash, p1)
                    )
                    val instance = RowScopeInstance
                    val iconModifier = Modifier.testTag("OFFLINE_MODE_VIEW_ICON_TAG")
                    // The row's children are this icon, a 10 dp spacer and the message text, in
                    // that order.
                    Icon(
                        ImageVector.vectorResource(R.drawable.ic_offline_mode, p1, 54),
                        null,
                        iconModifier,
                        MaterialTheme.colorScheme.contentOnSecondary,
                        p1,
                        432,
                        0
                    )
                    instance.LitresSpacer(10.dp, p1, 54)
                    // The caption style is copied with the primary content colour and medium
                    // weight; the shared style itself is left unchanged.
                    val style = LitresTextStyles.capture.copy(
                        color = MaterialTheme.colorScheme.contentPrimary,
                        fontWeight = FontWeight.Medium
                    )
                    val textModifier = Modifier.testTag("OFFLINE_MODE_VIEW_TEXT_TAG")
                    // The infix or evaluates both calls without short-circuiting, so each change
                    // check always reads its own slot. The handler is rebuilt when either the
                    // annotated text or the owner instance changes.
                    val linkInputChanged =
                        p1.changed(annotatedStringWithActions) or p1.changedInstance(owner)
                    // A new LinkClickPointerHandler gets the layout state, the current text and
                    // owner; in every other case the remembered one is reused.
                    var pointerHandler = p1.rememberedValue()
                    if (linkInputChanged || pointerHandler == Composer.Empty) {
                        pointerHandler = LinkClickPointerHandler(result, annotatedStringWithActions, owner)
                        p1.updateRememberedValue(pointerHandler)
                    }
                    // pointerInput is keyed on the annotated text, so its input handling restarts
                    // whenever the text changes.
                    val clickableModifier = textModifier.pointerInput(
                        annotatedStringWithActions,
                        pointerHandler as PointerInputEventHandler
                    )
                    // The layout callback is built once around result, the same state object
                    // passed to the pointer handler, so both work on one shared value.
                    var onTextLayout = p1.rememberedValue()
                    if (onTextLayout == Composer.Empty) {
                        onTextLayout = MutableStateSetter(1, result)
                        p1.updateRememberedValue(onTextLayout)
                    }
                    // BasicText shows the annotated message with the clickable modifier and
                    // reports layouts through the remembered callback.
                    @Suppress("UNCHECKED_CAST")
                    BasicText(
                        annotatedStringWithActions,
                        clickableModifier,
                        style,
                        onTextLayout as (TextLayoutResult) -> Unit,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        null,
                        p1,
                        3072,
                        0,
                        2032
                    )
                    // Closes the row node opened by startReusableNode; the start and end calls
                    // must stay paired.
                    p1.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping keeps the banner from the previous composition unchanged.
                    p1.skipToGroupEnd()
                }
                Unit
            }
    }


}
