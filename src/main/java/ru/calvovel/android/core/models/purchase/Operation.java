/*
 * Payment operation kinds. Each one's toString gives its lowercase title, for example "rebill" for
 * REBILL.
 */
package ru.calvovel.android.core.models.purchase;

public enum Operation {
  AUTH("auth"),
  BIND("bind"),
  REBILL("rebill");

  private final String mTitle;

  Operation(String title) {
    mTitle = title.toLowerCase();
  }

  @Override
  public String toString() {
    return mTitle.toLowerCase();
  }
}
