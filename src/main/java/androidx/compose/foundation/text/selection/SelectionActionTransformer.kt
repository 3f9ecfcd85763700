/*
 * Holds eleven single-argument callbacks in one class, chosen by callbackId. callbackArgsId is the
 * captured value, the argument is cast anew in each branch, and the branch result is returned as
 * Any?. The branches cover selection cleanup, default link styling, pane motion offsets and
 * Room-style queries. They also cover text layout for a simple text node, navigation graph
 * registration, animation tracking, view-model state updates, profile view visibility, a list
 * lookup and Compose content. Ids 0 to 10 each have a branch, and every other id toggles the
 * show-title setting.
 */
package androidx.compose.foundation.text.selection

import android.view.View
import androidx.compose.animation.core.DecayAnimation
import androidx.compose.foundation.layout.ComposableContentLambda
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode
import androidx.compose.material3.adaptive.layout.PaneScaffoldMotionDataProvider
import androidx.compose.material3.adaptive.layout.slideInFromRightOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.tooling.animation.AnimationSearch
import androidx.navigation3.runtime.EntryProviderScope
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.update
import ru.calvovel.android.attachmail.AttachUserMailState
import ru.calvovel.android.attachmail.presentation.edit.EditMailViewModel
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.db.room.authorsubscription.AuthorSubscriptionDao_Impl
import ru.calvovel.android.core.models.room.AuthorSubscriptionEntity
import ru.calvovel.android.profile.presentation.profile.LitresSubscriptionState
import ru.calvovel.android.profile.presentation.profile.ProfileFragment
import ru.calvovel.android.profile.presentation.profile.SubscriptionVisibilityState
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction
import ru.calvovel.android.recommendationssurvey.presentation.recommendationsSurveyNavGraph
import ru.calvovel.android.sequence.ui.stateholders.NewestArtData
import ru.calvovel.android.shared.homepage.ui.holders.promoblock.PromoBlockArtSliderViewHolder
import ru.calvovel.android.slider.databinding.StoreMainTabExtendedBooksListBinding

/**
 * Single-argument callback whose behaviour is chosen by [callbackId].
 */
class SelectionActionTransformer(
    @JvmField val callbackArgsId: Any?,
    @JvmField val callbackId: Int
) : (Any?) -> Any? {

    /**
     * Several branches return values instead of Unit: the restyled range for 1, an offset for 2, a
     * list for 3, a Boolean for 4 and a hub id for 9.
     */
    override fun invoke(action: Any?): Any? = when (callbackId) {

        0 -> {
            val manager = callbackArgsId as SelectionManager
            val selectableId = action as Long
            // Hide the handles of a selectable that went away
            if (selectableId == manager.selection?.start?.selectableId) {
                manager.q.value = null
            }
            // Start and end are checked separately because they can lie in different selectables;
            // when both lie in this one, both q and r are cleared.
            if (selectableId == manager.selection?.end?.selectableId) {
                manager.r.value = null
            }
            // d runs only when the registrar still holds a subselection for this id.
            if (selectableId in manager.a.subselections) {
                manager.d()
            }
            Unit
        }
        1-> {
            // Applies the default link styles to links that have none
            val styles = callbackArgsId as TextLinkStyles
            var range = action as AnnotatedString.Range<out AnnotatedString.Annotation>
            val item: AnnotatedString.Annotation = range.item
            // A Url link that already has styles, or any other annotation kind, falls through the
            // else branch and is returned unchanged.
            if (item is LinkAnnotation.Url && item.styles == null) {
                (range as AnnotatedString.Range<LinkAnnotation.Url>).copy(item = item.copy(styles = styles))
            } else {
                if (item is LinkAnnotation.Clickable && item.styles == null) {
                    // Only the item is replaced; the copied range keeps its start, end and tag.
                    range = (range as AnnotatedString.Range<LinkAnnotation.Clickable>)
                        .copy(item = item.copy(styles = styles))
                }
                range
            }
        }
        2-> {
            val provider = callbackArgsId as PaneScaffoldMotionDataProvider<*>
            action as Int
            // The Int argument is not used for the result; the provider's right slide-in offset is
            // returned.
            provider.slideInFromRightOffset
        }
        3 -> {
            val dao = callbackArgsId as AuthorSubscriptionDao_Impl
            val connection = action as SQLiteConnection
            val statement = connection.prepare("SELECT * FROM authorSubscription")
            try {
                // getColumnIndexOrThrow throws if the statement has no column of that name, before
                // any row is read.
                val idIndex = getColumnIndexOrThrow(statement, "_id")
                val authorNameIndex = getColumnIndexOrThrow(statement, "author_name")
                val subscriptionTypeIndex = getColumnIndexOrThrow(statement, "subscription_type")
                val list = ArrayList<AuthorSubscriptionEntity>()
                // Each step reads one row; an empty table gives an empty list.
                while (statement.step()) {
                    val id = statement.getText(idIndex)
                    val authorName = statement.getText(authorNameIndex)
                    val subscriptionType = statement.getText(subscriptionTypeIndex)
                    // The stored subscription_type text is turned into the entity's type by the
                    // DAO's converter.
                    val type = dao.subscriptionTypeConverter.fromStringToAuthorSubscriptionType(subscriptionType)
                    list.add(AuthorSubscriptionEntity(id, authorName, type))
                }
                list
            } finally {
                statement.close()
            }
        }

        4-> {
            val node = callbackArgsId as TextStringSimpleNode
            val textLayoutResults = action as MutableList<TextLayoutResult>
            val cache = node.b()
            val style = node.p
            val overrideColor = node.v
            // The style taken from p is merged with the color from the lambda v, or
            // Color.Unspecified when v is null; the cache builds a layout from that style, and the
            // result may be null.
            val layout = cache.slowCreateTextLayoutResultOrNull(
                style.merge(color = overrideColor?.invoke() ?: Color.Unspecified)
            )
            if (layout != null) {
                textLayoutResults.add(layout)
            }
            // True means a layout was produced and appended; false leaves the list untouched.
            layout != null
        }
        5-> {
            // Registers the recommendations-survey navigation entries into the given scope with
            // the captured navigator.
            val navigator = callbackArgsId as ComposeFeatureNavigator
            (action as EntryProviderScope<androidx.navigation3.runtime.NavKey>).recommendationsSurveyNavGraph(navigator)
            Unit
        }
        6-> {
            val search = callbackArgsId as AnimationSearch
            // Uses the same clock lookup as the target-based case, but hands the decay animation
            // to trackDecayAnimations.
            search.a.invoke().trackDecayAnimations(action as DecayAnimation<*, *>)
            Unit
        }
        7-> {
            val viewModel = callbackArgsId as EditMailViewModel
            val value = action as Int
            // update re-runs the lambda if the state changes at the same time, so only
            // inputMailState is replaced and the other fields of the latest state are kept; the
            // Int goes into the TooManyRequests failure.
            viewModel.uiState.update { state ->
                state.copy(inputMailState = AttachUserMailState.InputMail.Failure.TooManyRequests(value))
            }
            Unit
        }
        8 -> {
            val fragment = callbackArgsId as ProfileFragment
            val state = action as SubscriptionVisibilityState
            // The first view follows the state's Boolean flag directly.
            fragment.binding.newProfileBelverex.visibility =
                if (state.belverexVisible) View.VISIBLE else View.GONE
            // Both subscription views depend on the same state value: Landing shows the landing
            // text and hides management, Cabinet does the reverse, and any other value hides both.
            fragment.binding.tvNewProfileSubscriptionLanding.visibility =
                if (state.litresSubscriptionState == LitresSubscriptionState.Landing) View.VISIBLE else View.GONE
            fragment.binding.tvNewSubscriptionManagement.visibility =
                if (state.litresSubscriptionState != LitresSubscriptionState.Cabinet) View.GONE else View.VISIBLE
            Unit
        }
        // The Int is a position in the list; one outside its bounds throws, otherwise the tile's
        // hubId is returned.
        9 -> (callbackArgsId as ImmutableList<NewestArtData>)[action as Int].artSliderTileItem.hubId
        10-> {
            val holder = callbackArgsId as PromoBlockArtSliderViewHolder
            val binding = action as StoreMainTabExtendedBooksListBinding
            // The composable lambda wraps ComposableContentLambda built from the holder and 4, and
            // it is set as the ComposeView's content each time this branch runs.
            binding.composeView.setContent(
                composableLambdaInstance(325830883, true, ComposableContentLambda(holder, 4))
                    as @Composable () -> Unit
            )
            Unit
        }
        else -> {
            val settingsAction = callbackArgsId as (SettingsAction) -> Unit
            val isChecked = action as Boolean
            // Any id not matched above ends here and sends the Boolean as the new show-title
            // state.
            settingsAction(SettingsAction.ToggleShowTitle(isChecked))
            Unit
        }

    }

}
