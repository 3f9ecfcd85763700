/*
 * Returns a copy of a home tab with isMain set, keeping its concrete type.
 */
@file:JvmName("HomeTabKt")

package ru.calvovel.android.shared.homepage.domain.models

fun HomeTab.markAsMain(): HomeTab {
    // This when is exhaustive, so a new HomeTab subtype fails to compile until it gets a branch.
    return when(this){
        is EditorChoiceWithBannerTab -> copy(isMain = true)
        is GenreTab -> copy(isMain = true)
        is HomeEditorialTabList -> copy(isMain = true)
        is HomeTabBlocks -> copy(isMain = true)
        is HomeTabList -> copy(isMain = true)
        is SchoolCollectionTab -> copy(isMain = true)
    }
}
