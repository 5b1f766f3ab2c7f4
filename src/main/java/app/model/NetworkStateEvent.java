/*
 * Payload posted on the event bus after each connectivity broadcast.
 */
package app.model;

public class NetworkStateEvent {
        // 1：网络连接状态发生了变化；2：连接状态与上次相同
        public int state;
}
