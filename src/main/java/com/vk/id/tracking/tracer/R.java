package com.vk.id.tracking.tracer;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}

  public static final class string {
    private string() {}

    public static final int tracer_mapping_uuid=0x7f130c99;
  }
}
