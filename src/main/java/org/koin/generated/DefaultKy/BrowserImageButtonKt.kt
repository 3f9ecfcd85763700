package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics

import sid.sdk.auth.R

/**
 * The default alpha of 0 draws the icon fully transparent, so callers must pass a positive alpha
 * for the icon to be visible.
 */
@Composable
fun BrowserImageButtonWithoutShadowAndElevation(
    modifier: Modifier = Modifier,
    alpha: Float = 0f,
    icon: Int = R.drawable.ic_sid_cross_black,
    onClick: () -> Unit
) {
    // The role is set through semantics so accessibility services report this surface as a button,
    // since the image itself has no content description.
    Surface(
        onClick = onClick,
        modifier = modifier
            .semantics { role = Role.Button }
            .size(Dimens.closeButtonSize),
        shape = RoundedCornerShape(Dimens.closeButtonCornerRadius),
        color = Color.CloseButtonWebView
    ) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.alpha(alpha)
        )
    }
}
