/*
 * Binds a book-list row in a RecyclerView: it shows the list's title and a pluralized book count,
 * then loads the cover images in the background and puts them in the cover view. The bind method
 * first shows a placeholder and starts one coroutine. That coroutine loads each cover in parallel,
 * falling back from WebP to JPG, and then returns to the UI dispatcher to show either a single
 * rounded cover or a layered 2–3 cover drawable. The bound BookList stays in a public field so
 * that subclasses can act on the current row.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.lists

import android.graphics.Bitmap
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.BookList
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.user.mybooks.R
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.lists.item.BaseBookListItem

abstract class BaseBookListViewHolder<T : BaseBookListItem>(
    view: View,
    private val imageManager: ImageManager,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : RecyclerView.ViewHolder(view) {

    /**
     * SupervisorJob keeps one failed cover load from cancelling the scope, so later binds can
     * still launch into it.
     */
    private val scope = CoroutineScope(SupervisorJob() + coroutineDispatcherProvider.io())

    private val titleView: TextView = itemView.findViewById<TextView>(R.id.textViewBookListTitle)!!
    private val subtitleView: TextView = itemView.findViewById<TextView>(R.id.textViewBookListSubtitle)!!
    private val coversView: ImageView = itemView.findViewById<ImageView>(R.id.imageViewBookListCovers)!!

    /**
     * Holds the cover load of the latest bind so a rebind can cancel it before starting another.
     */
    private var coversJob: Job? = null

    /**
     * Null until the first bind, and replaced on each bind.
     */
    var bookList: BookList? = null

    @CallSuper
    open fun bind(item: T) {
        // Resets the state left by the previous item, including the hidden visibility that
        // setCovers can set.
        coversView.setImageDrawable(null)
        coversView.isVisible = true
        val bookList = item.bookList
        this.bookList = bookList

        titleView.text = bookList.title
        subtitleView.text = itemView.context.resources.getQuantityString(
            ru.calvovel.android.strings.R.plurals.book_sequence,
            bookList.totalBookCount,
            bookList.totalBookCount
        )
        // The placeholder stays until the background load replaces it with covers or the empty
        // image.
        coversView.setImageResource(R.drawable.ic_list_item_placeholder)

        val coverUrls = bookList.coverUrls
        // Cancelling the earlier load keeps covers of a previously bound list from being shown on
        // this row.
        if (coversJob?.isActive == true) coversJob?.cancel()
        if (coverUrls.isNotEmpty()) {
            coversJob = scope.launch(coroutineDispatcherProvider.io()) {
                loadCoversSync(coverUrls)
            }
        } else {
            coversView.setImageResource(R.drawable.ic_list_item_empty)
        }
    }

    private suspend fun loadCoversSync(covers: List<ArtCover>) {
        val covers = covers
            .map { cover ->
                scope.async {
                    // WebP is tried first, and JPG only if WebP yields null and a JPG URL exists;
                    // with neither, the cover is null.
                    val coverSyncWebp = imageManager.loadSyncAsBitmap(cover.coverUrlWebp)
                    if (coverSyncWebp != null) return@async coverSyncWebp

                    cover.coverUrlJpg?.let { coverJpg ->
                        return@async imageManager.loadSyncAsBitmap(coverJpg)
                    }

                    return@async null
                }
            }
            .awaitAll()
            .filterNotNull()

        // View updates must run on the UI dispatcher, not the IO one used for loading.
        withContext(coroutineDispatcherProvider.ui()) {
            if (covers.isEmpty()) {
                setEmptyCover()
            } else {
                setCovers(covers)
            }
        }
    }

    private fun setCovers(covers: List<Bitmap>) {
        // One cover gives a rounded bitmap, two or three fill a layered mask, and any other count
        // gives null, which hides the view.
        val drawable = when (covers.size) {
            1 -> {
                val cornerRadius = 20f
                val bitmapDrawable =
                    RoundedBitmapDrawableFactory.create(
                        itemView.resources,
                        covers[0]
                    ).apply {
                        this.setCornerRadius(cornerRadius)
                    }

                bitmapDrawable
            }

            2, 3 -> {
                // The mask must have at least as many layers as covers, since each cover index is
                // used as a layer index.
                val mask = if (covers.size == 3) R.drawable.book_list_cover_mask_3
                else R.drawable.book_list_cover_mask_2

                val emptyBitmap =
                    AppCompatResources.getDrawable(itemView.context, mask) as LayerDrawable

                val drawables = createRoundedCovers(covers)
                // Fit each cover into its mask layer, keeping the cover's aspect ratio
                drawables.forEachIndexed { index, drawable ->
                    val width = emptyBitmap.getLayerWidth(index)
                    // The cover takes the layer width: for a 300 px cover and a 100 px layer, the
                    // resized width is 100.
                    val resizedWidth = width
                    // Height keeps the aspect ratio; for a 300×450 cover in a 100 px layer:
                    // 100*100/300 = 33.33, /100 = 0.3333, ×450 = 150 px.
                    val resizedHeight =
                        (drawable.intrinsicHeight * (
                                ((resizedWidth * 100).toFloat() / drawable.intrinsicWidth) / 100f)).toInt()
                    emptyBitmap.setLayerSize(index, resizedWidth, resizedHeight)
                    emptyBitmap.setDrawable(index, drawable)
                }

                emptyBitmap
            }

            else -> null
        }
        coversView.setImageDrawable(drawable)
        coversView.isVisible = drawable != null
    }

    private fun setEmptyCover() {
        coversView.setImageResource(R.drawable.ic_list_item_empty)
    }

    private fun createRoundedCovers(bitmaps: List<Bitmap>): java.util.ArrayList<RoundedBitmapDrawable> {
        // Side-by-side covers get a small 2 px radius, and a lone cover gets 20 px.
        val cornerRadius = if (bitmaps.size > 1) 2f else 20f
        return ArrayList<RoundedBitmapDrawable>(bitmaps.size).apply {
            bitmaps.forEach { bitmap ->
                val drawable =
                    RoundedBitmapDrawableFactory.create(itemView.resources, bitmap).apply {
                        this.setCornerRadius(cornerRadius)
                    }

                add(drawable)
            }
        }
    }
}
