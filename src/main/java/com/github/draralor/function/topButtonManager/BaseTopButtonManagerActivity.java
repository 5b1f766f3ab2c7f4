package com.github.draralor.function.topButtonManager;

import com.github.draralor.function.BaseAudioActivity;

/**
 * 顶部按钮管理器
 */
public class BaseTopButtonManagerActivity extends BaseAudioActivity {

}
