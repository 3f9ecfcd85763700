package ru.calvovel.android.purchases.common;

public final class R {

  private R() {
    // Empty constructor to prevent instantiation.
  }
}
