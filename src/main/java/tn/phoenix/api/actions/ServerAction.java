/*
 * Base of every request. It holds the endpoint name given by the subclass constructor, and after
 * the call it holds the parsed response or an exception, plus a caller tag that travels with the
 * action. The response handler reads getResponseType to parse, stores the result with setResponse
 * and decides success through isSuccess, so these three must stay consistent.
 */
package tn.phoenix.api.actions;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

import tn.network.core.models.data.ServerResponse;

/**
 * One request to the server and, once it has run, its outcome. The subclass names the endpoint
 * and holds the request parameters as @Expose fields (they form the JSON body); R is the type the
 * answer is parsed into. The tag is the caller's own value, carried back with the action.
 */
public abstract class ServerAction<R extends ServerResponse> {

    private final String name;
    private R response;
    private Object tag;
    private Throwable exception;

    protected ServerAction(String name) {
        this.name = name;
    }

    /**
     * The endpoint: the request goes to serverUrl + "/" + name.
     */
    public String getName() {
        return name;
    }

    /**
     * R as the concrete subclass binds it.
     */
    public Type getResponseType() {
        // Resolves ServerAction's type variable R against the runtime subclass; for example,
        // ProfileAction gives ServerResponse<Profile>. This relies on each concrete action fixing
        // R in its extends clause.
        return $Gson$Types.resolve(getClass(), getClass(), ServerAction.class.getTypeParameters()[0]);
    }

    public R getResponse() {
        return response;
    }

    public void setResponse(R response) {
        this.response = response;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Throwable getException() {
        return exception;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }

    /**
     * True when the exchange worked and the server answered SUCCESS.
     */
    public boolean isSuccess() {
        // A null response or a set exception counts as failure before the status is read, so this
        // never throws for an action that has no answer yet.
        return exception == null && response != null && response.getStatus() == ServerResponse.Status.SUCCESS;
    }
}
