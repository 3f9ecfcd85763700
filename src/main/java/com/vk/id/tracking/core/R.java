package com.vk.id.tracking.core;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}
}
