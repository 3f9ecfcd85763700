/*
 * Puts seven unrelated one-argument callbacks into one function class; caseIndex picks the body,
 * and first and second hold the two captured values it uses. The branches record regex match
 * bounds, draw a date range background behind content, handle a person click that also navigates,
 * build country list items, forward a balance toggle, and make two database-access calls. Only
 * case 0 returns something other than Unit.
 */
package androidx.compose.foundation.text.input.internal

import app.di.typed
import androidx.collection.LongSparseArray
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.SelectedRangeInfo
import androidx.compose.material3.drawRangeBackground
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.sqlite.SQLiteConnection

import java.util.concurrent.atomic.AtomicReference

import actions.DownloadedBooksLookup
import ru.calvovel.android.authorization.presentation.country.ui.CountrySelectionCallbacks
import ru.calvovel.android.authorization.presentation.country.ui.CountrySelectionLayoutCountrySelectionLayoutLambdaInlinedItemsDefaultClosure0x0x0x1
import ru.calvovel.android.authorization.presentation.country.ui.CountrySelectionLayoutCountrySelectionLayoutLambdaInlinedItemsDefaultClosure0x0x0x3
import ru.calvovel.android.authorization.presentation.country.ui.CountrySelectionLayoutCountrySelectionLayoutLambdaInlinedItemsDefaultClosure0x0x0x4
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.BalanceUiModel
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.BalanceUiState
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.db.room.genre.ArtIdToGenreIdDao_Impl
import ru.calvovel.android.core.db.room.sequencesubscription.SequenceSubscriptionDao_Impl
import ru.calvovel.android.core.models.room.SequenceSubscriptionEntity
import ru.calvovel.android.follows.ui.viewmodel.FollowPersonsViewModel

class TextFieldMultiLambda1(caseIndex: Int, val first: Any?, val second: Any?) :
    Function1<Any?, Any?> {
    val caseIndex = caseIndex

    override fun invoke(p1: Any?): Any {
        when (caseIndex) {
            0 -> {
                // Both references hold offsets shared across calls: start is written only while it
                // still holds -1, and end is overwritten on each match.
                val start = first as AtomicReference<Int?>
                val end = second as AtomicReference<Int?>
                val it = p1 as MatchResult
                val rangeStart = it.range.first
                // The range's last index is inclusive, so adding 1 gives an exclusive end: matches
                // at 2..4 and then 7..9 leave start at 2 and end at 10.
                val rangeEnd = it.range.last + 1

                if (start.get() == -1) start.set(rangeStart)
                end.set(rangeEnd)

                // An empty string is returned for each match, so when this is used as a regex
                // replace transform it deletes every matched span.
                return ""
            }

            1 -> {
                val rangeState = first as SelectedRangeInfo
                val dayInRangeColor = second as DatePickerColors
                val drawScope = p1 as ContentDrawScope
                // The background is drawn first and drawContent second, so the day content sits on
                // top of the range fill; reversing the order would paint the fill over it.
                drawScope.drawRangeBackground(
                    rangeState,
                    dayInRangeColor.dayInSelectionRangeContainerColor,
                )
                drawScope.drawContent()
                return Unit
            }

            2 -> {
                val viewModel = first as FollowPersonsViewModel
                val navigator = second as ComposeFeatureNavigator
                val id = p1 as Long

                // The click is reported to the view model before navigating to the external
                // destination built from the same id.
                viewModel.onPersonClicked(id)
                navigator.showExternal(DownloadedBooksLookup(id, 0).typed())
                return Unit
            }

            3 -> {
                val countries = first as List<ru.calvovel.android.authorization.presentation.country.SelectionCountryItem>
                val callbacks = second as CountrySelectionCallbacks
                val scope = p1 as LazyListScope
                val itemType = CountrySelectionLayoutCountrySelectionLayoutLambdaInlinedItemsDefaultClosure0x0x0x1
                // One item is made per country, and a null key falls back to position-based keys.
                // The content type is built from the countries list, and the item content from the
                // countries and callbacks.
                scope.items(
                    count = countries.size,
                    key = null,
                    contentType =
                        CountrySelectionLayoutCountrySelectionLayoutLambdaInlinedItemsDefaultClosure0x0x0x3(
                            itemType,
                            countries,
                        ),
                    itemContent =
                        composableLambdaInstance(
                            802480018,
                            true,
                            CountrySelectionLayoutCountrySelectionLayoutLambdaInlinedItemsDefaultClosure0x0x0x4(
                                countries,
                                callbacks,
                            ),
                        ).typed(),
                )
                return Unit
            }

            4 -> {
                val state = first as BalanceUiState.Available
                val model = second as BalanceUiModel
                val isChecked = p1 as Boolean

                // The toggle value is forwarded unchanged, together with the captured model, to
                // the state's own toggle callback.
                state.onToggled.invoke(model, isChecked)
                return Unit
            }

            5 -> {
                val dao = first as ArtIdToGenreIdDao_Impl
                val connection = second as SQLiteConnection
                val genresMap = p1 as LongSparseArray<ru.calvovel.android.core.models.genre.GenreEntity?>
                // The connection and DAO are captured while the map arrives as the argument, so
                // the same call can run for each map it is given.
                dao.fillGenres(connection, genresMap)
                return Unit
            }

            else -> {
                val dao = first as SequenceSubscriptionDao_Impl
                val entity = second as SequenceSubscriptionEntity
                val connection = p1 as SQLiteConnection
                // Here the roles swap: the entity is captured and the connection is the argument,
                // so the same insert can run on whichever connection is supplied.
                dao.insertSequenceSubscription(connection, entity)
                return Unit
            }
        }
    }
}
