package org.koin.generated.DefaultKy;

/**
 * 标记接口 - 无需方法
 */
public interface SidMarkerInterface {
}
