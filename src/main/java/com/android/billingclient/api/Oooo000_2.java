package com.android.billingclient.api;

import java.util.List;

public interface Oooo000_2 {
    /**
     * Called with a result object together with a list of purchases.
     */
    void OooO00o(BillingResult result, List<Purchase> list);
}
