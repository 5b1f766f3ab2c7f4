/*
 * Subclass of BaseMoreActivity registered as KEY_MORE; its onCreate override only delegates to the
 * superclass.
 */
package com.github.dorvozo;

import android.os.Bundle;

import com.github.draralor.function.more.BaseMoreActivity;

public class MoreActivity extends BaseMoreActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
