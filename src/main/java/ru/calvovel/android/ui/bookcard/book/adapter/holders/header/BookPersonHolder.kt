/*
 * Binds one row of a book's people list: a role caption and a button naming the first person, with
 * a "more" suffix when there are several. The button is wired to the delegate only if at least one
 * person is enabled. The row's top margin depends on whether it is an author row.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.header

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton

import ru.calvovel.android.R
import ru.calvovel.android.commons.utils.getRotateDrawable
import ru.calvovel.android.databinding.ItemBookPersonBinding
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter

class BookPersonHolder(
    private val delegate: BookItemsAdapter.Delegate,
    view: View
) : RecyclerView.ViewHolder(view) {
    private val binding: ItemBookPersonBinding
    private val roleView: TextView
    private val nameButton: MaterialButton

    init {
        binding = ItemBookPersonBinding.bind(view)
        roleView = binding.bookPersonRole
        nameButton = binding.bookPersonName
    }

    /**
     * persons.first() throws NoSuchElementException on an empty list. With three persons the
     * button reads " Name <more_authors> "; with one it reads " Name ".
     */
    fun bind(item: PersonBookItem) {
        val persons = item.persons
        val context = itemView.context
        val resources = context.resources
        nameButton.text = if (persons.size > 1) {
            String.format(
                " %s %s ", persons.first().fullName,
                context.getString(R.string.more_authors)
            )
        } else {
            String.format(
                " %s ",
                persons.first().fullName
            )
        }
        // A group loses its arrow and click only when every person is disabled. If even one is
        // enabled, the whole list is passed to onAuthorClick.
        if (persons.all { person -> person.isDisabled }) {
            nameButton.setOnClickListener(null)
            nameButton.setCompoundDrawables(null, null, null, null)
        } else {
            // The arrow is rotated by the locale_mirror_flip integer resource, so its direction
            // can differ between layout directions.
            nameButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                getRotateDrawable(
                    context,
                    R.drawable.icons_arrow_gray_mini,
                    resources.getInteger(R.integer.locale_mirror_flip).toFloat()
                ),
                null
            )
            nameButton.setOnClickListener { delegate.onAuthorClick(persons) }
        }
        // Author rows have no caption. Every other type gets its localized role followed by a
        // colon; directors use a plural chosen by persons.size, so two directors get the form for
        // 2.
        if (item.type == PersonItemType.author) {
            roleView.text = null
        } else {
            val text = StringBuilder()
            when (item.type) {
                PersonItemType.translator -> text.append(context.getString(R.string.person_translator))
                PersonItemType.agent -> text.append(context.getString(R.string.person_agent))
                PersonItemType.painter -> text.append(context.getString(R.string.person_painter))
                PersonItemType.compiler -> text.append(context.getString(R.string.person_compiler))
                PersonItemType.narrator -> text.append(context.getString(R.string.person_narrator))
                PersonItemType.reader -> text.append(context.getString(R.string.person_reader))
                PersonItemType.artist -> text.append(context.getString(R.string.person_artist))
                PersonItemType.manufacturer -> text.append(context.getString(R.string.person_manufacturer))
                PersonItemType.editor -> text.append(context.getString(R.string.person_editor))
                PersonItemType.actor -> text.append(context.getString(R.string.person_actor))
                PersonItemType.director -> text.append(
                    resources
                        .getQuantityString(R.plurals.person_directors, persons.size)
                )

                PersonItemType.producer -> text.append(context.getString(R.string.person_producer))
                PersonItemType.composer -> text.append(context.getString(R.string.person_composer))
                PersonItemType.sound -> text.append(context.getString(R.string.person_sound))
                PersonItemType.script -> text.append(context.getString(R.string.person_script))
                PersonItemType.author -> {}
            }
            text.append(":")
            roleView.text = text.toString()
        }
        val lp = itemView.layoutParams
        // The cast assumes the parent's layout params are MarginLayoutParams, which RecyclerView's
        // own LayoutParams extend.
        val marginLayoutParams = lp as ViewGroup.MarginLayoutParams
        if (item.type == PersonItemType.author) {
            // Author rows get an 8 dp top margin converted to pixels, for example 16 px at density
            // 2.0.
            marginLayoutParams.topMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8f, itemView.context.resources.displayMetrics
            ).toInt()
        } else {
            marginLayoutParams.topMargin = DEFAULT_FLAG
        }
        // The params are assigned back so the changed margin is applied.
        itemView.layoutParams = marginLayoutParams
    }

    companion object {
        /**
         * Used as a top margin in pixels, so other rows have no top margin.
         */
        const val DEFAULT_FLAG: Int = 0
    }
}
