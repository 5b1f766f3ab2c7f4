package com.github.draralor.widget;

/**
 * Events posted on the bus for the Bluetooth icon.
 */
public class BluetoothEvents {

    /**
     * A Bluetooth broadcast: its action and, for ACTION_STATE_CHANGED, the new adapter state.
     */
    public static class StateEvent {
        public String action;
        /**
         * For actions other than ACTION_STATE_CHANGED this holds BluetoothAdapter.ERROR, the
         * default WidgetInstaller reads with.
         */
        public int state;

        public StateEvent(String action, int state) {
            this.action = action;
            this.state = state;
        }
    }
}
