package ru.calvovel.android.proto.shared;

public final class R {

  private R() {
    // Empty constructor to prevent instantialization.
  }
}
