package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class Oooo0_2 {
    private String OooO00o;
    private List OooO0O0;

    public static class OooO00o_2 {
        private String OooO00o;
        private List OooO0O0;

        /**
         * Both the type string and the list must be set; either one missing throws
         * IllegalArgumentException, while an empty list is accepted.
         */
        public Oooo0_2 OooO00o() {
            String str = this.OooO00o;
            if (str == null) {
                throw new IllegalArgumentException("SKU type must be set");
            }
            if (this.OooO0O0 == null) {
                throw new IllegalArgumentException("SKU list or SkuWithOffer list must be set");
            }
            Oooo0_2 params = new Oooo0_2();
            Oooo0_2.OooO0Oo(params, str);
            Oooo0_2.OooO0o0(params, this.OooO0O0);
            return params;
        }

        public OooO00o_2 OooO0O0(List<String> list) {
            // Copies the list, so later changes to the caller's list do not reach the built
            // params.
            this.OooO0O0 = new ArrayList(list);
            return this;
        }

        OooO00o_2(o00000_2 marker) {
        }

        public OooO00o_2 OooO0OO(String str) {
            this.OooO00o = str;
            return this;
        }
    }

    public static OooO00o_2 OooO0OO() {
        return new OooO00o_2(null);
    }

    /**
     * Static setters let the builder fill the outer class's private fields.
     */
    static void OooO0Oo(Oooo0_2 params, String str) {
        params.OooO00o = str;
    }

    static void OooO0o0(Oooo0_2 params, List list) {
        params.OooO0O0 = list;
    }

    public String OooO00o() {
        return this.OooO00o;
    }

    public List<String> OooO0O0() {
        return this.OooO0O0;
    }
}
