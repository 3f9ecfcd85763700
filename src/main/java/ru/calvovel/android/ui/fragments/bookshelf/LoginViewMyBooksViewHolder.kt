/*
 * Holds the register row's view and binds ListitemMyBooksRegisterBinding to it once, when the
 * holder is created.
 */
package ru.calvovel.android.ui.fragments.bookshelf

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.databinding.ListitemMyBooksRegisterBinding

internal class LoginViewMyBooksViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = ListitemMyBooksRegisterBinding.bind(itemView)
}
