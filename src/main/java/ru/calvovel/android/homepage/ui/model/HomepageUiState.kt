/*
 * Converts a domain HomeTab into the matching UI HomepageSection, copying the name, title, deep
 * link name, analytics source and main flag. The two list-style tabs also carry their contentUrl
 * across. SchoolCollectionTab reuses the same HomepageSectionBlocks model as HomeTabBlocks, so the
 * UI cannot tell those two apart.
 */
package ru.calvovel.android.homepage.ui.model

import ru.calvovel.android.shared.homepage.domain.models.EditorChoiceWithBannerTab
import ru.calvovel.android.shared.homepage.domain.models.GenreTab
import ru.calvovel.android.shared.homepage.domain.models.HomeEditorialTabList
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.HomeTabBlocks
import ru.calvovel.android.shared.homepage.domain.models.HomeTabList
import ru.calvovel.android.shared.homepage.domain.models.SchoolCollectionTab

/**
 * Picks the UI class by the runtime subtype of the tab; for example, a HomeTabList with a
 * contentUrl becomes a HomepageSectionList with that same URL.
 */
fun HomeTab.toUiModel(): HomepageSection {
    // The when is used as an expression with no else branch, so the compiler requires every
    // HomeTab subtype to be covered here, and a new subtype fails the build until it is mapped.
    return when (this) {
        is EditorChoiceWithBannerTab -> HomepageSectionEditorChoiceWithBanner(
            name = name,
            title = title,
            deepLinkName = deepLinkName,
            sourceInternal = sourceInternal,
            isMain = isMain
        )
        is GenreTab -> HomepageSectionGenre(
            name = name,
            title = title,
            deepLinkName = deepLinkName,
            sourceInternal = sourceInternal,
            isMain = isMain
        )
        is HomeEditorialTabList -> HomepageSectionHomeEditorialList(
            name = name,
            title = title,
            deepLinkName = deepLinkName,
            sourceInternal = sourceInternal,
            isMain = isMain,
            contentUrl = contentUrl
        )
        is HomeTabBlocks -> HomepageSectionBlocks(
            name = name,
            title = title,
            deepLinkName = deepLinkName,
            sourceInternal = sourceInternal,
            isMain = isMain
        )
        is HomeTabList -> HomepageSectionList(
            name = name,
            title = title,
            deepLinkName = deepLinkName,
            sourceInternal = sourceInternal,
            isMain = isMain,
            contentUrl = contentUrl
        )
        is SchoolCollectionTab -> HomepageSectionBlocks(
            name = name,
            title = title,
            deepLinkName = deepLinkName,
            sourceInternal = sourceInternal,
            isMain = isMain
        )
    }
}
