/*
 * Gathers small one-argument callbacks behind one class. caseId picks the callback, and receiver
 * and p1 are cast to the types that case needs, so a wrong pairing fails with a
 * ClassCastException. Case 0 is the scroll-delta consumer that TextFieldScrollModifierFactory
 * remembers and passes to rememberScrollableState. The other cases forward to a member of receiver
 * or p1 and return Unit or the value produced. The private helpers at the end do three jobs: they
 * reach a private magnifier size state by reflection, cancel a channel with a
 * CancellationException, and map a SelectionType to its group type for case 10.
 */
package androidx.compose.foundation.text

import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.material3.SliderState
import androidx.compose.material3.adaptive.layout.slideOutToRightOffset
import androidx.compose.material3.adaptive.layout.PaneScaffoldMotionDataProvider
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.navigation3.runtime.EntryProviderScope
import androidx.work.impl.WorkDatabase

import java.util.UUID


import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.ReceiveChannel

import ru.calvovel.android.collections.data.SelectionRepositoryImpl
import ru.calvovel.android.collections.domain.models.SelectionType
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.models.ProfileBannerDomain
import ru.calvovel.android.core.models.Story
import ru.calvovel.android.core.utils.extensions.capitalizeString
import ru.calvovel.android.customdebug.bigreport.createBigReadReportNavGraph
import ru.calvovel.android.network.foundation.models.collection.SelectionGroupTypeData
import androidx.compose.runtime.MutableState
import ru.calvovel.android.design.compose.components.LitresSearchFieldCallbacks
import ru.calvovel.android.profile.presentation.profile.ProfileFragment
import ru.calvovel.android.shared.homepage.databinding.ItemListEditorialCollectionBinding
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockEditorialCollection
import ru.calvovel.android.shared.homepage.ui.holders.banner.BannerItemViewModel
import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.model.ArtContent

/**
 * One-argument function whose action on [receiver] is selected by [caseId].
 */
internal class ScrollerPositionCaseFunction1(val receiver: Any?, val caseId: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                val scrollerPosition = receiver as TextFieldScrollerPosition
                val delta = p1 as Float
                // Case 0 clamps the requested delta so that offset stays within 0..maximum, and
                // returns the amount actually applied. With offset 30 and maximum 100, a delta of
                // 50 gives 50, a delta of 90 gives 70 and a delta of -40 gives -30.
                val newPosition = scrollerPosition.offset + delta
                val sign = if (newPosition > scrollerPosition.maximum) {
                    scrollerPosition.maximum - scrollerPosition.offset
                } else if (newPosition < 0f) {
                    -scrollerPosition.offset
                } else {
                    delta
                }
                // Returning the applied part rather than the requested delta tells the scrollable
                // state how much of the scroll was consumed.
                scrollerPosition.offset += sign
                sign
            }
            1 -> {
                val magnifierNode = receiver as TextFieldMagnifierNodeImpl28
                val it = p1 as DpSize
                // Density is read from the node's composition local, so the conversion follows the
                // current density.
                val density = magnifierNode.currentValueOf(LocalDensity)
                val intSize = with(density) {
                    IntSize(it.width.roundToPx(), it.height.roundToPx())
                }
                // Stores the rounded pixel size in the node's private magnifier size state,
                // reached through the u property below.
                magnifierNode.u.value = intSize
                Unit
            }
            2 -> {
                val selectionManager = receiver as SelectionManager
                val it = p1 as FocusState
                // The selection is released only on losing focus, that is, when the manager was
                // focused and the new state is not. The flag is updated afterwards so that this
                // check sees the old value.
                if (!it.hasFocus && selectionManager.hasFocus) {
                    selectionManager.onRelease()
                }
                selectionManager.hasFocus = it.hasFocus
                Unit
            }
            3 -> {
                val widthState = receiver as MutableIntState
                val it = p1 as IntSize
                val width = it.width
                // Only the width is kept; the height of the measured size is not stored.
                widthState.intValue = width
                Unit
            }
            4 -> {
                val sliderState = receiver as SliderState
                val offset = p1 as Offset?
                sliderState.dispatchRawDelta(0f)
                // The slider's gesture end callback runs after a zero delta has been dispatched.
                sliderState.gestureEndAction.invoke()
                Unit
            }
            5 -> {
                val props = receiver as PaneScaffoldMotionDataProvider<*>
                val width = p1 as Int
                // Returns the slide-out-to-right offset from these motion data.
                props.slideOutToRightOffset
            }
            6 -> {
                val id = receiver as UUID
                val db = p1 as WorkDatabase
                // Looks up the work record by the string form of its id. The result is null when
                // no record exists; otherwise the record is converted to a WorkInfo.
                db.workSpecDao().getWorkStatusPojoForId(id.toString())?.toWorkInfo()
            }
            7 -> {
                val event = receiver as UserEvent.BiblioEvent
                val content = p1 as ArtContent
                event
            }
            8 -> {
                val receiveChannel = receiver as ReceiveChannel<*>
                val cause = p1 as Throwable?
                receiveChannel.cancelConsumed(cause)
                Unit
            }
            9 -> {
                val navigator = receiver as ComposeFeatureNavigator
                val scope = p1 as EntryProviderScope<androidx.navigation3.runtime.NavKey>
                // Registers the report navigation entries on the given entry provider scope, using
                // navigator.
                scope.createBigReadReportNavGraph(navigator)
                Unit
            }
            10 -> {
                val type = receiver as SelectionType
                val url = p1 as String
                // Case 10 matches a request url against a selection type. A url without the
                // collections path never matches. Types with no group type match every collections
                // url, and the other types also need their group type's text in the url.
                if (url.contains("foundation/api/collections")) {
                    val groupType = toGroupTypeData(type)
                    groupType == null || url.contains(groupType.type)
                } else {
                    false
                }
            }
            11 -> {
                val callbacks = receiver as ru.calvovel.android.design.compose.components.LitresSearchFieldCallbacks
                p1 as KeyboardActionScope
                val onImeActionClick = callbacks.onImeActionClick
                // The IME action callback is optional, and nothing happens when it is null.
                onImeActionClick?.invoke()
                Unit
            }
            12 -> {
                val fragment = receiver as ProfileFragment
                val bannerDomain = p1 as ProfileBannerDomain
                // Asks the fragment's view model to close the given banner.
                fragment.viewModel.onCloseBanner(bannerDomain)
                Unit
            }
            13 -> {
                // Reports to the view model that the banner image with this id has loaded.
                val imageId = p1 as Int
                (receiver as BannerItemViewModel).bannerImageLoaded(imageId)
                Unit
            }
            14 -> {
                val collection = receiver as ContentBlockEditorialCollection
                val binding = (p1 as ItemListEditorialCollectionBinding)
                // The button shows the collection title after it passes through capitalizeString.
                binding.listTitleButton.text = (
                (collection.title)
                ).capitalizeString()
                Unit
            }
            15 -> {
                val stories = receiver as ImmutableList<Story>
                val index = p1 as Int
                // Returns the id of the story at index; an index outside the list throws.
                stories.get(index).id
            }
            else -> {
                (receiver as MutableMap<Any?, Any?>).remove(p1)
                Unit
            }
        }
    }

    /**
     * Builds the case 10 matcher for type.
     */
    constructor(repository: SelectionRepositoryImpl, type: SelectionType) : this(type, 10)
}

/** TextFieldMagnifierNodeImpl28's private magnifier size state, by reflection. */
@Suppress("UNCHECKED_CAST")
private val TextFieldMagnifierNodeImpl28.u: MutableState<IntSize>
    get() = TextFieldMagnifierNodeImpl28::class.java.getDeclaredField("magnifierSize\$delegate").apply { isAccessible = true }
        .get(this) as MutableState<IntSize>

/** Private copy of kotlinx.coroutines' internal ReceiveChannel.cancelConsumed. */
private fun ReceiveChannel<*>.cancelConsumed(cause: Throwable?) {
    // A cause that is already a CancellationException is passed on as is. Any other cause is
    // wrapped in a CancellationException with the consumer-failed message, and a null cause
    // cancels with no exception.
    cancel(cause?.let { it as? CancellationException ?: CancellationException("Channel was consumed, consumer had failed", it) })
}

/** Same mapping as SelectionRepositoryImpl's internal SelectionType.toDataModel(): only thematic and regular have a group type. */
private fun toGroupTypeData(type: SelectionType): SelectionGroupTypeData? = when (type) {
    // Only Thematic and Regular map to a group type. Every other type yields null, which case 10
    // treats as matching any collections url.
    SelectionType.Thematic -> SelectionGroupTypeData.THEMATIC
    SelectionType.Regular -> SelectionGroupTypeData.REGULAR
    is SelectionType.BookCard,
    is SelectionType.ByUrl,
    SelectionType.LandingSubscription -> null
}

/** The group type's url value (its toString). */
private val SelectionGroupTypeData.type: String
    get() = toString()
