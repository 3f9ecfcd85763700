/*
 * Holds parsed WebVTT cues and answers time queries for a media3 Subtitle. The constructor
 * flattens each cue's start and end into an array aligned with the cues, plus a sorted copy of all
 * those times. getCues picks the cues active at a given time. The event-time methods index into
 * the sorted times so a player can find when the visible set next changes.
 */
package webvtt;

import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.webvtt.WebvttCueInfo;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class WebvttSubtitle implements Subtitle {
    /**
     * Every start and end time in ascending order, with duplicates kept: two entries per cue.
     */
    public final long[] sortedEventTimesUs;
    /**
     * Kept unsorted and aligned with cueInfos: cue i starts at index 2i and ends at index 2i+1.
     */
    public final long[] startEndTimesUs;
    public final List<WebvttCueInfo> cueInfos;

    public WebvttSubtitle(ArrayList cueInfos) {
        // The list is copied, so later changes to the caller's list do not affect this subtitle.
        this.cueInfos = Collections.unmodifiableList(new ArrayList(cueInfos));
        this.startEndTimesUs = new long[cueInfos.size() * 2];
        for (int i = 0; i < cueInfos.size(); i++) {
            WebvttCueInfo cue = (WebvttCueInfo) cueInfos.get(i);
            int index = i * 2;
            this.startEndTimesUs[index] = cue.startTimeUs;
            this.startEndTimesUs[index + 1] = cue.endTimeUs;
        }
        long[] sortedEventTimesUs = this.startEndTimesUs;
        this.sortedEventTimesUs = Arrays.copyOf(sortedEventTimesUs, sortedEventTimesUs.length);
        Arrays.sort(this.sortedEventTimesUs);
    }

    @Override // androidx.media3.extractor.text.Subtitle
    public final List<Cue> getCues(long timeUs) {
        ArrayList<Cue> subtitles = new ArrayList<>();
        ArrayList linelessSubtitles = new ArrayList();
        for (int i = 0; i < this.cueInfos.size(); i++) {
            int cueIndex = i * 2;
            // The interval is half-open: a cue spanning 1000..2000 is shown at 1000 but not at
            // 2000.
            if (this.startEndTimesUs[cueIndex] <= timeUs && timeUs < this.startEndTimesUs[cueIndex + 1]) {
                WebvttCueInfo cue = (WebvttCueInfo) this.cueInfos.get(i);
                Cue currentCue = cue.cue;
                // -Float.MAX_VALUE marks a cue with no explicit line. Such cues are collected here
                // for automatic stacking.
                if (currentCue.line == -3.4028235E38f) {
                    linelessSubtitles.add(cue);
                } else {
                    subtitles.add(currentCue);
                }
            }
        }
        // Lineless cues are sorted by start time, so the earliest one gets the line nearest the
        // bottom.
        Collections.sort(linelessSubtitles, new CueInfoStartTimeComparator());
        for (int i = 0; i < linelessSubtitles.size(); i++) {
            // Line type 1 is a line number, and negative numbers count from the bottom. The first
            // lineless cue gets -1, the second -2, and so on, stacking upward.
            subtitles.add(((WebvttCueInfo) linelessSubtitles.get(i)).cue.buildUpon().setLine(-1 - i, 1).build());
        }
        return subtitles;
    }

    @Override // androidx.media3.extractor.text.Subtitle
    public final long getEventTime(int i) {
        // The index must lie in [0, 2 × cue count).
        Preconditions.checkArgument(i >= 0);
        Preconditions.checkArgument(i < this.sortedEventTimesUs.length);
        return this.sortedEventTimesUs[i];
    }

    @Override // androidx.media3.extractor.text.Subtitle
    public final int getEventTimeCount() {
        return this.sortedEventTimesUs.length;
    }

    @Override // androidx.media3.extractor.text.Subtitle
    public final int getNextEventTimeIndex(long timeUs) {
        // With inclusive set to false, this finds the first time strictly greater than timeUs.
        // With stayInBounds set to false, the search may return the array length. For example,
        // times [0, 1000, 1000, 2000] and timeUs 1000 give index 3.
        int index = Util.binarySearchCeil(this.sortedEventTimesUs, timeUs, false, false);
        if (index < this.sortedEventTimesUs.length) {
            return index;
        }
        // -1 signals that no event comes after timeUs.
        return -1;
    }
}
