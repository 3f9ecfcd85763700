/*
 * Bit flags for paragraph and inline text styles, each constant carrying a long mask returned by
 * getValue. The non-zero values are distinct single bits (0x2 is not assigned), so several styles
 * can be OR-ed into one long and tested with AND. Paragraph is 0 and adds no bit.
 */
package ru.calvovel.android.reader;

public enum LTParagraphStyle {
	LTParagraphStyleParagraph (0x0000000000000000L),
	LTParagraphStyleShallBreak (0x0000000000000001L),

	LTParagraphStyleStrong (0x0000000000000004L),
	LTParagraphStyleEmphasis (0x0000000000000008L),
	LTParagraphStyleTitle (0x0000000000000010L),
	LTParagraphStyleSubtitle (0x0000000000000020L),
	LTParagraphStyleAnnotation (0x0000000000000040L),
	LTParagraphStyleEpigraph (0x0000000000000080L),
	LTParagraphStyleEpigraphAuthor (0x0000000000000100L),
	LTParagraphStyleStanza (0x0000000000000200L),
	LTParagraphStyleCode (0x0000000000000400L),
	LTParagraphStyleStrikethrough (0x0000000000000800L),
	LTParagraphStyleSub (0x0000000000001000L),
	LTParagraphStyleSup (0x0000000000002000L),
	LTParagraphStyleCite (0x0000000000004000L),
	LTParagraphStyleTH (0x0000000000008000L),
	LTParagraphStyleTD (0x0000000000010000L),
	LTParagraphStyleHREF (0x0000000000020000L),
	LTParagraphStyleImageSub (0x0000000000040000L);

	private LTParagraphStyle(long value) {
		this.value = value;
	}

	public long getValue() {
		return value;
	}

	long value;
}
