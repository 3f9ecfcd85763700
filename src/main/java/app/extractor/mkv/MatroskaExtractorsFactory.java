/*
 * Builds Matroska extractors that use the subtitle parser factory given at construction. Each
 * createExtractors call returns a new array holding one new extractor, and all of them share that
 * same factory instance.
 */
package app.extractor.mkv;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.mkv.MatroskaExtractor;
import androidx.media3.extractor.text.SubtitleParser;

public final class MatroskaExtractorsFactory implements ExtractorsFactory {

    public final SubtitleParser.Factory subtitleParserFactory;

    public MatroskaExtractorsFactory(SubtitleParser.Factory subtitleParserFactory) {
        this.subtitleParserFactory = subtitleParserFactory;
    }

    @Override
    public Extractor[] createExtractors() {
        return new Extractor[]{
                new MatroskaExtractor(subtitleParserFactory)
        };
    }

}
