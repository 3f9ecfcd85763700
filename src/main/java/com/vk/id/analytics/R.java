package com.vk.id.analytics;

public final class R {
  private R() {}
}
