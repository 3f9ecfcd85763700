package ru.calvovel.android.feature.pdfreader.ui.pages;

import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.feature.pdfreader.ui.PdfReaderCallbacks;

/**
 * Splits the tap target into three equal horizontal zones; with width 300, x at most 100 goes
 * back, 100 to 200 toggles the UI, and 200 or more goes forward.
 */
public final class PdfTapZoneHandler implements Function1 {
    public final float width;
    public final PdfReaderCallbacks callbacks;

    public PdfTapZoneHandler(float width, PdfReaderCallbacks callbacks) {
        this.width = width;
        this.callbacks = callbacks;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Offset offset = (Offset) obj;
        float width = this.width;
        float zoneWidth = width / 3;
        float rightZoneStart = width - zoneWidth;
        // x coordinate is stored in the high 32 bits of the packed offset
        float tapX = Float.intBitsToFloat((int) (offset.unbox_impl() >> 32));
        PdfReaderCallbacks callbacks = this.callbacks;
        // left third goes back, right third goes forward, the middle toggles the UI
        if (tapX - zoneWidth <= 0.0f) {
            callbacks.getOnPrevPage().invoke();
        } else if (tapX < rightZoneStart) {
            callbacks.getOnTouchCenterArea().invoke();
        } else if (tapX >= rightZoneStart) {
            callbacks.getOnNextPage().invoke();
        }
        return Unit.INSTANCE;
    }
}
