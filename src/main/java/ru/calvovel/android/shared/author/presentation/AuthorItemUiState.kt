/*
 * Immutable UI state for one author item; getStub builds placeholder entries with a fixed name,
 * the given numeric id as text, no avatar, and subscribed.
 */
package ru.calvovel.android.shared.author.presentation

data class AuthorItemUiState(
    val id: String,
    val name: String,
    val personType: Int,
    val avatarUrl: String?,
    val isSubscribed: Boolean
) {
    companion object {
        /**
         * For example, getStub(3) yields id "3".
         */
        fun getStub(id: Int): AuthorItemUiState {
            return AuthorItemUiState(
                id = id.toString(),
                name = "Анна Петрова",
                personType = 0,
                avatarUrl = null,
                isSubscribed = true)
        }
    }
}
