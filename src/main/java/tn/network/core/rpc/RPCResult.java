/*
 * Gson-mapped inner outcome of a call, with a status of its own separate from the envelope's. A
 * status that is missing or not SUCCESS or ERROR reads as null, and disabledBySafeMode is false
 * when absent.
 */
package tn.network.core.rpc;

import com.google.gson.annotations.Expose;

import tn.network.core.models.data.payment.BehaviourBannerData;

/**
 * The outcome of a remote call: its status and data, the payment banners when the call needs
 * payment, and whether safe mode refused it.
 */
public class RPCResult<T> {

    public enum Status {
        SUCCESS,
        ERROR
    }

    @Expose
    private Status status;
    @Expose
    private T data;
    @Expose
    private BehaviourBannerData behaviourBanner;
    @Expose
    private boolean disabledBySafeMode;

    public Status getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public BehaviourBannerData getBehaviourBanner() {
        return behaviourBanner;
    }

    public boolean isDisabledBySafeMode() {
        return disabledBySafeMode;
    }
}
