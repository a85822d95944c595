/*
 * Gson-mapped wrapper whose only content is the proposed search defaults, null when absent.
 */
package tn.network.core.models.data.funnel;

import com.google.gson.annotations.Expose;

/**
 * The registration funnel's answer.
 */
public class FunnelData {

    @Expose
    private DefaultSearchParams defaultSearchParams;

    public DefaultSearchParams getDefaultSearchParams() {
        return defaultSearchParams;
    }
}
