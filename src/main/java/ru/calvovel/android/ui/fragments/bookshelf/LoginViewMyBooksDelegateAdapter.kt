/*
 * Supplies the bookshelf row that asks a signed-out user to register. The delegate adapter handles
 * LoginViewMyBooksDelegateAdapterItem models, inflates the register layout into a
 * LoginViewMyBooksViewHolder, and wires the register button to the listener it was given.
 */
package ru.calvovel.android.ui.fragments.bookshelf

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.R
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate

internal class LoginViewMyBooksDelegateAdapter(internal val onRegisterClickListener: View.OnClickListener
): DelegateAdapter<LoginViewMyBooksDelegateAdapterItem, LoginViewMyBooksViewHolder>(
    LoginViewMyBooksDelegateAdapterItem::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LoginViewMyBooksViewHolder(
            parent.inflate(R.layout.listitem_my_books_register)
        )
    }

    override fun bindViewHolder(
        model: LoginViewMyBooksDelegateAdapterItem,
        viewHolder: LoginViewMyBooksViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // The listener is attached on every bind rather than at creation, so a recycled holder
        // ends up with this adapter's listener.
        viewHolder.binding.actionButtonReg.setOnClickListener(onRegisterClickListener)
    }
}
