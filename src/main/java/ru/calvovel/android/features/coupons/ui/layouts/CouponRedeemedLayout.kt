package ru.calvovel.android.features.coupons.ui.layouts

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.commons.R
import ru.calvovel.android.coupons.domain.CouponDomain
import ru.calvovel.android.design.compose.components.LitresRootContainer
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.design.compose.color.contentPrimary

/**
 * Shown after a coupon is redeemed: a title, one row per book in coupon.booksToInstall, then a
 * button. Being a ColumnScope extension, it must be called inside a Column-like container.
 */
@Composable
internal fun ColumnScope.CouponRedeemedLayout(
    coupon: CouponDomain,
    callbacks: RedeemCouponCallbacks,
) {
    LitresSpacer(32.dp)
    Image(
        painter = painterResource(R.drawable.ic_congratulations),
        contentDescription = null,
    )
    LitresSpacer(4.dp)
    Text(
        text = stringResource(ru.calvovel.android.strings.R.string.coupon_redeemed),
        style = LitresTextStyles.title3,
        color = MaterialTheme.colorScheme.contentPrimary
    )
    // The book list scrolls while the header above it stays fixed; with no books, only the
    // trailing spacer and button appear.
    LazyColumn {
        for (book in coupon.booksToInstall) {
            // Each book gets its own lazy item, so the 4.dp spacers around a row are composed and
            // scrolled together with it.
            item {
                SpacerItem(4.dp)
                RedeemedBookItem(
                    book = book,
                    onBookClicked = {
                        callbacks.openBookDetails(book)
                    }
                )
                SpacerItem(4.dp)
            }
        }
        item {
            SpacerItem(24.dp)
        }
        item {
            // The button label points to the library tab, but the click calls
            // openSubscriptionsNotifications.
            ButtonPrimary(stringResource(R.string.mybooks_tab_my_library)) { callbacks.openSubscriptionsNotifications() }
        }
    }
}

@Composable
@Preview(showBackground = true)
internal fun CouponRedeemedLayoutPreview() {
    LitresRootContainer(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CouponRedeemedLayout(
            callbacks = EmptyCallbacks,
            coupon = CouponDomain("","","",        )
        )
    }
}

/**
 * Both previews pass the same three empty strings to CouponDomain.
 */
@Composable
@Preview(showBackground = true)
internal fun CouponRedeemedWithEmptyCouponLayoutPreview() {
    LitresRootContainer(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CouponRedeemedLayout(
            callbacks = EmptyCallbacks,
            coupon = CouponDomain("","","" )
        )
    }
}
