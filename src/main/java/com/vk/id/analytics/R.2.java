package com.vk.id.analytics;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}
}
