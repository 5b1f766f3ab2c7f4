package app.report;

/**
 * Crash report value type: CrashReport is its only implementation, built through a ReportBuilder;
 * ExitInfo is the process-exit record (AppExitInfo) built through an ExitInfoBuilder.
 */
abstract class Report {

    public abstract String getSdkVersion();

    public abstract String getBuildVersion();

    public abstract String getDisplayVersion();

    public abstract String getInstallationUuid();

    public abstract String getGmpAppId();

    public abstract NdkPayload getNdkPayload();

    public abstract int getPlatform();

    public abstract Session getSession();

    /** A builder holding this report's values, to make a changed copy. */
    protected abstract ReportBuilder createBuilder();

    /** The session a report belongs to. */
    public abstract static class Session {
    }

    /** Native crash files attached to a report. */
    public abstract static class NdkPayload {
    }

    public abstract static class ReportBuilder {
        public abstract ReportBuilder setSdkVersion(String sdkVersion);

        public abstract ReportBuilder setGmpAppId(String gmpAppId);

        public abstract ReportBuilder setPlatform(int platform);

        public abstract ReportBuilder setInstallationUuid(String installationUuid);

        public abstract ReportBuilder setBuildVersion(String buildVersion);

        public abstract ReportBuilder setDisplayVersion(String displayVersion);

        public abstract ReportBuilder setSession(Session session);

        public abstract ReportBuilder setNdkPayload(NdkPayload ndkPayload);

        public abstract Report build();
    }

    public abstract static class ExitInfo {

        public abstract int getPid();

        public abstract String getProcessName();

        public abstract int getReasonCode();

        public abstract int getImportance();

        public abstract long getPss();

        public abstract long getRss();

        public abstract long getTimestamp();

        public abstract String getTraceFile();

        public abstract static class ExitInfoBuilder {
            public abstract ExitInfoBuilder setPid(int pid);

            public abstract ExitInfoBuilder setProcessName(String processName);

            public abstract ExitInfoBuilder setReasonCode(int reasonCode);

            public abstract ExitInfoBuilder setImportance(int importance);

            public abstract ExitInfoBuilder setPss(long pss);

            public abstract ExitInfoBuilder setRss(long rss);

            public abstract ExitInfoBuilder setTimestamp(long timestamp);

            public abstract ExitInfoBuilder setTraceFile(String traceFile);

            public abstract ExitInfo build();
        }
    }
}
