package ru.calvovel.android.homepage.data.repository

import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.homepage.HomepageApi
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.handleNetworkExceptions
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.shared.homepage.converter.convert
import ru.calvovel.android.shared.homepage.domain.models.Content
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockList
import ru.calvovel.android.shared.homepage.domain.models.EditorChoiceWithBannerTab
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.SchoolCollectionTab
import ru.calvovel.android.shared.homepage.domain.models.markAsMain
import ru.calvovel.android.homepage.domain.repository.HomePageRepository as HomepageTabsRepository
import ru.calvovel.android.shared.homepage.domain.repository.HomePageRepository

/**
 * Loads the home page's tabs and keeps the content the same response gives for each of them.
 * The editors' choice tab of the read-free app and the school collections tab get their own tab
 * kinds, by the names that the repository interface names.
 */
class HomePageRepositoryImpl(
    private val homepageApi: HomepageApi,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val resourceProvider: ResourceProvider,
) : HomePageRepository, HomepageTabsRepository {

    private var contentByTab: Map<HomeTab, Content> = emptyMap()

    override suspend fun getTabs(): Either<NetworkFailure, List<HomeTab>> =
        handleNetworkExceptions { homepageApi.getHomepage().convert() }.map { loaded ->
            contentByTab = loaded.mapKeys { (tab, _) -> tab.withOwnKind() }
            contentByTab.keys.toList()
        }

    /** A tab that the last loaded page doesn't hold has no blocks. */
    override suspend fun getContentBlock(tab: HomeTab): Content =
        contentByTab[tab] ?: ContentBlockList(blocks = emptyList())

    private fun HomeTab.withOwnKind(): HomeTab = when (name) {
        HomePageRepository.EDITORS_CHOICE_READ_FREE -> EditorChoiceWithBannerTab(name, title, deepLinkName)
        HomepageTabsRepository.COLLECTIONS_SCHOOL -> SchoolCollectionTab(name, title, deepLinkName)
        // the store's own page: the home screen shows it in place, the other tabs as its sections
        HomeTab.HOMEPAGE_MAIN_TAB -> markAsMain()
        else -> this
    }
}
