package ru.calvovel.android.authorization.domain.usecase.auth

/** How a newly signed-in user is merged with the current one: the usual merge, or one with a library account. */
enum class MergeType {
    DEFAULT,
    LIBRARY_MERGE
}
