package com.google.firebase.remoteconfig;

/**
 * Small working replacement written for this project: stands for Firebase Remote Config's
 * {@code FirebaseRemoteConfigSettings} (not served by any registry). Holds the minimum time
 * between two network fetches, which {@link FirebaseRemoteConfig#fetchAndActivate()} honours.
 */
public class FirebaseRemoteConfigSettings {
    final long minimumFetchIntervalInSeconds;

    private FirebaseRemoteConfigSettings(Builder builder) {
        minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public static class Builder {
        /** Firebase's default: 12 hours. */
        private long minimumFetchIntervalInSeconds = 12 * 60 * 60;

        public Builder setMinimumFetchIntervalInSeconds(long duration) {
            // Negative values are kept here, while Firebase throws IllegalArgumentException.
            minimumFetchIntervalInSeconds = duration;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
