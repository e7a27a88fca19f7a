/*
 * Stand-in for the host program's query time range (not the host's code): start and end in
 * nanoseconds since the epoch, the end excluded.
 */
package de.janitza.pasw.device.core.historical.api.provider;

public final class QueryTimeRange {

    private final long m_Start;
    private final long m_End;

    private QueryTimeRange(long start, long end) {
        m_Start = start;
        m_End = end;
    }

    public static Builder builder() {
        return new Builder();
    }

    public boolean contains(long time) {
        return time >= m_Start && time < m_End;
    }

    public static final class Builder {

        private long m_Start;
        private long m_End;

        public Builder start(long start) {
            m_Start = start;
            return this;
        }

        public Builder end(long end) {
            m_End = end;
            return this;
        }

        public QueryTimeRange build() {
            return new QueryTimeRange(m_Start, m_End);
        }
    }
}
