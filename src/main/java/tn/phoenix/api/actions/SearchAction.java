/*
 * Immutable request to the search endpoint. Every criterion is a final exposed field set once in
 * the constructor, so a new page or a changed filter needs a new action, and the results come back
 * as SearchResultData.
 */
package tn.phoenix.api.actions;

import com.google.gson.annotations.Expose;

import tn.network.core.models.data.SearchResultData;
import tn.network.core.models.data.ServerResponse;
import tn.network.core.models.data.profile.Gender;

/**
 * Searches members by gender, age range, place and online or new status; offset and limit select
 * the page.
 */
public class SearchAction extends ServerAction<ServerResponse<SearchResultData>> {

    @Expose
    private final Gender gender;
    /**
     * ageFrom and ageTo are passed on as given; the constructor does not require ageFrom <= ageTo.
     */
    @Expose
    private final int ageFrom;
    @Expose
    private final int ageTo;
    @Expose
    private final String location;
    @Expose
    private final String countryCode;
    @Expose
    private final int distance;
    @Expose
    private final boolean online;
    @Expose
    private final boolean onlyNew;
    /**
     * Paging example: with a limit of 20, the third page uses an offset of 40.
     */
    @Expose
    private final int offset;
    @Expose
    private final int limit;

    public SearchAction(Gender gender, int ageFrom, int ageTo, String location, String countryCode, int distance,
                        boolean online, boolean onlyNew, int offset, int limit) {
        super("search");
        this.gender = gender;
        this.ageFrom = ageFrom;
        this.ageTo = ageTo;
        this.location = location;
        this.countryCode = countryCode;
        this.distance = distance;
        this.online = online;
        this.onlyNew = onlyNew;
        this.offset = offset;
        this.limit = limit;
    }
}
