/*
 * Handles LoginAdapterItem rows by inflating item_login into a LoginViewHolder that receives the
 * router. Binding skips the holder and writes the item's description straight into the inflated
 * view.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.user.mybooks.R
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.LoginAdapterItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.LoginViewHolder
import ru.calvovel.android.user.mybooks.router.MyBooksScreenRouter

class LoginDelegateAdapter(
    private val myBooksScreenRouter: MyBooksScreenRouter
) : DelegateAdapter<LoginAdapterItem, LoginViewHolder>(LoginAdapterItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The router goes only to the holder; this delegate does not use it anywhere else.
        return LoginViewHolder(
            parent.inflate(R.layout.item_login),
            myBooksScreenRouter
        )
    }

    override fun bindViewHolder(
        model: LoginAdapterItem,
        viewHolder: LoginViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // The TextView is looked up on every bind. The !! makes a layout without
        // tvMyBooksLoginDescription throw a NullPointerException at this line.
        viewHolder.itemView.findViewById<TextView>(R.id.tvMyBooksLoginDescription)!!.setText(model.description)
    }
}
