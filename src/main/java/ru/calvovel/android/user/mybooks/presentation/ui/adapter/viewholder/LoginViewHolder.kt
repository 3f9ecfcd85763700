/*
 * Shows a login prompt whose button asks the router to open the user login dialog. It has no bind
 * step, so the row's content never depends on an item.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.user.mybooks.databinding.ItemLoginBinding
import ru.calvovel.android.user.mybooks.router.MyBooksScreenRouter

class LoginViewHolder(view: View, private val myBooksScreenRouter: MyBooksScreenRouter) :
    RecyclerView.ViewHolder(view) {

    init {
        // The binding is used only to attach the listener and is not kept afterwards.
        ItemLoginBinding.bind(view)
            .apply {
                // The listener is set once when the holder is created and stays in place across
                // recycling.
                buttonLogin.setOnClickListener {
                    myBooksScreenRouter.showUserLoginDialog()
                }
            }
    }
}
