/*
 * Shows the favourite-on or favourite-off drawable depending on isFavorite and calls onCLick when
 * tapped. It keeps no state of its own, so the caller must pass the new isFavorite after a tap.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.calvovel.android.design.R

@Composable
fun FavBtn(
    modifier: Modifier = Modifier,
    isFavorite: Boolean,
    onCLick: () -> Unit,
){
    val icon =
        if (isFavorite) painterResource(R.drawable.ic_favourite_on)
        else painterResource(R.drawable.ic_favourite_off)

    // The content description is the same action_postpone string in both states.
    val desc = stringResource(ru.calvovel.android.strings.R.string.action_postpone)
    Image(
        painter = icon,
        contentDescription = desc,
        modifier = modifier.clickable(onClick = { onCLick() })
    )
}
