/*
 * Plain mutable holder for a typeface and an indent.
 */
package ru.calvovel.android.reader;

import android.graphics.Typeface;

public class LTRenderStyle {
	public Typeface typeface;
	public float indent;

	public LTRenderStyle() {
		super();
	}

}
