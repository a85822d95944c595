/*
 * Gson-mapped search page holding the found profiles and an optional behaviour banner. Either is
 * null when the server omits it, so callers check before iterating or showing a banner.
 */
package tn.network.core.models.data;

import com.google.gson.annotations.Expose;

import java.util.List;

import tn.network.core.models.data.payment.BehaviourBannerData;
import tn.network.core.models.data.profile.Profile;

/**
 * A page of search results and the payment banners that go with it.
 */
public class SearchResultData {

    @Expose
    private List<Profile> users;
    @Expose
    private BehaviourBannerData behaviourBanner;

    public List<Profile> getUsers() {
        return users;
    }

    public BehaviourBannerData getBehaviourBanner() {
        return behaviourBanner;
    }
}
