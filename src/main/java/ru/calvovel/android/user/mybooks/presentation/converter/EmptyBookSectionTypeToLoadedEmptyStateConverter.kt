/*
 * Picks the text and picture shown for a my-books section that loaded with no books. convert maps
 * each section type to a fixed pair of string and drawable resources. ReadListen and Downloaded
 * are the exceptions: their text depends on the app configuration, which is read from the provider
 * on each call.
 */
package ru.calvovel.android.user.mybooks.presentation.converter

import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.strings.R
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.BookSectionType
import ru.calvovel.android.user.mybooks.presentation.viewmodel.SectionState

/**
 * Holds only the configuration provider and caches nothing, so a change of configuration shows on
 * the next convert call.
 */
class EmptyBookSectionTypeToLoadedEmptyStateConverter(
    private val appConfigurationProvider: AppConfigurationProvider
) {
    /**
     * The when has no else branch, so a new section type needs a branch here before this compiles.
     */
    fun convert(sectionType: BookSectionType): SectionState.LoadedEmptyState = when (sectionType) {
        BookSectionType.ReadListen -> {
            val appConfiguration = appConfigurationProvider.appConfiguration
            SectionState.LoadedEmptyState(
                descriptionResources = when {
                    // Listen is checked before read-free, so a configuration that reports both
                    // gets the listen text. Any other configuration falls through to the generic
                    // read-and-listen text.
                    appConfiguration.isListen() ->
                        R.string.my_books_read_and_listen_empty_text_listen_app
                    appConfiguration.isReadFree() ->
                        R.string.book_section_list_empty_description_read_free
                    else -> R.string.book_section_list_empty_description_read_listen
                },
                imageResources = ru.calvovel.android.user.mybooks.R.drawable.ic_empty_read_listen
            )
        }
        BookSectionType.Postponed -> SectionState.LoadedEmptyState(
            descriptionResources = R.string.book_section_list_empty_description_postponed,
            imageResources = ru.calvovel.android.user.mybooks.R.drawable.ic_empty_postponed
        )
        // Downloaded compares the configuration with AppConfiguration.Listen directly, where
        // ReadListen calls isListen. Every other configuration gets the generic downloaded text.
        BookSectionType.Downloaded -> SectionState.LoadedEmptyState(
            descriptionResources = if (appConfigurationProvider.appConfiguration == AppConfiguration.Listen) {
                R.string.book_section_list_empty_description_downloaded_listen_app
            } else {
                R.string.book_section_list_empty_description_downloaded
            },
            imageResources = ru.calvovel.android.user.mybooks.R.drawable.ic_empty_downloaded
        )
        BookSectionType.Purchased -> SectionState.LoadedEmptyState(
            descriptionResources = R.string.book_section_list_empty_description_purchased,
            imageResources = ru.calvovel.android.user.mybooks.R.drawable.ic_empty_purchased
        )
        BookSectionType.InLibrary -> SectionState.LoadedEmptyState(
            descriptionResources = R.string.book_section_list_empty_description_in_library,
            imageResources = ru.calvovel.android.user.mybooks.R.drawable.ic_empty_in_library
        )
        BookSectionType.Read -> SectionState.LoadedEmptyState(
            descriptionResources = R.string.book_section_list_empty_description_read,
            imageResources = ru.calvovel.android.user.mybooks.R.drawable.ic_empty_read
        )
        BookSectionType.Cloud -> SectionState.LoadedEmptyState(
            descriptionResources = R.string.book_section_list_empty_description_cloud,
            imageResources = ru.calvovel.android.user.mybooks.R.drawable.ic_empty_cloud
        )
        BookSectionType.Archive -> SectionState.LoadedEmptyState(
            descriptionResources = R.string.book_section_list_empty_description_archive,
            imageResources = ru.calvovel.android.user.mybooks.R.drawable.ic_empty_archive
        )
        // Lists shares its text and image with every Shelves section below, whatever that Shelves
        // instance holds.
        BookSectionType.Lists -> SectionState.LoadedEmptyState(
            descriptionResources = R.string.book_section_list_empty_description_list,
            imageResources = ru.calvovel.android.user.mybooks.R.drawable.ic_empty_list
        )
        BookSectionType.BySubscription -> SectionState.LoadedEmptyState(
            descriptionResources = R.string.book_section_list_empty_description_by_subscription,
            imageResources = ru.calvovel.android.user.mybooks.R.drawable.ic_empty_by_subscription
        )

        is BookSectionType.Shelves -> SectionState.LoadedEmptyState(
            descriptionResources = R.string.book_section_list_empty_description_list,
            imageResources = ru.calvovel.android.user.mybooks.R.drawable.ic_empty_list
        )
    }
}
