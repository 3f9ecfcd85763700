package androidx.compose.foundation.text

import android.graphics.drawable.Drawable

import androidx.compose.foundation.k1_2
import androidx.compose.material3.DateRangePickerStateImpl
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.SelectableDates
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.sqlite.SQLiteConnection

import app.mockweb.SwitchedAction

import java.util.Locale

import ru.calvovel.android.author.ui.components.AuthorImageRequestListener
import ru.calvovel.android.core.db.room.genre.ArtIdToTagIdDao_Impl
import ru.calvovel.android.core.db.room.selvenix.SelveNixDao_Impl
import ru.calvovel.android.core.models.room.SelveNixDbEntity
import ru.calvovel.android.homepage.ui.HomepageViewModel
import ru.calvovel.android.homepage.ui.MainPageUiState

import com.bumptech.glide.RequestBuilder

// Several small callbacks share this class; [a] selects the one that runs.
internal class TwoCapturedCaseFunction1(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
    ) : Function1<Any?, Any?> {

    /**
     * Selects case 4, with the list in [b] and the DAO in [c], which is the reverse of the
     * parameter order.
     */
    constructor(first: ArtIdToTagIdDao_Impl, second: List<*>) : this(4, second, first)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (a) {

            // Places the measured children at their offsets, or at zero when no offset is given.
            0 -> {
                val measurables = b as List<*>
                val policy = c as FullSizeBlockMeasurePolicy
                val scope = value as Placeable.PlacementScope
                // The children are measured again at placement using the policy's flag. A null
                // result places nothing.
                val measured = BasicTextKt.`_access$measureWithTextRangeMeasureConstraints`(measurables, policy.a)
                if (measured != null) {
                    val size = measured.size
                    // Each entry pairs a placeable with an optional offset provider. The provider
                    // is invoked during placement, so it gives the offset current at that moment.
                    for (i in 0 until size) {
                        val pair = measured.get(i) as Pair<*, *>
                        val placeable = pair.component1() as Placeable
                        val offsetProvider = pair.component2() as Function0<*>?
                        Placeable.PlacementScope.`place_70tqf50$default`(scope, placeable,
                            if (offsetProvider != null) (offsetProvider.invoke() as IntOffset).unbox_impl()
                            else IntOffset.Companion.getZero_nOcc_ac(), 0.0f, 2, null)
                    }
                }
                Unit
            }

            1 -> {
                val dates = b as SelectableDates
                val locale = c as Locale
                val list = value as List<*>
                // Restores a saved list: indexes 0 to 2 are nullable millis, 3 and 4 are the year
                // bounds, and 5 is the display mode value.
                val selectedStartMillis = list.get(0) as Long?
                val selectedEndMillis = list.get(1) as Long?
                val displayedMonthMillis = list.get(2) as Long?
                val yearStart = list.get(3) as Int
                val yearEnd = list.get(4) as Int
                // Both bounds are inclusive, so 1900 to 2100 covers 201 years.
                val yearRange = IntRange(yearStart, yearEnd)
                val displayMode = DisplayMode.constructor_impl(list.get(5) as Int)
                DateRangePickerStateImpl(locale, selectedStartMillis, selectedEndMillis, displayedMonthMillis, yearRange, displayMode, dates)
            }

            2 -> {
                val dao = b as SelveNixDao_Impl
                val entity = c as SelveNixDbEntity
                val connection = value as SQLiteConnection
                dao.insertAdapter.insert(connection, entity)
                Unit
            }

            3 -> {
                val primaryAction = b as Function0<*>
                val secondaryAction = c as Function0<*>
                (value as RequestBuilder<Drawable>)
                    .override(180, 180)
                    .listener(AuthorImageRequestListener(SwitchedAction(primaryAction, 7),
                                                         k1_2(secondaryAction, 8)))
            }

            4 -> {
                val dao = c as ArtIdToTagIdDao_Impl
                val list = b as List<*>
                val connection = value as SQLiteConnection
                // The whole list goes through the DAO's insert adapter on the given connection.
                dao.insertAdapter.insert(connection, list)
                Unit
            }

            else -> {
                val model = b as HomepageViewModel
                val logoUrl = c as String
                val drawable = value as Drawable?
                if (model.uiState.value.searchLogoUrl == logoUrl) {
                    val uiState = model.uiState
                    uiState.value = MainPageUiState.`copy$default`(uiState.value, null, null, null, false, null, drawable,
                        null, 95, null)
                }
                Unit
            }
        }
    }

}
