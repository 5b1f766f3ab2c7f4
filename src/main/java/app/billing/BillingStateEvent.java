/*
 * Event carrying the billing connection state: 1 connected, 2 disconnected.
 */
package app.billing;

public class BillingStateEvent {
    public int state;

    public BillingStateEvent(int state) {
        this.state = state;
    }
}
