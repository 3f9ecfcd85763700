package app.reader.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.reader.readernew.ui.components.reference.chevronPadding
import ru.calvovel.android.reader.readernew.ui.components.reference.contentPadding
import ru.calvovel.android.reader.uikit.color.LitresReaderColors

class ReferenceChevronButton(
	private val colors: LitresReaderColors,
	private val isStart: Boolean,
	private val text: String
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
		// Runs the body unless both low change bits report nothing changed; otherwise skips the
		// whole group.
		if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
			if (isTraceInProgress()) {
				traceEventStart(48338146, p2, -1, "ru.calvovel.android.reader.readernew.ui.components.reference.PageChevronButton.<anonymous> (ReferenceControls.kt:151)")
			}
			Box(contentAlignment = Alignment.Center) {
				// The chevron side gets extra padding: start when isStart, end otherwise; the
				// other side keeps only contentPadding.
				Text(
					text = text,
					modifier = Modifier.padding(
						start = if (isStart) chevronPadding + contentPadding else contentPadding,
						top = 0.dp,
						end = if (!isStart) chevronPadding + contentPadding else contentPadding,
						bottom = 0.dp
					),
					color = colors.background,
					textAlign = TextAlign.Center,
					style = LitresTextStyles.bodyM
				)
			}
			if (isTraceInProgress()) {
				traceEventEnd()
			}
		} else {
            p1.skipToGroupEnd()
        }
    }

}
