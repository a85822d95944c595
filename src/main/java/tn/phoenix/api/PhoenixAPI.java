/*
 * Combines a fixed thread pool, a session id and the shared Gson. executeAction(action) hands an
 * ActionRunnable built from this api and the action to the pool. The two-argument executeAction
 * performs one blocking POST on the calling thread and passes either the raw answer text or the
 * exception to the handler. The session id is the only mutable state shared across threads: it is
 * volatile, read once per request, and replaced whenever an answer carries the header. Builder
 * collects the settings, and create() fixes them into a new instance.
 */
package tn.phoenix.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonParseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import de.greenrobot.event.EventBus;
import tn.network.core.models.data.ServerResponse;
import tn.phoenix.api.actions.ServerAction;

/**
 * Client of the app's API server, one mechanism for every action: the action's exposed fields go
 * as a JSON body in an HTTP POST to serverUrl + "/" + the action's name, and the JSON answer is
 * parsed into the action's response type. The session id that the server returns in the
 * X-Session-Id header is kept and sent back on every later request until clearSession().
 */
public class PhoenixAPI {

    /**
     * One header name serves both for sending the session id and for reading a new one.
     */
    static final String SESSION_HEADER = "X-Session-Id";

    /**
     * Worker threads do not keep the process alive on their own.
     */
    private static final ThreadFactory DAEMON_THREADS = new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            // Both executors name their threads PhoenixAPI.
            Thread thread = new Thread(runnable, "PhoenixAPI");
            thread.setDaemon(true);
            return thread;
        }
    };

    final Debug debug;
    /**
     * A single thread, so tasks submitted here run one at a time in submission order.
     */
    final Executor parsingExecutor;
    /**
     * Bound to the main looper, so work posted to it runs on the UI thread.
     */
    final Handler mainThreadHandler;
    /**
     * EventBus.getDefault() is the process-wide bus, shared with any other code that uses it.
     */
    final EventBus eventBus;
    private final ExecutorService actionExecutor;
    private final String serverUrl;
    private final String userAgent;
    private final int timeout;
    /**
     * Volatile so that a session stored by one pool thread is seen by the next request on another
     * thread.
     */
    private volatile String sessionId;

    PhoenixAPI(Builder builder) {
        debug = new Debug(builder.debug);
        parsingExecutor = Executors.newSingleThreadExecutor(DAEMON_THREADS);
        mainThreadHandler = new Handler(Looper.getMainLooper());
        eventBus = EventBus.getDefault();
        // A fixed pool runs at most threadPoolSize exchanges at once while the rest wait in its
        // unbounded queue; a size of 0 or less throws IllegalArgumentException.
        actionExecutor = Executors.newFixedThreadPool(builder.threadPoolSize, DAEMON_THREADS);
        serverUrl = builder.serverUrl.replaceAll("/+$", "");
        userAgent = builder.userAgent;
        // A timeout of 0, the Builder default, makes HttpURLConnection wait without limit.
        timeout = builder.timeout;
    }

    /**
     * Runs the action on the thread pool; the finished action is posted to the event bus.
     */
    public void executeAction(ServerAction action) {
        // Returns at once; the exchange runs later on a pool thread.
        actionExecutor.execute(new ActionRunnable(this, action));
    }

    /**
     * The HTTP exchange, on the calling thread. The answer, or the error, goes to the handler.
     */
    void executeAction(ServerAction action, ServerResponseHandler handler) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl + "/" + action.getName()).openConnection();
            connection.setRequestMethod("POST");
            // setDoOutput must be set before getOutputStream so the request can carry a body.
            connection.setDoOutput(true);
            connection.setConnectTimeout(timeout);
            // The same value bounds both the connect and each read.
            connection.setReadTimeout(timeout);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            // Reads the volatile field once, so the null check and the header use the same value
            // even if another thread clears the session in between.
            String session = sessionId;
            if (session != null) {
                connection.setRequestProperty(SESSION_HEADER, session);
            }
            // Only the action's @Expose fields are serialized; the bytes are UTF-8 to match the
            // Content-Type.
            byte[] body = GsonConfig.getDefault().toJson(action).getBytes("UTF-8");
            OutputStream out = connection.getOutputStream();
            try {
                out.write(body);
            } finally {
                out.close();
            }
            // Sends the request if needed and blocks until the status line arrives.
            int code = connection.getResponseCode();
            // Codes below 400 read the normal stream and 400 or above read the error stream, so a
            // server error body still reaches the handler as text.
            InputStream in = code < HttpURLConnection.HTTP_BAD_REQUEST ? connection.getInputStream() : connection.getErrorStream();
            // getErrorStream returns null when an error answer has no body; that case becomes an
            // IOException naming the code.
            if (in == null) {
                throw new IOException("HTTP " + code + " from " + action.getName());
            }
            String responseString = read(in);
            // Checked after the body is read. A missing header leaves the current session in
            // place, so only clearSession empties it.
            String newSession = connection.getHeaderField(SESSION_HEADER);
            if (newSession != null) {
                sessionId = newSession;
            }
            connection.disconnect();
            // A RuntimeException thrown inside handleResponse is caught below and reported again
            // through handleFailure.
            handler.handleResponse(responseString);
        } catch (IOException | RuntimeException e) {
            // Covers network errors, timeouts, HTTP errors without a body, and serialization
            // errors; nothing escapes to the caller.
            handler.handleFailure(e);
        }
    }

    /**
     * Reads to the end of the stream in 8 KB steps, decodes the bytes as UTF-8 and always closes
     * the stream.
     */
    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    /**
     * Forgets the session id, so the next request goes out without one.
     */
    public void clearSession() {
        // Resets only the session; the pool, the bus and the settings stay as they are.
        sessionId = null;
    }

    /**
     * An answer that does not parse into a response with a status is a failure. A response whose
     * status is not SUCCESS stays on the action, so its meta (code, messages) can be read.
     */
    void checkServerResponse(ServerAction action, ServerResponse response, String responseString) {
        // Example: an empty body parses to null, and {"data":{}} leaves status null; both throw
        // JsonParseException that quotes the raw text.
        if (response == null || response.getStatus() == null) {
            throw new JsonParseException("Unreadable answer to " + action.getName() + ": " + responseString);
        }
    }

    /**
     * Whether the api runs in debug mode (set through Builder.setDebug).
     */
    public static final class Debug {

        private final boolean enabled;

        Debug(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    public static final class Builder {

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

        /**
         * Only the context is taken up front; serverUrl must be set before create(), because the
         * constructor trims it.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public PhoenixAPI create() {
            // Copies the settings as they stand now; later changes to the Builder do not reach the
            // created api.
            return new PhoenixAPI(this);
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public Builder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setServerUrl(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        public Builder setSocketPort(int socketPort) {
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

        public Builder setIsTrunk(boolean isTrunk) {
            this.isTrunk = isTrunk;
            return this;
        }
    }
}
