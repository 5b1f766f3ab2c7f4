/*
 * Subclass of BaseMainActivity registered as KEY_MAIN; its onCreate override only calls the
 * superclass version.
 */
package com.github.dorvozo;

import android.os.Bundle;

import com.github.draralor.function.main.BaseMainActivity;

public class MainActivity extends BaseMainActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
