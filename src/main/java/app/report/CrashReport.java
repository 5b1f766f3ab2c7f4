/*
 * Holds an immutable report header (SDK version, gmpAppId, platform, installation UUID, build and
 * display versions) plus an optional Session and NdkPayload. New reports come from
 * CrashReportBuilder, whose build() throws until the six header values are set. createBuilder()
 * seeds a builder from an existing report, so a modified copy can be built while the original
 * stays unchanged. Equality and hashing go through the Report getters, so any Report with the same
 * eight values compares equal.
 */
package app.report;

final class CrashReport extends Report {

    private final String sdkVersion;
    private final String gmpAppId;
    private final int platform;
    private final String installationUuid;
    private final String buildVersion;
    private final String displayVersion;
    /**
     * session and ndkPayload are the only fields that may be null; the builder's setters and
     * build() keep the other reference fields non-null.
     */
    private final Session session;
    private final NdkPayload ndkPayload;

    @Override
    public String getSdkVersion() {
        return sdkVersion;
    }

    @Override
    public String getBuildVersion() {
        return buildVersion;
    }

    @Override
    public String getDisplayVersion() {
        return displayVersion;
    }

    @Override
    public String getInstallationUuid() {
        return installationUuid;
    }

    @Override
    public String getGmpAppId() {
        return gmpAppId;
    }

    @Override
    public NdkPayload getNdkPayload() {
        return ndkPayload;
    }

    @Override
    public int getPlatform() {
        return platform;
    }

    @Override
    public Session getSession() {
        return session;
    }

    @Override
    protected ReportBuilder createBuilder() {
        return new CrashReportBuilder(this);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Report) {
            Report that = (Report) o;
            // The required fields are compared without null checks because construction forbids
            // null for them; the two optional fields treat null as equal only to null.
            return (this.sdkVersion.equals(that.getSdkVersion()))
                    && (this.gmpAppId.equals(that.getGmpAppId()))
                    && (this.platform == that.getPlatform())
                    && (this.installationUuid.equals(that.getInstallationUuid()))
                    && (this.buildVersion.equals(that.getBuildVersion()))
                    && (this.displayVersion.equals(that.getDisplayVersion()))
                    && ((this.session == null) ? (that.getSession() == null) : this.session.equals(that.getSession()))
                    && ((this.ndkPayload == null) ? (that.getNdkPayload() == null) : this.ndkPayload.equals(that.getNdkPayload()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs in each field in declaration order, with 0 standing for a
        // null session or ndkPayload, matching how equals treats those nulls.
        int h = 1;
        h *= 1000003;
        h ^= this.sdkVersion.hashCode();
        h *= 1000003;
        h ^= this.gmpAppId.hashCode();
        h *= 1000003;
        h ^= this.platform;
        h *= 1000003;
        h ^= this.installationUuid.hashCode();
        h *= 1000003;
        h ^= this.buildVersion.hashCode();
        h *= 1000003;
        h ^= this.displayVersion.hashCode();
        h *= 1000003;
        h ^= (session == null) ? 0 : session.hashCode();
        h *= 1000003;
        h ^= (ndkPayload == null) ? 0 : ndkPayload.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "CrashlyticsReport{"
                + "sdkVersion=" + sdkVersion + ", "
                + "gmpAppId=" + gmpAppId + ", "
                + "platform=" + platform + ", "
                + "installationUuid=" + installationUuid + ", "
                + "buildVersion=" + buildVersion + ", "
                + "displayVersion=" + displayVersion + ", "
                + "session=" + session + ", "
                + "ndkPayload=" + ndkPayload
                + "}";
    }

    private CrashReport(
            String sdkVersion,
            String gmpAppId,
            int platform,
            String installationUuid,
            String buildVersion,
            String displayVersion,
            Session session,
            NdkPayload ndkPayload) {
        this.sdkVersion = sdkVersion;
        this.gmpAppId = gmpAppId;
        this.platform = platform;
        this.installationUuid = installationUuid;
        this.buildVersion = buildVersion;
        this.displayVersion = displayVersion;
        this.session = session;
        this.ndkPayload = ndkPayload;
    }

    static final class CrashReportBuilder extends ReportBuilder {
        private String sdkVersion;
        private String gmpAppId;
        /**
         * Boxed so build() can detect that platform was never set; a platform of 0 still counts as
         * set.
         */
        private Integer platform;
        private String installationUuid;
        private String buildVersion;
        private String displayVersion;
        private Session session;
        private NdkPayload ndkPayload;

        @Override
        public ReportBuilder setSession(Session session) {
            this.session = session;
            return this;
        }

        @Override
        public Report build() {
            // Gathers every unset required property at once, e.g. " gmpAppId platform" when only
            // those two are absent, and throws IllegalStateException naming all of them; session
            // and ndkPayload are never checked.
            String missing = "";
            if (this.sdkVersion == null) {
                missing += " sdkVersion";
            }
            if (this.gmpAppId == null) {
                missing += " gmpAppId";
            }
            if (this.platform == null) {
                missing += " platform";
            }
            if (this.installationUuid == null) {
                missing += " installationUuid";
            }
            if (this.buildVersion == null) {
                missing += " buildVersion";
            }
            if (this.displayVersion == null) {
                missing += " displayVersion";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing platform cannot fail here because the check above ensured it is non-null.
            return new CrashReport(
                    this.sdkVersion,
                    this.gmpAppId,
                    this.platform,
                    this.installationUuid,
                    this.buildVersion,
                    this.displayVersion,
                    this.session,
                    this.ndkPayload);
        }

        @Override
        public ReportBuilder setBuildVersion(String buildVersion) {
            // The required string setters reject null immediately, so build() only has to catch
            // values that were never set.
            if (buildVersion == null) {
                throw new NullPointerException("Null buildVersion");
            }
            this.buildVersion = buildVersion;
            return this;
        }

        @Override
        public ReportBuilder setDisplayVersion(String displayVersion) {
            if (displayVersion == null) {
                throw new NullPointerException("Null displayVersion");
            }
            this.displayVersion = displayVersion;
            return this;
        }

        @Override
        public ReportBuilder setGmpAppId(String gmpAppId) {
            if (gmpAppId == null) {
                throw new NullPointerException("Null gmpAppId");
            }
            this.gmpAppId = gmpAppId;
            return this;
        }

        @Override
        public ReportBuilder setNdkPayload(NdkPayload ndkPayload) {
            // Like setSession, accepts null so an optional payload can be cleared.
            this.ndkPayload = ndkPayload;
            return this;
        }

        @Override
        public ReportBuilder setInstallationUuid(String installationUuid) {
            if (installationUuid == null) {
                throw new NullPointerException("Null installationUuid");
            }
            this.installationUuid = installationUuid;
            return this;
        }

        @Override
        public ReportBuilder setPlatform(int platform) {
            this.platform = platform;
            return this;
        }

        @Override
        public ReportBuilder setSdkVersion(String sdkVersion) {
            if (sdkVersion == null) {
                throw new NullPointerException("Null sdkVersion");
            }
            this.sdkVersion = sdkVersion;
            return this;
        }

        /**
         * Starts with every property unset, so build() fails until all six required values have
         * been supplied.
         */
        CrashReportBuilder() {
        }

        /**
         * Copies every field from any Report through its getters; getPlatform() returns an int, so
         * platform always counts as set. The copied strings are not null-checked here, so a source
         * returning null for a required one makes build() report it missing.
         */
        private CrashReportBuilder(Report source) {
            this.sdkVersion = source.getSdkVersion();
            this.gmpAppId = source.getGmpAppId();
            this.platform = source.getPlatform();
            this.installationUuid = source.getInstallationUuid();
            this.buildVersion = source.getBuildVersion();
            this.displayVersion = source.getDisplayVersion();
            this.session = source.getSession();
            this.ndkPayload = source.getNdkPayload();
        }
    }
}
