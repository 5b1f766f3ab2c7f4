package app.resources;

/**
 * Holds a single dimension-type ID.
 */
public final class DimenIdTable {

    /**
     * Type byte 0x16 with entry 0, so this is the first ID of that type in package 0x7f.
     */
    public static final int dimenBase = 0x7f160000;
}
