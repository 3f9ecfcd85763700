package androidx.compose.foundation.lazy

import android.app.Activity
import androidx.compose.foundation.lazy.layout.TwoCaptureCaseFunction0
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.adaptive.layout.DragToResizeState
import androidx.compose.material3.adaptive.layout.DragToResizeState.State
import androidx.compose.material3.adaptive.layout.internal.DelegableSemanticsPropertyReceiver
import androidx.compose.material3.adaptive.layout.internal.Strings
import androidx.compose.material3.adaptive.layout.internal.getString
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.stateDescription
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.window.embedding.ActivityFilter
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.InstallStatus
import ru.calvovel.android.core.models.domain.ContentType
import ru.calvovel.android.inappupdate.inappupdate.InAppUpdateManagerGoogleImpl
import ru.calvovel.android.shared.homepage.ui.holders.art.ArtSliderViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.genre.GenreHolderViewModel
import ru.calvovel.android.shared.homepage.ui.holders.renrimex.SwitchableArtSliderViewHolderViewModel
import ru.calvovel.android.shared.homepage.ui.holders.renrimex.compose.SwitchableArtSliderBlockSwitchableArtSliderBlockLambdaInlinedOnDisposeClosure1x0x1
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.subsciption.freeze.presentation.FreezeSubscriptionCallbacks
import ru.calvovel.android.subscription.ui.PaperOfferFragment
import rx.SingleSubscriber

/**
 * Dispatches on kind to one fixed action. Each branch casts target and p1 to the types it needs,
 * so a mismatched pair throws ClassCastException. Any kind not listed, negative ones included,
 * falls to the last branch.
 */
class TargetKindDispatchFunction(
    val target: Any,
    val kind: Int,
) :
    Function1<Any?, Any?>  {
    override fun invoke(p1: Any?): Any? {

        return when (kind) {
            0 -> with(target as LazyListMeasuredItemProvider) {

                getAndMeasure(p1 as Int)

            }
            1 -> with(target as TextFieldSelectionManager) {

                p1 as Offset
                // p1 is cast only to check its type. The offset itself is ignored.
                showSelectionToolbar()
                Unit

            }
            2 -> with(target as ArrayList<Placeable>) {

                p1 as PlacementScope
                var x = 0
                // Lays children out left to right with no gaps. For widths 10 and 20 they go at x
                // = 0 and x = 10. An empty list places nothing.
                for (i in 0 until size) {
                    val placeable = get(i)
                    with(p1) { placeable.placeRelative(x, 0) }
                    x += placeable.width
                }
                Unit

            }
            3 -> with(target as Placeable) {

                p1 as PlacementScope
                val placeable = this
                with(p1) { placeable.place(0, 0) }
                Unit

            }
            4 -> with(target as DragToResizeState) {

                p1 as DelegableSemanticsPropertyReceiver
                // A click cycles Expanded to Collapsed to Default and back to Expanded. Any other
                // state also goes to Expanded.
                val stateOnClick = when (state) {
                    State.Expanded -> State.Collapsed
                    State.Collapsed -> State.Default
                    else -> State.Expanded
                }

                // The click label names the state the click leads to. The state description
                // further down names the current state.
                p1.onClick(
                    label = p1.getString(
                        when (stateOnClick) {
                            State.Expanded -> Strings.dragToResizeClickToExpandDescription
                            State.Collapsed -> Strings.dragToResizeClickToCollapseDescription
                            else -> Strings.dragToResizeClickToPartiallyExpandDescription
                        }
                    ),
                    action = TwoCaptureCaseFunction0(2, this, stateOnClick) as () -> Boolean
                )

                // Set state description which describes the current state. For example "collapsed",
                // "expanded".
                p1.stateDescription =
                    p1.getString(
                        when (state) {
                            State.Expanded -> Strings.dragToResizeExpandedStateDescription
                            State.Collapsed -> Strings.dragToResizeCollapsedStateDescription
                            else -> Strings.dragToResizePartiallyExpandedStateDescription
                        }
                    )
                Unit

            }
            5 -> with(target as Collection<*>) {

                p1 as MutableList<Any?>
                // Mutates p1 in place and returns whether anything was removed.
                p1.retainAll(this)

            }
            6 -> with(target as Set<ActivityFilter>) {

                p1 as Activity
                // False for an empty filter set.
                any { it.matchesActivity(p1) }

            }
            7 -> with(target as String) {

                p1 as SQLiteConnection
                // The target string is bound to the only placeholder.
                val count = p1.prepare("UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?").use { stmt ->
                    stmt.bindText(1, this)
                    stmt.step()
                    // Read before use closes the statement, so the count belongs to this UPDATE.
                    getTotalChangedRows(p1)
                }
                count

            }
            8 -> with(target as SwitchableArtSliderViewHolderViewModel) {

                SwitchableArtSliderBlockSwitchableArtSliderBlockLambdaInlinedOnDisposeClosure1x0x1(this)

            }
            9 -> with(target as InAppUpdateManagerGoogleImpl) {

                p1 as AppUpdateInfo
                // Any other install status does nothing, so completion is only requested once the
                // download is in.
                if (p1.installStatus() == InstallStatus.DOWNLOADED) {
                    installUpdate()
                }
                Unit

            }
            10 -> with(target as SingleSubscriber<Any?>) {

                onError(p1 as Throwable)

            }
            11 -> with(target as ArtSliderViewHolder) {

                p1 as ArtSliderTileItem
                viewModel.onFavouriteToggleClick(
                    p1,
                    homeTab.sourceInternal,
                    null,
                    contentBlock.contentUrl
                )
                Unit

            }
            12 -> with(target as GenreHolderViewModel) {

                p1 as ArtSliderTileItem
                onLongTap(
                    p1,
                    ContentType.NONE,
                    null
                )
                Unit

            }
            13 -> with(target as FreezeSubscriptionCallbacks) {

                p1 as Throwable
                // The error value is ignored. Every failure just closes.
                onCloseClick()
                Unit

            }
            else -> with(target as PaperOfferFragment) {

                p1 as String
                customTabsOpen.invoke(p1)
                Unit

            }
        }
    }
}
