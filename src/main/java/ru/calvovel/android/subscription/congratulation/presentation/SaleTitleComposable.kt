package ru.calvovel.android.subscription.congratulation.presentation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.subscription.R

// Content of the congratulation block showing the sale title.
internal val saleTitleContent: @Composable ColumnScope.() -> Unit = {
    Text(
        text = stringResource(R.string.subscriptions_landing_info_sale_title),
        style = LitresTextStyles.bodyM
    )
}
