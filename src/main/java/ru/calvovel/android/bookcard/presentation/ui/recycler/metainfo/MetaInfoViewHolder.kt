/*
 * Fills one meta-info row of up to four text views: content length, release year, age restriction
 * and an in-progress note. Each view is shown or hidden from the model on every bind, and the
 * views after the length get a leading dot drawable that separates them from a visible view before
 * them. Because holders are recycled, every branch sets visibility and drawables both ways, so
 * nothing from an earlier item carries over.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.metainfo

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemBookCardMetaInfoBinding
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.design.gone
import ru.calvovel.android.design.visible
import ru.calvovel.android.strings.R

internal class MetaInfoViewHolder(private val binding: ListItemBookCardMetaInfoBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(model: MetaInfoItem) {
        with(binding) {
            // Length is hidden for podcasts and for a zero value; this same test is repeated below
            // to decide whether later views need a separating dot.
            if (model.isPodcast || model.pagesOrSeconds == 0) {
                tvBookContentLength.gone()
            } else {
                tvBookContentLength.visible()
                tvBookContentLength.text = if (model.isAnyAudio) {
                    // Split the length in seconds into whole hours and remaining minutes
                    val seconds = model.pagesOrSeconds
                    // Integer division drops leftover seconds: 7325 gives 2 hours, then (7325 -
                    // 7200) / 60 = 2 minutes, and the last 5 seconds are not shown.
                    val hoursPart = seconds / 3600
                    val minutesPart = (seconds - hoursPart * 3600) / 60
                    val (audioLengthHours, audioLengthMinutes) = Pair(hoursPart, minutesPart)
                    // Under an hour the hours part is left empty, but minutes are always
                    // formatted, so 3600 seconds reads as 1 hour and 0 minutes.
                    val hours = if (audioLengthHours > 0) {
                        holderContext().resources.getQuantityString(
                            R.plurals.book_card_audio_length_hours,
                            audioLengthHours, audioLengthHours
                        )
                    } else {
                        ""
                    }
                    val minutes = holderContext().resources.getQuantityString(
                        R.plurals.book_card_audio_length_minutes,
                        audioLengthMinutes, audioLengthMinutes
                    )
                    "$hours $minutes"
                } else {
                    // For books the value is shown as a page count, formatted through a string
                    // resource.
                    holderContext().getString(
                        R.string.book_card_book_length,
                        model.pagesOrSeconds.toString()
                    )
                }
            }

            if (model.releaseDate.isNullOrBlank()) {
                tvReleaseYear.gone()
            } else {
                tvReleaseYear.text =
                    holderContext().getString(R.string.book_card_release_year, model.releaseDate)
                tvReleaseYear.visible()
                // The dot goes on only when the length view is visible, so a hidden length leaves
                // the year without a separator in front.
                if (model.isPodcast || model.pagesOrSeconds == 0) {
                    tvReleaseYear.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                } else {
                    tvReleaseYear.setCompoundDrawablesWithIntrinsicBounds(
                        AppCompatResources.getDrawable(holderContext(), ru.calvovel.android.bookcard.R.drawable.ic_dot),
                        null,
                        null,
                        null
                    )
                }
            }

            if (model.ageRequirements == null) {
                tvAgeRestriction.gone()
            } else {
                tvAgeRestriction.text = holderContext().getString(
                    R.string.book_card_age_restriction,
                    requireNotNull(model.ageRequirements.toString())
                )
                tvAgeRestriction.visible()
                // Age gets no dot only when both the release year and the length are hidden, that
                // is, when it would be first in the row.
                if (model.releaseDate.isNullOrBlank() && (model.isPodcast || model.pagesOrSeconds == 0)) {
                    tvAgeRestriction.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                } else {
                    tvAgeRestriction.setCompoundDrawablesWithIntrinsicBounds(
                        AppCompatResources.getDrawable(holderContext(), ru.calvovel.android.bookcard.R.drawable.ic_dot),
                        null,
                        null,
                        null
                    )
                }
            }

            // Only an explicit false shows the note; null and true both hide it. Unlike the
            // others, it always carries the dot.
            if (model.areWebtoonChaptersFinishedReleased == false) {
                tvIsStillInProgress.text = holderContext().getString(R.string.book_card_releases_in_progress)
                tvIsStillInProgress.visible()
                tvIsStillInProgress.setCompoundDrawablesWithIntrinsicBounds(
                    AppCompatResources.getDrawable(holderContext(), ru.calvovel.android.bookcard.R.drawable.ic_dot),
                    null,
                    null,
                    null
                )
            } else {
                tvIsStillInProgress.gone()
            }
        }
    }

    companion object
}
