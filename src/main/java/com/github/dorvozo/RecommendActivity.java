/*
 * Subclass of BaseRecommendActivity registered under KEY_RECOMMEND; its onCreate override adds
 * nothing beyond calling the superclass.
 */
package com.github.dorvozo;

import android.os.Bundle;

import com.github.draralor.function.recommend.BaseRecommendActivity;

public class RecommendActivity extends BaseRecommendActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
