package model;

/** One measurement of the tunnel: ping and jitter in milliseconds. */
public final class TestResult {
    public final long ping;
    public final long jitter;

    public TestResult(long ping, long jitter) {
        this.ping = ping;
        this.jitter = jitter;
    }
}
