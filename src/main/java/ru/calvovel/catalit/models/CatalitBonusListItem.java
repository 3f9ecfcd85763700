/*
 * Bonus list entry contract; getType reports a TYPE constant, for example TYPE_COLLECTION in
 * CatalitBookCollection.
 */
package ru.calvovel.catalit.models;

public interface CatalitBonusListItem {
    int TYPE_COLLECTION = 0;
    int TYPE_FOUR_BOOK_PRESENT = 1;
    int TYPE_SECOND_BOOK_DISCOUNT = 2;

    int getType();

    long getId();

    String getName();

    String getItemsLeft();

    long getValidTill();

    String getImageUrl();

    void action();
}
