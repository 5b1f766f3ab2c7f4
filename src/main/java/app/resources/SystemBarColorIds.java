/*
 * Holds a single integer resource id, set once during class initialization.
 */
package app.resources;

public final class SystemBarColorIds {
    public static final int barColor;

    static {
        barColor = 2131099686;
    }
}
