package com.github.draralor.function.baseAbout;

import com.github.draralor.function.BaseAudioActivity;

/**
 * 关于页面
 */
public class BaseAboutActivity extends BaseAudioActivity {
}
