/*
 * Orders WebvttCueParser.a_2 elements ascending by the int field b of their a member.
 * Integer.compare keeps large or negative values from overflowing.
 */
package webvtt;

import androidx.media3.extractor.text.webvtt.WebvttCueParser;

import java.util.Comparator;

public final class CueStartComparator implements Comparator {

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        WebvttCueParser.a_2 vtt1 = (WebvttCueParser.a_2) first;
        WebvttCueParser.a_2 vtt2 = (WebvttCueParser.a_2) second;
        return Integer.compare(vtt1.a.b, vtt2.a.b);
    }
}
