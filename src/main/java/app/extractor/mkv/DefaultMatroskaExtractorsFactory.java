/*
 * Supplies media3 with Matroska extractors. Each call returns a new one-element array holding an
 * extractor built with SubtitleParser.Factory.UNSUPPORTED and the flag value 2.
 */
package app.extractor.mkv;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.mkv.MatroskaExtractor;
import androidx.media3.extractor.text.SubtitleParser;

public final class DefaultMatroskaExtractorsFactory implements ExtractorsFactory {

    @Override
    public Extractor[] createExtractors() {
        return new Extractor[]{
                new MatroskaExtractor(
                        SubtitleParser.Factory.UNSUPPORTED, 2)
        };
    }

}
