/*
 * Shows a local book with Compose inside a RecyclerView row. The composition is set up once, at
 * construction, and reads a MutableStateFlow. bind only pushes the new book into that flow, so the
 * row updates through recomposition instead of another setContent call. Until the first bind the
 * flow holds null and nothing is drawn.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder

import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.MutableStateFlow
import ru.calvovel.android.user.mybooks.presentation.ui.compose.UserLocalBookItem
import ru.calvovel.android.userlocalbook.domain.UserLocalBookDomain

class UserLocalBookViewHolder(composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {
    private val userBookState: MutableStateFlow<UserLocalBookDomain?> = MutableStateFlow(null)

    init {
        composeView.run {
            // The composition is disposed only when the view tree's lifecycle is destroyed, not
            // when the row is detached, so it survives scrolling and recycling.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                userBookState.collectAsState().run {
                    if (value != null)
                        UserLocalBookItem(
                            userLocalBookDomain = value!!
                        )
                }
            }
        }
    }

    fun bind(userBook: UserLocalBookDomain){
        // StateFlow ignores a value equal to the current one, so binding an equal book causes no
        // recomposition.
        userBookState.value = userBook
    }
}
