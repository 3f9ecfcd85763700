/*
 * Adapts eight unrelated single-argument operations to one function type: caseIndex chooses the
 * branch, firstArg is the only captured value, and p1 is the runtime argument, both cast without
 * checks. The branches range from a WorkManager status query and a tile download event to
 * navigation registration, a lazy list of audio serial episodes, genre scroll tracking and a
 * graphics layer alpha update. Only indexes 0 and 1 return a meaningful value; the rest return
 * Unit. Any index above 6 runs the plain action branch.
 */
package androidx.work.impl.utils

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import org.koin.androidx.viewmodel.ext.android.getViewModel
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpec
import ru.calvovel.android.dravazo.presentation.navigator.dravaZoListNavGraph
import ru.calvovel.android.bookcard.presentation.AudioSerialEpisodesUiState
import ru.calvovel.android.bookcard.presentation.ui.AudioSerialEpisodesScreenAudioSerialEpisodesScreenLambdaInlinedItemsDefaultClosure2x0x1
import ru.calvovel.android.bookcard.presentation.ui.AudioSerialEpisodesScreenAudioSerialEpisodesScreenLambdaInlinedItemsDefaultClosure2x0x2
import ru.calvovel.android.bookcard.presentation.ui.AudioSerialEpisodesScreenAudioSerialEpisodesScreenLambdaInlinedItemsDefaultClosure2x0x3
import ru.calvovel.android.bookcard.presentation.ui.AudioSerialEpisodesScreenAudioSerialEpisodesScreenLambdaInlinedItemsDefaultClosure2x0x4
import ru.calvovel.android.bookcard.presentation.ui.recycler.audioserial.AudioSerialEpisodeAdapterItem
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.genres.presentation.genreslist.GenresListFragment
import ru.calvovel.android.genres.presentation.genreslist.GenresListViewModel
import ru.calvovel.android.tiles.viewholder.TileViewHolder
import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.model.ArtContent
import ru.calvovel.android.tiles.viewholder.render.BookViewHolder
import app.di.typed

// One-argument lambda with a single captured value; the body is selected by caseIndex.
class MultiCaseConsumer(val firstArg: Any?, val caseIndex: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Queries the status rows for the given ids and converts them with
                // WORK_INFO_MAPPER. The resulting list is returned, so this branch must be invoked
                // where a list result is expected.
                val ids = firstArg as List<String>
                val db = p1 as WorkDatabase
                WorkSpec.WORK_INFO_MAPPER.apply(db.workSpecDao().getWorkStatusPojoForIds(ids)) as List<*>
            }
            1 -> {
                // Returns a StartDownload event that pairs the tapped art content with the
                // holder's listName instead of dispatching it here, so the caller decides what to
                // do with it.
                val holder: TileViewHolder<*, *> = firstArg as BookViewHolder
                val originalArtContent = p1 as ArtContent
                UserEvent.ArtEvent.StartDownload(originalArtContent, holder.listName)
            }
            2 -> {
                val navigator = firstArg as ComposeFeatureNavigator
                val scope = p1 as EntryProviderScope<NavKey>
                // Registers the list navigation graph's entries on the provided scope, passing
                // along the captured navigator.
                scope.dravaZoListNavGraph(navigator)
                Unit
            }
            3 -> {
                val callback = firstArg as Function1<String, Any?>
                val key = p1 as String
                // The callback's own result is dropped, and Unit is returned in its place.
                callback.invoke(key)
                Unit
            }
            4 -> {
                val state = firstArg as AudioSerialEpisodesUiState.Content?
                val scope = p1 as LazyListScope
                // A null state gives an empty list, so scope.items gets a count of 0 and renders
                // nothing instead of failing.
                val items: List<AudioSerialEpisodeAdapterItem> = state?.content ?: emptyList()
                // Items are keyed by their episode id.
                val keyFactory: (AudioSerialEpisodeAdapterItem) -> Any = { it.id }
                // The item count, key factory, content type factory and composable body all read
                // the same items list, so index i resolves to the same episode in each of them.
                val contentTypeFactory = AudioSerialEpisodesScreenAudioSerialEpisodesScreenLambdaInlinedItemsDefaultClosure2x0x1
                scope.items(
                    items.size,
                    AudioSerialEpisodesScreenAudioSerialEpisodesScreenLambdaInlinedItemsDefaultClosure2x0x2(keyFactory, items),
                    AudioSerialEpisodesScreenAudioSerialEpisodesScreenLambdaInlinedItemsDefaultClosure2x0x3(contentTypeFactory, items),
                    composableLambdaInstance(
                        802480018,
                        true,
                        AudioSerialEpisodesScreenAudioSerialEpisodesScreenLambdaInlinedItemsDefaultClosure2x0x4(items),
                    ).typed(),
                )
                Unit
            }
            5 -> {
                val fragment = firstArg as GenresListFragment
                val domain = p1 as GenreDomain
                // Tracks only the genre id, not the whole domain object.
                // The fragment's own view model (same store and key), as its onGenreScrolled does.
                fragment.getViewModel<GenresListViewModel>().trackScrolled(domain.id)
                Unit
            }
            6 -> {
                val state = firstArg as State<*>
                val scope = p1 as GraphicsLayerScope
                // Any numeric state value is converted to Float; for example, an Int 1 becomes
                // alpha 1.0f. A non-numeric value throws ClassCastException.
                scope.alpha = (state.value as Number).toFloat()
                Unit
            }
            else -> {
                // The action's return value is ignored.
                val action = firstArg as () -> Any?
                action.invoke()
                Unit
            }
        }
    }
}
