package app.net;

/**
 * How long a cached response body stays valid.
 */
public class CachePolicy {
    private final long maxAgeSeconds;

    private CachePolicy(long maxAgeSeconds) {
        this.maxAgeSeconds = maxAgeSeconds;
    }

    public static CachePolicy maxAge(long seconds) {
        return new CachePolicy(seconds);
    }

    long getMaxAgeMillis() {
        return maxAgeSeconds * 1000L;
    }
}
