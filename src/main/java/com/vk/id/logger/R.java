package com.vk.id.logger;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}
}
