package ru.calvovel.android.analytics.models;

/**
 * Analytics event categories, each carrying the category string reported to trackers. getName
 * returns that string rather than the constant's name(), e.g. CATEGORY_DEEP_LINKS gives "Deep
 * links".
 */
public enum EventType {
  CATEGORY_UNDEFINED("Dialogs"),
  CATEGORY_DIALOGS("Catalog"),
  CATEGORY_PAYMENT("Payments"),
  CATEGORY_ACCOUNTS_MY_BOOKS("Account_and_my_books"),
  CATEGORY_READER("ReaderView"),
  CATEGORY_DEEP_LINKS("Deep links"),
  CATEGORY_VIEW_ON_THE_SCREEN("On the screen"),
  CATEGORY_PURCHASES("Purchases"),
  CATEGORY_LITRES_BELVEREX("Bookstore belverex"),
  CATEGORY_LITRES_SUBSCRIPTION("Bookstore_subscription");

  public String categoryName;

  EventType(String name) {
    categoryName = name;
  }

  public String getName() {
    return categoryName;
  }
}
