/*
 * Shows a book's "about" text with an optional title, collapsed to the view's max lines unless the
 * item is marked expanded. A "read more" control appears only when the laid-out text has more
 * lines than that limit. Tapping the control or the text reports the expand request to the
 * adapter's Listener and hides the control. bind must run before any tap counts, because the
 * holder keeps the bound item in a field.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.about

import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemBookCardAboutBookBinding
import ru.calvovel.android.bookcard.domain.BookCardAboutBookItem
import ru.calvovel.android.commons.extensions.setTextOrGone
import ru.calvovel.android.design.gone
import ru.calvovel.android.design.visible

internal class BookCardAboutBookViewHolder(
    val binding: ListItemBookCardAboutBookBinding,
    private val listener: BookCardAboutBookAdapter.Listener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Does nothing until bind has stored an item. The text itself is not expanded here; only the
     * control is hidden locally.
     */
    fun onReadMoreClick() {
        item?.let { info ->
            listener.onExpandClick(bookId = info.bookId, keyForState = info.keyForState)
            binding.llAboutBookContent.tvReadMore.gone()
        }
    }

    init {
        binding.llAboutBookContent.tvReadMore.setOnClickListener { onReadMoreClick() }
        binding.llAboutBookContent.tvContent.setOnClickListener { onReadMoreClick() }

        // Show "read more" only when the text exceeds the line limit after the first layout
        binding.llAboutBookContent.tvContent.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            // The listener removes itself after its first call, so this check runs only for the
            // first layout in the holder's lifetime. Later binds rely on the doOnLayout block in
            // bind.
            override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                binding.llAboutBookContent.tvReadMore.isVisible = binding.llAboutBookContent.tvContent.lineCount > binding.llAboutBookContent.tvContent.maxLines
                binding.llAboutBookContent.tvContent.removeOnLayoutChangeListener(this)
            }
        })
    }

    /**
     * Replaced on every bind, so a tap always refers to the item currently shown by this recycled
     * holder.
     */
    private var item: BookCardAboutBookItem? = null

    fun bind(item: BookCardAboutBookItem) {
        this.item = item
        binding.textViewAboutBookTitle.setTextOrGone(item.title)
        // Trimming keeps leading or trailing blank lines from adding to lineCount and wrongly
        // showing "read more".
        binding.llAboutBookContent.tvContent.text = item.text.trim()

        if (item.isExpanded) {
            binding.llAboutBookContent.tvContent.expand()
        } else {
            binding.llAboutBookContent.tvContent.limitToMaxLines()
        }

        // Runs after the layout check was set up, so on later binds a collapsed item repeats
        // the line check once the new text is laid out.
        binding.llAboutBookContent.tvReadMore.isVisible = !item.isExpanded
        if (!item.isExpanded) {
            // doOnLayout runs at once if the view is already laid out with no pending layout;
            // otherwise it runs once, after the next layout.
            binding.llAboutBookContent.tvContent.doOnLayout {
                binding.llAboutBookContent.tvReadMore.isVisible = binding.llAboutBookContent.tvContent.lineCount > binding.llAboutBookContent.tvContent.maxLines
            }
        }
        // A safe cast; with other params types, both margin writes are skipped.
        val layoutParams = binding.root.layoutParams as? ViewGroup.MarginLayoutParams
        if (item.title.isNullOrEmpty()) {
            binding.textViewAboutBookTitle.gone()
            layoutParams?.topMargin = 0
        } else {
            binding.textViewAboutBookTitle.visible()
            // topMargin is in pixels, so this sets 24 px regardless of screen density.
            layoutParams?.topMargin = WITH_TITLE_TOP_MARGIN
        }
        // Reassigning the params requests a new layout so the margin change takes effect on a
        // recycled view.
        binding.root.layoutParams = layoutParams
    }

    private companion object {
        const val WITH_TITLE_TOP_MARGIN = 24
    }
}
