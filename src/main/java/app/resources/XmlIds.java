package app.resources;

/**
 * Holds a single xml-type ID.
 */
public final class XmlIds {

    /**
     * Type byte 0x16 with entry 0, so this is the first ID of that type in package 0x7f.
     */
    public static final int remoteConfigDefaults = 0x7f160000;
}
