package androidx.compose.material3

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.di.typed

internal class YearPickerGridContent(
    val a: IntRange,
    internal val b: CalendarModel,
    val c: Int,
    val d: Int,
    val e: (Long) -> Boolean,
    val f: SelectableDates,
    val g: DatePickerColors
) : (LazyGridScope) -> Unit {
    /**
     * One grid item is created per value in a. An empty range adds no items.
     */
    override operator fun invoke(scope: LazyGridScope) {
        val range: IntRange = a
        // The item content is wrapped as a tracked composable lambda.
        val itemContent = composableLambdaInstance(674613074, true, a6_2(range, b, c, d, e, f, g))
            .typed<@Composable LazyGridItemScope.(Int) -> Unit>()
        // count() gives the number of values, so 1900..2100 yields 201 items. Each item receives
        // its index, not the value.
        scope.items(range.count(), itemContent = itemContent)
    }
}

// The year grid's item content is the library's own DatePicker YearPicker item lambda (package-private there), built
// with the same captured values by reflection.
private fun a6_2(
    yearRange: IntRange,
    calendarModel: CalendarModel,
    displayedYear: Int,
    currentYear: Int,
    onYearSelected: (Long) -> Boolean,
    selectableDates: SelectableDates,
    colors: DatePickerColors,
): Any {
    val itemClass = Class.forName("androidx.compose.material3.DatePickerKt\$YearPicker\$1\$1\$1\$1")
    val constructor = itemClass.declaredConstructors.single().apply { isAccessible = true }
    return constructor.newInstance(yearRange, calendarModel, displayedYear, currentYear, onYearSelected, selectableDates, colors)
}
