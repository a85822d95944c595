package tn.phoenix.api;

import android.content.Context;

public final class PhoenixAPI$Builder {

    Context context;
    String serverUrl;
    /**
     * Defaults to 443 when setSocketPort is never called.
     */
    int socketPort = 443;
    boolean isTrunk;
    String userAgent;
    boolean debug;
    /**
     * Left at 0 when setTimeout is never called.
     */
    int timeout;
    /**
     * Defaults to 5 when setThreadPoolSize is never called.
     */
    int threadPoolSize = 5;

    public PhoenixAPI$Builder(Context context) {
        this.context = context;
    }

    public PhoenixAPI create() {
        return new PhoenixAPI(this);
    }

    public PhoenixAPI$Builder setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public PhoenixAPI$Builder setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public PhoenixAPI$Builder setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public PhoenixAPI$Builder setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
        return this;
    }

    public PhoenixAPI$Builder setSocketPort(int socketPort) {
        this.socketPort = socketPort;
        return this;
    }

    /**
     * Returns void, unlike the other setters, so it must be called as a separate statement before
     * create().
     */
    public void setThreadPoolSize(int threadPoolSize) {
        this.threadPoolSize = threadPoolSize;
    }

    public PhoenixAPI$Builder setIsTrunk(boolean isTrunk) {
        this.isTrunk = isTrunk;
        return this;
    }
}
