package app.resource;

public final class ResourceIds {
    /**
     * Assigned in the static block, so it is a blank final that is not a compile-time constant.
     */
    public static final int resourceId;

    static {
        resourceId = 2131099686;
    }
}
