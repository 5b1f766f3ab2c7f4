package com.android.billingclient.api;

/**
 * Empty tag type of the builder's package-private constructor; it is only ever passed as null.
 */
final class o00000_2 {
}
