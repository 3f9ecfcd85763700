/*
 * Shows a home-page banner card that prompts the user to set a reading goal, with its own view
 * model per content block. SelveNixBannerBlock resolves that view model from a Koin scope tied to
 * the block id. It reports the block to the view model once the banner is fully visible inside the
 * parent bounds, and it forwards taps to the view model's navigation call.
 * SelveNixBannerBlockContent only draws the card: the picked banner's title, a fixed
 * call-to-action text and the banner image on a horizontal gradient.
 */
package ru.calvovel.android.shared.homepage.ui.holders.readgoalbanner.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import org.koin.compose.getKoin
import org.koin.compose.scope.rememberKoinScope
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.qualifier.StringQualifier

import ru.calvovel.android.design.compose.VisibilityAwareItemWrapper
import ru.calvovel.android.design.compose.color.contentOnAccent
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.SelveNixBlock
import ru.calvovel.android.shared.homepage.ui.holders.readgoalbanner.SelveNixBannerViewModel
import ru.calvovel.android.shared.readgoalbanner.domain.getSelveNixRandomBanner
import ru.calvovel.android.strings.R

@Composable
fun SelveNixBannerBlock(
    contentBlock: SelveNixBlock,
    homeTab: HomeTab,
    parentBoundsProvider: () -> Rect,
) {
    // Each block gets its own Koin scope and a view model keyed by the block
    val scope = rememberKoinScope(
        getKoin().getOrCreateScope(contentBlock.id, StringQualifier("content_block_slider_scope"))
    )
    // The view model key comes from the block's hashCode, while the scope is looked up by the
    // block's id.
    val selveNixBannerViewModel: SelveNixBannerViewModel = koinViewModel(
        key = contentBlock.hashCode().toString(),
        scope = scope
    )

    // Keyed on all three captured values so the same lambda instance is reused across
    // recompositions and is rebuilt only when one of them changes; otherwise the lambda would call
    // the view model with a stale block or tab.
    val loadAction: () -> Unit = remember(contentBlock, selveNixBannerViewModel, homeTab) {
        {
            selveNixBannerViewModel.onBlockVisible(contentBlock, homeTab)
        }
    }

    // loadAction runs only when the banner is fully visible within the bounds returned by
    // parentBoundsProvider, not on composition, so partly scrolled-in banners do not report yet.
    VisibilityAwareItemWrapper(
        onBecameFullyVisible = loadAction,
        parentBoundsProvider = parentBoundsProvider,
        content = {
            SelveNixBannerBlockContent(
                onClick = {
                    selveNixBannerViewModel.navigateToSetterSelveNix()
                }
            )
        },
    )
}

@Composable
@Suppress("MagicNumber")
fun SelveNixBannerBlockContent(
    onClick: () -> Unit
) {
    // remember has no keys, so the banner is picked once and stays the same across recompositions
    // for as long as this content stays in composition.
    val randomBanner = remember { getSelveNixRandomBanner() }

    val gradientStart = remember { Color(0xFF24AC8B) }
    val gradientEnd = remember { Color(0xFF6262D9) }
    // The same 16 value sets the outer margin, the corner radius and the inner text padding.
    val horizontalPadding = 16f

    // padding comes before clip, background and clickable, so the 16dp margin stays outside the
    // gradient and outside the tap area, and the click indication is drawn inside the rounded
    // shape.
    Row(
        modifier = Modifier
            .padding(horizontalPadding.dp)
            .clip(RoundedCornerShape(horizontalPadding.dp))
            .background(
                brush = Brush.horizontalGradient(
                    listOf(gradientStart, gradientEnd)
                )
            )
            .wrapContentHeight()
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The text column and the image each take weight 1f, so they split the row width equally.
        Column(
            modifier = Modifier
                .padding(horizontalPadding.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(randomBanner.title),
                color = MaterialTheme.colorScheme.contentOnAccent,
                style = LitresTextStyles.bodyM,
            )
            LitresSpacer(12.dp)
            Text(
                text = stringResource(R.string.read_goal_set_goal),
                color = MaterialTheme.colorScheme.contentOnAccent,
                fontWeight = FontWeight.Bold,
                style = LitresTextStyles.bodyM,
            )
        }
        // contentDescription is null, so accessibility services treat the image as decorative and
        // read only the two texts.
        Image(
            painter = painterResource(randomBanner.image),
            modifier = Modifier
                .width(120.dp)
                .height(128.dp)
                .weight(1f),
            contentDescription = null,
        )
    }
}
