/*
 * Orders notes by where they start in the book, turning each start pointer into a BookPosition and
 * taking the sign from greater.
 */
package ru.calvovel.android.reader.ui.fragments;

import java.util.Comparator;

import ru.calvovel.android.core.models.reader.BookPosition;
import ru.calvovel.android.reader.entities.ReaderSelectionNote;

public class StartPointerComparator implements Comparator<ReaderSelectionNote> {

	@Override
	public int compare(ReaderSelectionNote o1, ReaderSelectionNote o2) {
		BookPosition op1 = new BookPosition(o1.getStartPointer());
		BookPosition op2 = new BookPosition(o2.getStartPointer());
		return op1.greater(op2);
	}
}
