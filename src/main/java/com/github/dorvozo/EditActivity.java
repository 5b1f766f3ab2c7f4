/*
 * Subclass of BaseEditActivity registered as KEY_EDIT; its onCreate override only delegates to the
 * superclass.
 */
package com.github.dorvozo;

import android.os.Bundle;

import com.github.draralor.function.edit.BaseEditActivity;

public class EditActivity extends BaseEditActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
