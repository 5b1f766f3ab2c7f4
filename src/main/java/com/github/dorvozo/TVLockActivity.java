/*
 * Empty subclass of BaseTVLockActivity; the Router maps KEY_TV_LOCK to it.
 */
package com.github.dorvozo;

import com.github.draralor.function.TVLock.BaseTVLockActivity;

public class TVLockActivity extends BaseTVLockActivity {
}
