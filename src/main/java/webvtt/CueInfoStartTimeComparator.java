/*
 * Orders WebvttCueInfo entries by ascending start time in microseconds. Long.compare avoids the
 * overflow that subtracting two longs could cause.
 */
package webvtt;

import androidx.media3.extractor.text.webvtt.WebvttCueInfo;

import java.util.Comparator;

public final class CueInfoStartTimeComparator implements Comparator {

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return Long.compare(((WebvttCueInfo) first).startTimeUs, ((WebvttCueInfo) second).startTimeUs);
    }
}
