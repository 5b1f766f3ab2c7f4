/*
 * Empty marker interface, implemented by several widget views here; it declares no methods.
 */
package com.github.draralor.widget;

public interface WidgetMarker {
}
