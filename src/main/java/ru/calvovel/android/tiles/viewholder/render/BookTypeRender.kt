/*
 * Binds a book type to the type badge views of a tile binding. render maps each BookType through
 * one when branch to a call of applyTypeViews with a drawable, up to two string resources and a
 * dual flag. applyTypeViews then chooses between the icon-only view and the labelled primary chip,
 * and separately shows or hides the secondary chip. Each call sets the visibility of all three
 * views, so a binding that is bound again with a different type shows only the new type's badges.
 */
package ru.calvovel.android.tiles.viewholder.render

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import ru.calvovel.android.bookinfo.domain.model.BookType
import ru.calvovel.android.design.gone
import ru.calvovel.android.design.visible
import ru.calvovel.android.tiles.R
import ru.calvovel.android.tiles.databinding.ListItemTileBookBinding

/**
 * Holds only the binding it was built with, so one instance serves one tile layout and render can
 * be called on it many times.
 */
internal class BookTypeRender(private val binding: ListItemTileBookBinding) {
    /**
     * Every type is handled by exactly one branch, and only WEBTOON and WEBTOON_CHAPTER share a
     * branch. The enum name is passed along so it ends up as the tag of each view that is shown.
     */
    fun render(bookType: BookType) {
        when(bookType) {
            // Non-dual case: the primary chip reads the text-format label next to ic_text_format,
            // and the secondary chip is hidden because no artsPrimary is given.
            BookType.TEXT -> applyTypeViews(
                    bookType.name,
                    typeDrawable = R.drawable.ic_text_format,
                    artType = R.string.book_card_text
                )
            // Unlike AUDIO_DRAFT, the draft title goes into the primary chip itself and no
            // secondary chip is shown.
            BookType.TEXT_DRAFT -> applyTypeViews(
                bookType.name,
                typeDrawable = R.drawable.ic_text_format,
                artType = R.string.book_minicard_draft_chip_title,
            )
            // Dual case: only the synced icon is shown in the dual image view, and the primary
            // text chip is hidden.
            BookType.TEXT_SYNC -> applyTypeViews(
                bookType.name,
                typeDrawable = R.drawable.ic_text_audio_synced_format,
                isDual = true
                )
            BookType.AUDIO -> applyTypeViews(
                bookType.name,
                typeDrawable = R.drawable.ic_audio_format,
                artType = R.string.book_card_audio
                )
            // Produces two chips: the primary shows the audio label with ic_audio_format, and the
            // secondary shows the draft title.
            BookType.AUDIO_DRAFT -> applyTypeViews(
                bookType.name,
                typeDrawable = R.drawable.ic_audio_format,
                artsPrimary = R.string.book_minicard_draft_chip_title,
                artType = R.string.book_card_audio

            )
            BookType.AUDIO_SYNC -> applyTypeViews(
                bookType.name,
                typeDrawable = R.drawable.ic_audio_to_text_sync_format,
                isDual = true
                )
            BookType.AUTOREADER -> applyTypeViews(
                bookType.name,
                typeDrawable = R.drawable.ic_audio_format,
                artsPrimary = R.string.book_minicard_autoreader_chip_title,
                artType = R.string.book_card_audio
                )
            // With no typeDrawable, the primary chip's leading drawable is set to null, which
            // removes any icon left from an earlier bind.
            BookType.PDF -> applyTypeViews(
                bookType.name,
                artType = R.string.book_minicard_pdf_chip_title
                )
            BookType.PODCAST -> applyTypeViews(
                bookType.name,
                typeDrawable = R.drawable.ic_audio_format,
                artType = R.string.book_minicard_podcast_chip_title
            )
            // Both webtoon kinds get the same text-only chip, but each keeps its own enum name as
            // the tag.
            BookType.WEBTOON, BookType.WEBTOON_CHAPTER -> applyTypeViews(
                bookType.name,
                artType = R.string.book_card_webtoon
                )
            BookType.TEXT_LINKED_AUDIO -> applyTypeViews(
                bookType.name,
                typeDrawable = R.drawable.ic_text_to_audio_linked_format,
                isDual = true
                )
            // Dual types can still carry a secondary chip; here the preorder title is shown beside
            // the linked icon.
            BookType.TEXT_LINKED_AUDIO_PREORDER -> applyTypeViews(
                bookType.name,
                typeDrawable = R.drawable.ic_text_to_audio_linked_format,
                artsPrimary = R.string.book_minicard_preorder_chip_title,
                isDual = true

            )
            BookType.TEXT_LINKED_AUDIO_DRAFT -> applyTypeViews(
                bookType.name,
                typeDrawable = R.drawable.ic_text_to_audio_linked_format,
                artsPrimary = R.string.book_minicard_draft_chip_title,
                isDual = true
            )
            BookType.TEXT_SYNCED_AUDIO_PREORDER -> applyTypeViews(
                bookType.name,
                typeDrawable = R.drawable.ic_text_audio_synced_format,
                artsPrimary = R.string.book_minicard_preorder_chip_title,
                isDual = true
                )
            BookType.TEXT_SYNCED_AUDIO_DRAFT -> applyTypeViews(
                bookType.name,
                typeDrawable = R.drawable.ic_text_audio_synced_format,
                artsPrimary = R.string.book_minicard_draft_chip_title,
                isDual = true
            )
            BookType.AUDIO_LINKED_TEXT -> applyTypeViews(
                bookType.name,
                typeDrawable = R.drawable.ic_audio_to_text_linked_format,
                isDual = true
                )
            BookType.AUDIO_LINKED_TEXT_PREORDER -> applyTypeViews(
                bookType.name,
                typeDrawable = R.drawable.ic_audio_to_text_linked_format,
                artsPrimary = R.string.book_minicard_preorder_chip_title,
                isDual = true
                )
            BookType.AUDIO_LINKED_TEXT_DRAFT -> applyTypeViews(
                bookType.name,
                typeDrawable = R.drawable.ic_audio_to_text_linked_format,
                artsPrimary = R.string.book_minicard_draft_chip_title,
                isDual = true
            )
            BookType.AUDIO_LINKED_TEXT_AUTOREADER -> applyTypeViews(
                bookType.name,
                typeDrawable = R.drawable.ic_audio_to_text_linked_format,
                artsPrimary = R.string.book_minicard_autoreader_chip_title,
                isDual = true
            )
            BookType.AUDIO_SYNCED_TEXT_PREORDER -> applyTypeViews(
                bookType.name,
                typeDrawable = R.drawable.ic_audio_to_text_sync_format,
                artsPrimary = R.string.book_minicard_preorder_chip_title,
                isDual = true
                )
            BookType.AUDIO_SYNCED_TEXT_DRAFT -> applyTypeViews(
                bookType.name,
                typeDrawable = R.drawable.ic_audio_to_text_sync_format,
                artsPrimary = R.string.book_minicard_draft_chip_title,
                isDual = true
            )
            BookType.AUDIO_SYNCED_TEXT_AUTOREADER -> applyTypeViews(
                bookType.name,
                typeDrawable = R.drawable.ic_audio_to_text_sync_format,
                artsPrimary = R.string.book_minicard_autoreader_chip_title,
                isDual = true
            )
            BookType.PDF_PREORDER -> applyTypeViews(
                bookType.name,
                artsPrimary = R.string.book_minicard_preorder_chip_title,
                artType = R.string.book_minicard_pdf_chip_title
            )
            BookType.TEXT_PREORDER -> applyTypeViews(
                bookType.name,
                typeDrawable = R.drawable.ic_text_format,
                artsPrimary = R.string.book_minicard_preorder_chip_title,
                artType = R.string.book_card_text
            )
            BookType.AUDIO_PREORDER -> applyTypeViews(
                bookType.name,
                typeDrawable = R.drawable.ic_audio_format,
                artsPrimary = R.string.book_minicard_preorder_chip_title,
                artType = R.string.book_card_audio
            )
        }
    }

    // Dual types show only an icon; others show a labelled chip with an optional leading drawable.
    private fun applyTypeViews(
        bookType: String,
        @DrawableRes typeDrawable: Int? = null,
        @StringRes artsPrimary: Int? = null,
        @StringRes artType: Int? = null,
        isDual: Boolean = false
    ) {
        // In the shown calls every dual type passes a typeDrawable and every non-dual type passes
        // an artType. This means the conditional setters below always overwrite what the previous
        // bind left.
        if (isDual) {
            binding.tvArtPrimaryType.gone()
            // When typeDrawable is null the image view keeps whatever image it had before, but it
            // is still made visible.
            typeDrawable?.let { binding.ivArtPrimaryTypeDual.setImageResource(it) }
            binding.ivArtPrimaryTypeDual.visible()
            binding.ivArtPrimaryTypeDual.tag = bookType
        } else {
            // The dual icon is hidden here so that a tile first bound as a dual type and then
            // rebound does not show both views.
            binding.ivArtPrimaryTypeDual.gone()
            // The text is only replaced when artType is non-null; otherwise the chip keeps its
            // previous text.
            artType?.let { binding.tvArtPrimaryType.text = binding.root.context.getString(it) }
            binding.tvArtPrimaryType.visible()
            binding.tvArtPrimaryType.tag = bookType
            // Always called, even with a null drawable, so the left compound drawable is cleared
            // for types such as PDF and WEBTOON. AppCompatResources is used to resolve the
            // resource, including vector drawables.
            binding.tvArtPrimaryType.setCompoundDrawablesWithIntrinsicBounds(
                typeDrawable?.let { AppCompatResources.getDrawable(binding.root.context, it) },
                null,
                null,
                null)
        }
        // The artsPrimary argument fills the secondary chip. The lambda ends in an assignment, so
        // let returns Unit, and the elvis branch runs only when artsPrimary is null, which hides
        // the chip.
        artsPrimary?.let {
            binding.tvArtSecondaryType.text = binding.root.context.getString(it)
            binding.tvArtSecondaryType.visible()
            binding.tvArtSecondaryType.tag = bookType
        } ?: binding.tvArtSecondaryType.gone()

    }
}
