package com.vk.id.network;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}

  public static final class raw {
    private raw() {}

    public static final int vkid_cacerts_pins=0x7f12001e;
  }
}
