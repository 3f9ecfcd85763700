/*
 * Builds the column content for a user info block: a title, a spacer, the details, and the
 * sections list only when sections is non-empty. Horizontal padding switches to
 * Dimens.smallScreenPadding on small screens and also sets the gap below the title. A null title
 * becomes an empty string, and a null titleSize falls back to Dimens.defaultTitleSize. The details
 * click listener is remembered with onAction and action as keys, so it is recreated only when
 * either changes.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Content of the user info container: title, details and, if present, the list of sections.
fun userInfoContainerContent(
    title: String?,
    titleSize: Int?,
    textColor: Color,
    titleDescription: String,
    primaryInfo: String,
    secondaryInfo: String,
    additionalInfo: String,
    state: UserInfoState,
    onAction: (Any?, Any?) -> Unit,
    action: UserInfoAction,
    sections: List<Any?>,
): @Composable ColumnScope.() -> Unit = {
    val horizontalPadding = if (isSmallScreen()) Dimens.smallScreenPadding else Dimens.defaultPadding
    val titleSizeDp = if (titleSize != null) titleSize.dp else Dimens.defaultTitleSize
    UserInfoTitle(
        title ?: "",
        Modifier.padding(horizontal = horizontalPadding),
        titleSizeDp,
        color = textColor,
        description = titleDescription
    )
    Spacer(modifier = Modifier.height(horizontalPadding))
    val onDetailsClick = remember(onAction, action) { UserInfoActionListener(onAction, action) }
    UserInfoDetails(
        Modifier.padding(horizontal = horizontalPadding),
        primaryInfo,
        secondaryInfo,
        textColor,
        additionalInfo,
        state,
        onDetailsClick
    )
    if (sections.isNotEmpty()) {
        // Added only together with the sections, so an empty list leaves no trailing gap.
        Spacer(modifier = Modifier.height(Dimens.sectionsTopSpacing))
        // Sections get the raw onAction, not the remembered details listener.
        UserInfoSections(sections, textColor, onAction)
    }
}
