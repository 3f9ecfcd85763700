package icons

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import app.di.callComposable
import ru.calvovel.android.commons.R
import ru.calvovel.android.design.compose.color.contentGray3

/**
 * Menu (contents) icon of the pdf reader's top bar, drawn with the shared icon modifier in the
 * bar's gray. changed is the flag word the compiled call site passes; the icon has no state to skip on.
 */
class MenuIcon(
    private val modifier: Modifier,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer, 0) {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_reader_list),
            contentDescription = null,
            modifier = modifier,
            tint = MaterialTheme.colorScheme.contentGray3,
        )
    }
}
