/*
 * Holds one immutable record of a process exit: pid, process name, reason code, importance, pss,
 * rss, timestamp and an optional trace file. Instances are made only through the nested
 * AppExitInfoBuilder, whose build() refuses to construct a record until every field except
 * traceFile has been set. equals and hashCode read the other side through the Report.ExitInfo
 * getters, so a record equals any other Report.ExitInfo implementation holding the same eight
 * values.
 */
package app.report;

final class AppExitInfo extends Report.ExitInfo {

    private final int pid;
    private final String processName;
    private final int reasonCode;
    private final int importance;
    private final long pss;
    private final long rss;
    private final long timestamp;
    /**
     * The only field that may be null; equals, hashCode and toString each handle that case
     * explicitly.
     */
    private final String traceFile;

    @Override
    public String getTraceFile() {
        return traceFile;
    }

    @Override
    public int getImportance() {
        return importance;
    }

    @Override
    public int getPid() {
        return pid;
    }

    @Override
    public String getProcessName() {
        return processName;
    }

    @Override
    public int getReasonCode() {
        return reasonCode;
    }

    @Override
    public long getPss() {
        return pss;
    }

    @Override
    public long getRss() {
        return rss;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any Report.ExitInfo, not only this class. processName is dereferenced without a
        // null check because the builder never lets it be null.
        if (o instanceof Report.ExitInfo) {
            Report.ExitInfo that = (Report.ExitInfo) o;
            return (this.pid == that.getPid())
                    && (this.processName.equals(that.getProcessName()))
                    && (this.reasonCode == that.getReasonCode())
                    && (this.importance == that.getImportance())
                    && (this.pss == that.getPss())
                    && (this.rss == that.getRss())
                    && (this.timestamp == that.getTimestamp())
                    && ((this.traceFile == null) ? (that.getTraceFile() == null) : this.traceFile.equals(that.getTraceFile()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs the
        // field in, so the order of fields affects the result.
        int h = 1;
        h *= 1000003;
        h ^= this.pid;
        h *= 1000003;
        h ^= this.processName.hashCode();
        h *= 1000003;
        h ^= this.reasonCode;
        h *= 1000003;
        h ^= this.importance;
        h *= 1000003;
        // A long is folded into 32 bits by XORing its high and low halves: for pss =
        // 0x1_0000_0002, (pss >>> 32) is 1, the XOR gives 0x1_0000_0003, and the int cast keeps 3.
        h ^= (int) ((this.pss >>> 32) ^ this.pss);
        h *= 1000003;
        h ^= (int) ((this.rss >>> 32) ^ this.rss);
        h *= 1000003;
        // No explicit cast is needed because the compound ^= narrows the long result to int, which
        // keeps the same low 32 bits as the casts above.
        h ^= (this.timestamp >>> 32) ^ this.timestamp;
        h *= 1000003;
        // A null traceFile contributes 0, consistent with equals treating two null trace files as
        // equal.
        h ^= (traceFile == null) ? 0 : traceFile.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "ApplicationExitInfo{"
                + "pid=" + pid + ", "
                + "processName=" + processName + ", "
                + "reasonCode=" + reasonCode + ", "
                + "importance=" + importance + ", "
                + "pss=" + pss + ", "
                + "rss=" + rss + ", "
                + "timestamp=" + timestamp + ", "
                + "traceFile=" + traceFile
                + "}";
    }

    /**
     * Private so that build() is the only way to create an instance; values are stored as given,
     * without checks.
     */
    private AppExitInfo(
            int pid,
            String processName,
            int reasonCode,
            int importance,
            long pss,
            long rss,
            long timestamp,
            String traceFile) {
        this.pid = pid;
        this.processName = processName;
        this.reasonCode = reasonCode;
        this.importance = importance;
        this.pss = pss;
        this.rss = rss;
        this.timestamp = timestamp;
        this.traceFile = traceFile;
    }

    static final class AppExitInfoBuilder extends ExitInfoBuilder {
        /**
         * Boxed types let build() tell a property that was never set (null) from one set to 0.
         */
        private Integer pid;
        private String processName;
        private Integer reasonCode;
        private Integer importance;
        private Long rss;
        private Long pss;
        private Long timestamp;
        private String traceFile;

        @Override
        public ExitInfoBuilder setTraceFile(String traceFile) {
            this.traceFile = traceFile;
            return this;
        }

        @Override
        public Report.ExitInfo build() {
            // Collects every unset required property rather than stopping at the first, so a
            // builder missing pid and rss throws with "Missing required properties: pid rss".
            String missing = "";
            if (this.pid == null) {
                missing += " pid";
            }
            if (this.processName == null) {
                missing += " processName";
            }
            if (this.reasonCode == null) {
                missing += " reasonCode";
            }
            if (this.importance == null) {
                missing += " importance";
            }
            if (this.pss == null) {
                missing += " pss";
            }
            if (this.rss == null) {
                missing += " rss";
            }
            if (this.timestamp == null) {
                missing += " timestamp";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing here cannot fail because the checks above ruled out null for every boxed
            // field; traceFile passes through even when null.
            return new AppExitInfo(
                    this.pid,
                    this.processName,
                    this.reasonCode,
                    this.importance,
                    this.pss,
                    this.rss,
                    this.timestamp,
                    this.traceFile);
        }

        @Override
        public ExitInfoBuilder setImportance(int importance) {
            this.importance = importance;
            return this;
        }

        @Override
        public ExitInfoBuilder setPid(int pid) {
            this.pid = pid;
            return this;
        }

        @Override
        public ExitInfoBuilder setProcessName(String processName) {
            // Rejecting null here, rather than in build(), keeps the non-null processName that
            // equals and hashCode rely on.
            if (processName == null) {
                throw new NullPointerException("Null processName");
            }
            this.processName = processName;
            return this;
        }

        @Override
        public ExitInfoBuilder setReasonCode(int reasonCode) {
            this.reasonCode = reasonCode;
            return this;
        }

        @Override
        public ExitInfoBuilder setPss(long pss) {
            this.pss = pss;
            return this;
        }

        @Override
        public ExitInfoBuilder setRss(long rss) {
            this.rss = rss;
            return this;
        }

        @Override
        public ExitInfoBuilder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }
    }

}
