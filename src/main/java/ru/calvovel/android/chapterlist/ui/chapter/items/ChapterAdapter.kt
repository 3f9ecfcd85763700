/*
 * Renders each ChapterAdapterItem as a chapter row in a RecyclerView through the delegate adapter
 * base. createViewHolder inflates the row layout, and the view holder binds it once.
 * bindViewHolder then rewrites every view from the chapter: accessibility text, download progress,
 * an action icon picked by ChapterState, a text colour picked by playback and download state, and
 * the click listeners. Payloads are ignored, so every bind is a full rebind and no value from an
 * earlier chapter survives in a recycled row.
 */
package ru.calvovel.android.chapterlist.ui.chapter.items

import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.chapterlist.R
import ru.calvovel.android.chapterlist.databinding.ListItemContentChapterBinding
import ru.calvovel.android.chapterlist.domain.models.Chapter
import ru.calvovel.android.chapterlist.domain.models.ChapterState
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.design.resolveColorInt

class ChapterAdapter(
    val onClickItem: (Chapter) -> Unit,
    private val onClickAction: (Chapter) -> Unit
) : DelegateAdapter<ChapterAdapterItem, ChapterAdapter.ChapterViewHolder>(ChapterAdapterItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ChapterViewHolder(parent.inflate(R.layout.list_item_content_chapter))
    }

    override fun bindViewHolder(
        model: ChapterAdapterItem,
        viewHolder: ChapterViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        val chapter = model.chapter
        with(viewHolder.binding) {
            // Hidden for chapters not ready for listening, matching the cleared listeners below,
            // so the action is neither visible nor clickable.
            ivContentItemAction.isVisible = model.chapter.isReadyForListen
            // Fills the string resource's format with the title and a formatted duration, for
            // example 3725 seconds as 1:02:05 and 65 seconds as 01:05.
            title.contentDescription = String.format(
                root.context.getString(ru.calvovel.android.strings.R.string.chapter_item_in_list_content_description),
                chapter.title,
                DateUtils.formatElapsedTime(chapter.durationInSec)
            )

            // The bar treats progress as a percentage from 0 to 100. States other than Downloading
            // set 0, so a recycled row loses its old value.
            pbChapterDownload.max = 100
            // The when covers each of the three states and yields the progress, the action's
            // description resource and its icon together.
            val (progress, actionDescriptionRes, actionIconRes) = when (val state = chapter.state) {
                is ChapterState.NotDownloaded -> Triple(
                    0F,
                    ru.calvovel.android.strings.R.string.action_download,
                    R.drawable.ic_download_blue
                )
                is ChapterState.Downloading -> Triple(
                    state.progress,
                    ru.calvovel.android.strings.R.string.action_cancel_in_reader,
                    R.drawable.ic_close_gray

                )
                is ChapterState.Downloaded -> Triple(
                    0F,
                    ru.calvovel.android.strings.R.string.action_delete_file,
                    R.drawable.ic_delete_icon_gray
                )
            }
            // The float is truncated, not rounded: 42.9 shows as 42.
            pbChapterDownload.progress = progress.toInt()
            ivContentItemAction.contentDescription = root.context.getString(actionDescriptionRes)
            ivContentItemAction.setImageResource(actionIconRes)

            val context = root.context
            // Playing is checked first, so a chapter that is both playing and downloaded gets
            // colorSecondary. Only non-playing downloaded chapters get colorContentPrimary.
            val attrColor = when {
                chapter.isPlaying -> com.google.android.material.R.attr.colorSecondary
                chapter.state is ChapterState.Downloaded -> ru.calvovel.android.design.R.attr.colorContentPrimary
                else -> ru.calvovel.android.design.R.attr.colorContentGray3
            }

            val resolvedColor = context.resolveColorInt(attrColor)

            title.apply {
                setTextColor(resolvedColor)
            }

            duration.apply {
                setTextColor(resolvedColor)
            }

            title.text = chapter.title
            duration.text = DateUtils.formatElapsedTime(chapter.durationInSec)

            // Listeners are only set when the chapter is ready for listening; otherwise they are
            // cleared, so a recycled row that is not ready fires no callbacks with the chapter
            // that was bound there before.
            if (chapter.isReadyForListen) {
                root.setOnClickListener {
                    onClickItem(chapter)
                }
                ivContentItemAction.setOnClickListener {
                    onClickAction(chapter)
                }
            } else {
                root.setOnClickListener(null)
                ivContentItemAction.setOnClickListener(null)
            }
        }
    }

    /**
     * Binds the view once at creation, so each bind reuses the same binding.
     */
    class ChapterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ListItemContentChapterBinding = ListItemContentChapterBinding.bind(view)
    }
}
