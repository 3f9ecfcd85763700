/*
 * Draws one chip of the sections row for the index LazyRow supplies: a rounded, tinted, clickable
 * Row with an optional icon and the section title. LazyRow calls invoke with the item scope,
 * index, composer and change flags, and the body runs through callComposable on that composer. The
 * click lambda captures the section read at this index, so onClick receives that exact element.
 */
package ru.calvovel.android.homepage.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.di.callComposable
import ru.calvovel.android.design.compose.color.getBackgroundAccentNew
import ru.calvovel.android.design.compose.color.getContentGray3
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.homepage.ui.model.HomepageSection
import ru.calvovel.android.homepage.ui.model.HomepageSectionWithIcon

class HomepageSectionsListHomepageSectionsListLambdaInlinedItemsDefaultClosure0x0x4(
    private val items: List<HomepageSection>,
    private val onClick: (item: HomepageSection) -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    // A class can't take a composable function type as its supertype here (the compiler's bridge misses
    // Function4.invoke), so the item takes the composer and runs its body through callComposable.
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = callComposable(composer, 0) {
        // The index ranges over 0 until items.size as set in HomepageSectionsList, so this lookup
        // stays in bounds only while that count and this list agree.
        val section = items[index]
        // Modifier order matters: clip comes before clickable so the ripple stays inside the 12 dp
        // corners, and padding comes last so the 12 dp horizontal and 8 dp vertical inset lies
        // inside the tappable, painted area.
        Row(
            modifier = Modifier
                .testTag(HomepageSectionsListTestTags.HOME_PAGE_SECTIONS_LIST_ITEM_TAG)
                .clip(RoundedCornerShape(12.dp))
                .clickable { onClick(section) }
                .background(MaterialTheme.colorScheme.getBackgroundAccentNew(), RoundedCornerShape(12.dp))
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only HomepageSectionWithIcon sections show an icon, tinted gray with no content
            // description; other sections show the title alone with no leading gap.
            if (section is HomepageSectionWithIcon) {
                Icon(
                    modifier = Modifier.testTag(HomepageSectionsListTestTags.HOME_PAGE_SECTIONS_LIST_ITEM_ICON_TAG),
                    imageVector = ImageVector.vectorResource(section.icon),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.getContentGray3()
                )
                // The 4 dp gap between icon and title is emitted only together with the icon.
                LitresSpacer(4.dp)
            }
            // The title always renders, in bodyM at medium weight with the primary content colour.
            Text(
                modifier = Modifier.testTag(HomepageSectionsListTestTags.HOME_PAGE_SECTIONS_LIST_ITEM_TEXT_TAG),
                text = section.title,
                style = LitresTextStyles.bodyM,
                fontWeight = FontWeight.Medium,
                color = MaterialTheme.colorScheme.getContentPrimary()
            )
        }
    }
}
