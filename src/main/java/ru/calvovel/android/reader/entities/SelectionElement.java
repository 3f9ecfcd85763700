package ru.calvovel.android.reader.entities;

import ru.calvovel.android.reader.generated.ReaderPoint;

/**
 * Class that representing start,end points of selection and
 * position of page for which selection performed.<br/>
 */
public class SelectionElement implements Cloneable {

    /**
     * Marks a page position that has not been set.
     */
    public static final int NO_POSITION = -1;

    public ReaderPoint startPoint;
    public ReaderPoint endPoint;
    public int pagePosition;

    /**
     * Constructs a selection element
     *
     * @param point ReaderPoint
     */
    public SelectionElement(ReaderPoint point) {
        startPoint = point;
        pagePosition = NO_POSITION;
    }

    /**
     * Constructs a selection element
     *
     * @param start ReaderPoint
     * @param end   ReaderPoint
     */
    public SelectionElement(ReaderPoint start, ReaderPoint end) {
        startPoint = start;
        endPoint = end;
    }

    /**
     * Leaves both points null and pagePosition 0.
     */
    public SelectionElement() {
    }

    /**
     * Copy a selection element.<br/>
     *
     * @return SelectionElement copy of this SelectionElement
     */
    public SelectionElement copy() {
        SelectionElement element = new SelectionElement();
        if (getEndPoint() != null) {
            element.setEndPoint(new ReaderPoint(getEndPoint().getX(), getEndPoint().getY()));
        }
        element.setStartPoint(new ReaderPoint(getStartPoint().getX(), getStartPoint().getY()));
        element.setPagePosition(pagePosition);
        return element;
    }

    /**
     * Gets the ending point
     *
     * @return ReaderPoint
     */
    public ReaderPoint getEndPoint() {
        return endPoint;
    }

    public int getPagePosition() {
        return pagePosition;
    }

    /**
     * Gets the starting point
     *
     * @return ReaderPoint
     */
    public ReaderPoint getStartPoint() {
        return startPoint;
    }

    public void setEndPoint(ReaderPoint readerPoint) {
        endPoint = readerPoint;
    }

    public void setPagePosition(int pagePosition) {
        this.pagePosition = pagePosition;
    }

    public void setStartPoint(ReaderPoint readerPoint) {
        startPoint = readerPoint;
    }

    @Override
    public String toString() {
        return "SelectionElement{" +
                "startPoint=" + startPoint +
                ", endPoint=" + endPoint +
                ", position=" + pagePosition +
                '}';
    }
}
