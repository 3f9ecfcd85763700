package com.vk.id.common;

public final class R {
  private R() {}
}
