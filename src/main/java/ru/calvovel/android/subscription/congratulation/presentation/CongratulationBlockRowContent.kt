package ru.calvovel.android.subscription.congratulation.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.common.presentation.compose.view.DiscountBadgeView

// Row content of the congratulation block: books logo, spacer and discount badge
internal val CongratulationBlockRowContent: @Composable RowScope.() -> Unit = {
    Image(
        imageVector = ImageVector.vectorResource(R.drawable.ic_litres_books_logo),
        contentDescription = null
    )
    LitresSpacer(Dp(4.0f))
    DiscountBadgeView(discountPercent = 30)
}
