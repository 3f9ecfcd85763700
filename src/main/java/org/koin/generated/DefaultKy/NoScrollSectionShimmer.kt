/*
 * Draws a loading placeholder row of two InfoCardShimmer cards with a fixed-width spacer between
 * them.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun NoScrollSectionShimmer(modifier: Modifier = Modifier) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = modifier
    ) {

        // Both cards have weight 0.5, so they split evenly whatever width the spacer leaves. For
        // example, a 300-wide row with a 12-wide spacer gives each card 144.
        InfoCardShimmer(
            modifier = Modifier.weight(
                0.5f
            )
        )

        Spacer(
            modifier = Modifier.width(
                Dimens.J0
            )
        )

        InfoCardShimmer(
            modifier = Modifier.weight(
                0.5f
            )
        )
    }
}
