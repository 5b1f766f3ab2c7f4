/*
 * Event describing one SKU's purchase or history status; state holds one constant below, type the
 * product kind.
 */
package app.billing;

public class PurchaseEvent {
    public static final int STATE_UNPURCHASED = 1;
    public static final int STATE_PURCHASED = 2;
    public static final int STATE_JUST_PURCHASED = 3;
    public static final int STATE_HAS_HISTORY = 17;
    public static final int STATE_NO_HISTORY = 18;
    public int type;
    public String sku;
    public int state;

}
