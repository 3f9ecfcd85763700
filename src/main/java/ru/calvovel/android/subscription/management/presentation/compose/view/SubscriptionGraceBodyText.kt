package ru.calvovel.android.subscription.management.presentation.compose.view

import androidx.compose.material3.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ru.calvovel.android.design.compose.color.contentOnAccent
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.subscription.R

// Body text shown for the grace period subscription status
internal val SubscriptionGraceBodyText: @Composable () -> Unit = {
    Text(
        stringResource(id = R.string.subscription_management_status_grace_body),
        color = MaterialTheme.colorScheme.contentOnAccent,
        style = LitresTextStyles.bodyM
    )
}
