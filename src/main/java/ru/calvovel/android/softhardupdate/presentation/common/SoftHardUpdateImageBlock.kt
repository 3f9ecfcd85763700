@file:JvmName("SoftHardUpdateImageBlockKt")

package ru.calvovel.android.softhardupdate.presentation.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.softhardupdate.R

/**
 * The picture above the update texts: the app logo, an arrow and the refresh icon (the module's
 * two drawables), in one row.
 */
@Composable
fun SoftHardUpdateImage() {
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Logo(Modifier.size(64.dp))
        Image(painter = painterResource(R.drawable.img_arrow), contentDescription = null)
        Image(
            painter = painterResource(R.drawable.ic_soft_update_refresh),
            contentDescription = null,
            modifier = Modifier.size(64.dp),
        )
    }
}

/**
 * The app logo.
 */
@Composable
fun Logo(modifier: Modifier) {
    Image(
        painter = painterResource(ru.calvovel.android.R.drawable.app_logo),
        contentDescription = null,
        modifier = modifier,
    )
}
