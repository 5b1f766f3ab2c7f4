package com.github.draralor.function.child.childModeEditer;

/**
 * 子模式 - 应用编辑器 核心逻辑
 */
public interface ChildModeEditerPresenter {
}
