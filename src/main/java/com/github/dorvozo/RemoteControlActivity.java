/*
 * Empty subclass of BaseRemoteControlActivity; the Router maps KEY_REMOTE_CONTROL to it.
 */
package com.github.dorvozo;

import com.github.draralor.function.remoteControl.BaseRemoteControlActivity;

public class RemoteControlActivity extends BaseRemoteControlActivity {
}
