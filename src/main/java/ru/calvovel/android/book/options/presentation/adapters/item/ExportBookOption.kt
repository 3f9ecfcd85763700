/*
 * Option row for exporting a book, with default icon and title resources; besides the id it
 * carries the book's AnalyticArtType, which has no default and must always be passed.
 */
package ru.calvovel.android.book.options.presentation.adapters.item

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.calvovel.android.book.options.R
import ru.calvovel.android.core.models.analytic.AnalyticArtType

internal data class ExportBookOption(
    @DrawableRes
    override val iconResource: Int = R.drawable.ic_export_book_option,
    @StringRes
    override val titleResource: Int = ru.calvovel.android.strings.R.string.book_option_export,
    override val bookId: Long,
    val bookType: AnalyticArtType,
) : BookOption
