/*
 * A single Function1 whose work is chosen by the integer type. Each branch casts the captured
 * values first and second, and the call argument p1, to the types that branch expects, then acts
 * on them. The branches place placeables in a row, build a SearchBarState, add author items to a
 * lazy list, hide a search screen, and follow a URL annotation at a text offset. Others build
 * player menu items, close when a sheet is hidden, react to a stories animation flag, or insert a
 * downloaded image entity. A type code paired with the wrong values throws at the first cast that
 * does not match.
 */
package androidx.compose.material3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.layout.ListItemKeyLambda
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.util.fastForEach
import androidx.sqlite.SQLiteConnection
import app.ui.authors.AuthorsListItemContent
import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.db.room.webtoon.DownloadedWebtoonImageDao_Impl
import ru.calvovel.android.core.models.room.DownloadedWebtoonImageDbEntity
import ru.calvovel.android.playerx.ui.player.compose.menu.buildPlayerMenuItems
import ru.calvovel.android.reader.readernew.additional.search.ReaderSearchScreenHost
import ru.calvovel.android.reader.readernew.additional.search.domain.model.SearchHit
import ru.calvovel.android.reader.readernew.ui.components.screen.ReaderScreenHost
import ru.calvovel.android.stories.ui.compose.StoriesViewModel
import app.compose.screens.ScreenActionLambda

/**
 * The types that first and second must have depend on type, so a wrong pairing only shows up when
 * invoke runs.
 */
class DispatchingLambda(
    val type: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any?> {
    /**
     * The opt-in is needed for the URL-annotation lookup in branch 4.
     */
    @OptIn(ExperimentalTextApi::class)
    override operator fun invoke(p1: Any?): Any? {
        return when (type) {
            0 -> {
                val placed = first as ArrayList<Placeable>
                val navigationIcon = second as List<Placeable>?
                val scope = p1 as Placeable.PlacementScope
                // This is the running x position, and it advances by each placed item's width.
                var x = 0
                with(scope) {
                    placed.fastForEach { placeable ->
                        placeable.placeRelative(x, 0)
                        // Example: widths 10 and 20 put the items at x 0 and 10, which leaves x at
                        // 30.
                        x += placeable.width
                    }
                    // Every navigation icon goes at the same final x, after all the items, because
                    // x is not advanced here; a null list places nothing.
                    navigationIcon?.fastForEach { placeable ->
                        placeable.placeRelative(x, 0)
                    }
                }
                Unit
            }

            1 -> {
                val last = first as AnimationSpec<Float>
                val actions = second as AnimationSpec<Float>
                val values = p1 as List<Float>
                // values[0] becomes the Animatable's starting value, so the list must hold at
                // least one element; the two specs are passed through unchanged.
                SearchBarState(
                    Animatable(
                        initialValue = values[0],
                        typeConverter = Float.Companion.VectorConverter
                    ),
                    last,
                    actions
                )
            }

            2 -> {
                val data = first as ImmutableList<*>
                val onFullTextClicked = second as (Any?) -> Unit
                val scope = p1 as LazyListScope
                // There is one item per element. Keys come from ListItemKeyLambda over the same
                // list, and each item's content is AuthorsListItemContent, which receives the list
                // and the click callback.
                scope.items(
                    count = data.size,
                    key = ListItemKeyLambda(data, 5),
                    itemContent = composableLambdaInstance(
                        171291986,
                        true,
                        AuthorsListItemContent(data, onFullTextClicked)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                Unit
            }

            3 -> {
                // The host is cast to ReaderSearchScreenHost but used only through its
                // ReaderScreenHost type.
                val launcherContact: ReaderScreenHost = first as ReaderSearchScreenHost
                val onResultClicked = second as (SearchHit) -> Unit
                val contact = p1 as SearchHit
                // The click callback is not called here; it is handed to hide, together with the
                // clicked hit, inside a ScreenActionLambda.
                launcherContact.hide(ScreenActionLambda(0, onResultClicked, contact))
                Unit
            }

            4 -> {
                val detailEntry = first as AnnotatedString
                val label = second as (String) -> Unit
                val buttonCount = p1 as Int
                // A zero-length range at offset p1 returns the URL annotations that cover that
                // character. Only the first one's url reaches the callback, and nothing happens
                // when there is none.
                val entry = detailEntry.getUrlAnnotations(
                    buttonCount,
                    buttonCount
                ).firstOrNull()
                entry?.item?.let { label.invoke(it.url) }
                Unit
            }

            5 -> {
                val playerInstanceImpl = first as ImmutableList<*>
                val unit = second as () -> Unit
                val lazy = p1 as LazyListScope
                // This branch returns buildPlayerMenuItems's own result instead of an explicit
                // Unit.
                buildPlayerMenuItems(playerInstanceImpl, unit, lazy)
            }

            6 -> {
                val modifier = first as SheetState
                val onClose = second as () -> Unit
                // The Throwable is cast but never read; the branch acts only on the sheet's
                // visibility.
                val it = p1 as Throwable?
                if (!modifier.isVisible) {
                    // onClose runs only when the sheet is no longer visible.
                    onClose.invoke()
                }
                Unit
            }

            7 -> {
                val viewModel = first as StoriesViewModel
                val runnable = second as ComposeFeatureNavigator
                val isChecked = p1 as Boolean
                if (isChecked) {
                    viewModel.onAnimationStateChanged(true)
                } else {
                    // afterClosing runs before popBackStackOrClose.
                    viewModel.afterClosing()
                    runnable.popBackStackOrClose()
                }
                Unit
            }

            else -> {
                val dao = first as DownloadedWebtoonImageDao_Impl
                val entity = second as DownloadedWebtoonImageDbEntity
                val product = p1 as SQLiteConnection
                // Any type code other than 0 to 7 lands here: the entity is inserted through the
                // DAO's insert adapter on the given connection.
                dao.insertAdapter.insert(product, entity)
                Unit
            }
        }
    }
}
