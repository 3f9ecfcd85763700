/*
 * Runs one of ten single-argument actions chosen by classId. Each instance holds a captured object
 * in field, and invoke casts field and the argument p1 to the types the chosen branch expects,
 * then acts on them. A classId that does not match the captured and passed types fails with
 * ClassCastException. Branches 2, 6 and 7 compute a value, branches 1 and 5 pass on whatever their
 * last call returns, and the rest return Unit. Any classId outside 0 to 8 reaches the final
 * branch.
 */
package androidx.compose.material3.adaptive.layout

import androidx.compose.animation.core.Animatable
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.IntOffset
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.utils.sendResultForScreen
import ru.calvovel.android.core.models.banner.Banner
import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.feature.pdfreader.ui.bookmarks.PdfBookmarkUI
import ru.calvovel.android.genres.presentation.subgeners.SubGenreListViewModel
import ru.calvovel.android.genres.presentation.subgeners.SubGenresListFragment
import ru.calvovel.android.playerx.ui.player.compose.InternalPlayerScreen
import ru.calvovel.android.playerx.ui.player.compose.viewmodel.PlayerViewModel
import ru.calvovel.android.reader.readernew.contract.UiSnapshot
import ru.calvovel.android.shared.homepage.ui.holders.banner.BannerItemViewModel
import ru.calvovel.android.sharemanager.ShareManagerImpl
import kotlin.math.roundToInt

class ClassIdDispatchLambda(
    val field: Any?,
    val classId: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (classId) {
            0 -> {
                val field: PredictiveBackScaleState = this.field as PredictiveBackScaleState
                val graphicsLayer: GraphicsLayerScope = p1 as GraphicsLayerScope
                // The one scale value is written to both axes, so the layer scales uniformly
                // around the state's transformOrigin.
                val scale: Float = field.scale;
                graphicsLayer.scaleX = scale
                graphicsLayer.scaleY = scale
                graphicsLayer.transformOrigin = field.transformOrigin
                Unit
            }
            1 -> {
                val field: TooltipState = this.field as TooltipState
                val p1: DisposableEffectScope = p1 as DisposableEffectScope
                // The DisposableEffectResult from onDispose is the branch's value, so the tooltip
                // state's onDispose runs when the effect leaves composition.
                p1.onDispose { field.onDispose() }
            }
            2 -> {
                val field: String = this.field as String
                val p1: SQLiteConnection = p1 as SQLiteConnection
                val statement: SQLiteStatement = p1.prepare("SELECT long_value FROM Preference where `key`=?")
                // The finally block closes the prepared statement even if binding or stepping
                // throws.
                try {
                    statement.bindText(1, field);
                    // Yields null when no row has the key (step returns false) and also when the
                    // stored long_value is NULL; otherwise it yields the first column as a Long.
                    if (statement.step() && !statement.isNull(0)) statement.getLong(0) else null
                } finally {
                    statement.close()
                }
            }
            3 -> {
                val field: ComposeFeatureNavigator = this.field as ComposeFeatureNavigator
                val p1: PdfBookmarkUI = p1 as PdfBookmarkUI
                // The bookmark's page is sent as a result under PAGE_NAVIGATE_ARG while this
                // screen is still current, and only then is the screen popped or closed.
                field.sendResultForScreen("PAGE_NAVIGATE_ARG", p1.page);
                field.popBackStackOrClose();
                Unit
            }
            4 -> {
                val field: SubGenresListFragment = this.field as SubGenresListFragment
                val p1: GenreDomain = p1 as GenreDomain
                val genre: GenreDomain = p1
                (field.viewModel as SubGenreListViewModel).checkAndOpenSubGenre(genre);
                Unit
            }
            5 -> {
                val field: PlayerViewModel = this.field as PlayerViewModel
                val sleepTimerVisible: Boolean = p1 as Boolean;
                field.updateLayoutHostResolverVisibility(InternalPlayerScreen.SleepTimer, sleepTimerVisible)
            }
            6 -> {
                val field: Animatable<*, *> = this.field as Animatable<*, *>
                // roundToInt rounds halves upward and throws on NaN, so 12.5 gives x = 13 and
                // -12.5 gives x = -12; y is always 0.
                IntOffset((field.value as Number).toFloat().roundToInt(), 0)
            }
            7 -> {
                val accumulatedHeight: Pair<*, *> = this.field as Pair<*, *>
                val snapshotAtRest: UiSnapshot = p1 as UiSnapshot;
                // copy fills the snapshot's first two constructor properties by position from the
                // pair, and every other property keeps its value; toInt truncates, so (10.9, 4)
                // gives 10 and 4.
                snapshotAtRest.copy((accumulatedHeight.first as Number).toInt(), (accumulatedHeight.second as Number).toInt());
            }
            8 -> {
                val field: BannerItemViewModel = this.field as BannerItemViewModel
                val p1: Banner = p1 as Banner
                field.openBanner(p1);
                Unit
            }
            else -> {
                // Every classId not listed above reaches this branch, so a wrong id shows up as a
                // cast failure on ShareManagerImpl.
                val field: ShareManagerImpl = this.field as ShareManagerImpl
                field.progressDialogProvider.closeProgressDialog();
                Unit
            }
        }
    }
}
