package com.github.draralor.function.child.childMode;

/**
 * 子模式核心逻辑
 */
public interface ChildModePresenter {
    /**
     * 释放资源
     */
    void destroy();
}
