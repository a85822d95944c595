/*
 * Runs the paged profile search. startSearch or searchAgain sends criteria through the network
 * manager, and each SearchAction response is matched against the request in flight before its
 * profiles are appended and a MoreProfilesEvent is posted. currentSearch marks the request in
 * flight and hasMore says whether paging can continue; canSearch combines the two. Funnel
 * responses supply default criteria, which are saved to preferences on the next
 * ProfileUpdatedEvent, and the current user's profile response refills the country list. It also
 * derives default ages and gender from the current user and keeps the banner from the latest
 * successful search.
 */
package com.galbeto.sdk.manager;

import android.content.Context;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.event.AppResetEvent;
import com.galbeto.sdk.event.ErrorEvent;
import com.galbeto.sdk.event.LogoutEvent;
import com.galbeto.sdk.event.MoreProfilesEvent;
import com.galbeto.sdk.event.NoResultsEvent;
import com.galbeto.sdk.event.PhotoUploadEvent;
import com.galbeto.sdk.event.ProfileUpdatedEvent;
import com.galbeto.sdk.model.LocationEntry;
import com.galbeto.sdk.model.SearchData;
import com.galbeto.sdk.model.payment.PaymentZone;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import tn.network.core.models.data.Property;
import tn.network.core.models.data.funnel.DefaultSearchParams;
import tn.network.core.models.data.payment.BehaviourBannerData;
import tn.network.core.models.data.payment.PaymentVariantData;
import tn.network.core.models.data.profile.Gender;
import tn.network.core.models.data.profile.Profile;
import tn.phoenix.api.actions.FunnelAction;
import tn.phoenix.api.actions.ProfileAction;
import tn.phoenix.api.actions.SearchAction;

public class SearchManager {
    private static final String TAG = SearchManager.class.getName();
    /**
     * Every profile gathered across the pages of the current search; resetSearch clears it.
     */
    private List<Profile> profiles = new ArrayList<Profile>();
    /**
     * countryNames and locations are filled together by loadCountries, so the same index refers to
     * the same country in both lists.
     */
    protected List<String> countryNames = new ArrayList<String>();
    protected List<LocationEntry> locations = new ArrayList<LocationEntry>();
    protected DatingApplication application;
    /**
     * The criteria of the request in flight, or null when there is none; onSearchResult compares
     * it with each response tag.
     */
    private SearchData currentSearch;
    /**
     * The getClone of the criteria sent last, which searchAgain resends.
     */
    private SearchData lastSearch = new SearchData();
    private EventBus eventBus;
    /**
     * Set to false once a matching response had an error or an empty page; resetSearch and logout
     * set it back to true.
     */
    private boolean hasMore = true;
    private List<Profile> lastPage = new ArrayList<Profile>();
    /**
     * Mirrors the persisted search-active flag. startSearch sets it, and each ProfileUpdatedEvent
     * reloads it from preferences.
     */
    private boolean searchActive;
    private boolean searchRequested;
    private PaymentVariantData searchBanner;

    /**
     * Registers for server action callbacks and for the three bus events handled by the onEvent
     * methods below.
     */
    public SearchManager(Context context) {
        this.application = (DatingApplication) context
                .getApplicationContext();
        this.application.getNetworkManager().registerServerActions(this);
        this.eventBus = this.application.getEventBus();
        eventBus.register(this, LogoutEvent.class,
                ProfileUpdatedEvent.class,
                AppResetEvent.class);

    }

    /**
     * Saves defaults held from an earlier FunnelAction once, then drops them. A FunnelAction must
     * therefore arrive before a ProfileUpdatedEvent for its defaults to be stored.
     */
    public void onEvent(ProfileUpdatedEvent event) {
        searchActive = application.getAppPreferences().isSearchActive();

        if (defaultSearch != null) {
            application.getAppPreferences().saveSearchData(defaultSearch);
            defaultSearch = null;
        }
    }

    public void onEvent(AppResetEvent event) {
        resetSearch();
    }

    /**
     * Resets only paging and the banner; the gathered profiles and searchRequested stay until
     * resetSearch runs.
     */
    public void onEvent(LogoutEvent event) {
        setHasMore(true);
        searchBanner = null;
    }

    /**
     * Leaves currentSearch as it is; in startSearch, applySearch replaces it right after.
     */
    protected void resetSearch() {
        profiles.clear();
        searchRequested = false;
        hasMore = true;
        searchBanner = null;
    }

    /**
     * With no more pages it only posts MoreProfilesEvent, so listeners refresh from the list they
     * already have; otherwise it resends lastSearch. It does not check canSearch itself.
     */
    public void searchAgain() {

        if (!hasMore) {
            application.getEventBus().post(new MoreProfilesEvent());
        } else {
            applySearch(lastSearch);
        }
    }

    public void startSearch(SearchData search) {
        // The reset must come before applySearch so the new request starts from an empty list with
        // paging enabled again.
        resetSearch();
        searchRequested = true;
        applySearch(search);
        // The preference is written only on the first start, while the flag is still false.
        if (!searchActive) {
            searchActive = true;
            application.getAppPreferences().setSearchActive(true);
        }
    }

    private SearchData defaultSearch;

    protected void onServerAction(FunnelAction action) {
        // Failed funnel actions and screen-name changes leave any held defaults unchanged.
        if (action.isSuccess() && !action.isScreenNameChange()) {
            if (action.getFunnelData() != null) {
                DefaultSearchParams searchParams = action.getFunnelData().getDefaultSearchParams();

                if (searchParams != null) {
                    defaultSearch = new SearchData();

                    // Any value other than FEMALE, including null, becomes MALE.
                    Gender gender = searchParams.getGender() == Gender.FEMALE ? Gender.FEMALE : Gender.MALE;
                    defaultSearch.setGender(gender);

                    // Ages are clamped to the range 18 to 70. For example, params 16 to 80 give 18
                    // to 70, while 25 to 40 pass through unchanged.
                    defaultSearch.setStartAge(Math.max(searchParams.getAgeFrom(), 18));
                    defaultSearch.setEndAge(Math.min(searchParams.getAgeTo(), 70));
                    defaultSearch.setLocation(searchParams.getLocationInput());
                    defaultSearch.setCountryCode(searchParams.getCountry());
                    defaultSearch.setDistance((int) searchParams.getDistance());
                }
            }
        }
    }


    public boolean isSearchRequested() {
        return searchRequested;
    }

    /**
     * lastSearch gets a clone for searchAgain, while currentSearch keeps the object itself, which
     * onSearchResult compares with the response tag.
     */
    protected void applySearch(SearchData search) {
        application.getNetworkManager().searchWithDefaults(search);
        lastSearch = search.getClone();
        currentSearch = search;
    }

    /**
     * The tag is the SearchData the request was sent with. Only a response whose tag equals
     * currentSearch ends the request in flight; its results are appended when there was no
     * error, and an error or an empty page ends paging. Stale responses are dropped and leave the
     * request in flight. A response with nothing in flight posts an ErrorEvent.
     */
    private void onSearchResult(List<Profile> profiles, Throwable exception,
                                Object tag) {
        // The profiles used below is the parameter, which hides the field of the same name.
        if (this.currentSearch != null) {
            SearchData search = (SearchData) tag;
            if (this.currentSearch.equals(search)) {
                // Example: an error gives false, a successful empty page gives false, and a
                // successful page of 48 gives true.
                hasMore = exception == null && !profiles.isEmpty();
                if (exception == null) {
                    appendProfiles(profiles);
                }
                // Clearing currentSearch lets canSearch return true again if hasMore is still set.
                currentSearch = null;
            }
        } else {
            application.getEventBus().post(ErrorEvent.error(TAG));
        }
    }


    public void onServerAction(ProfileAction action) {
        // Only a successful response for the current user's own profile that carries dictionaries
        // refreshes the country list.
        if(action.isSuccess() && application.getUserManager().isCurrentUser(action.getResponse().getData().getId())) {
            if(action.getResponse().getData().getDictionaries() != null) {
                loadCountries(action);
            }
        }
    }

    private void loadCountries(ProfileAction action) {
        // Both lists are cleared first, so a new dictionary replaces the old countries rather than
        // adding to them.
        countryNames.clear();
        locations.clear();

        for(Property country : action.getResponse().getData().getDictionaries().getAvailableCountries()) {
            LocationEntry entry = new LocationEntry();
            entry.setLocation(country.getTitle());
            entry.setKey(country.getId());
            countryNames.add(country.getTitle());
            this.locations.add(entry);
        }
    }


    /**
     * On success, this response replaces or clears the banner before its result is matched. On
     * failure, currentSearch stays set, so canSearch stays false until clearCurrentSearch runs or
     * a later response matches. A failure then posts NoResultsEvent if no profiles have been
     * gathered yet, and PhotoUploadEvent otherwise.
     */
    public void onServerAction(SearchAction action) {
        if (action.isSuccess()) {
            List<Profile> profiles = action.getResponse().getData().getUsers();
            BehaviourBannerData banner = action.getResponse().getData().getBehaviourBanner();
            if (banner != null && banner.getSearchBanner() != null) {
                searchBanner = banner.getSearchBanner();
                // The banner is tagged with the search payment zone before getSearchBanner can
                // hand it out.
                searchBanner.setVia(PaymentZone.SEARCH.getPhoenixZone());
            } else {
                searchBanner = null;
            }

            onSearchResult(profiles, action.getException(), action.getTag());
        } else if (profiles.isEmpty()) {
            eventBus.post(new NoResultsEvent());
        } else {
            eventBus.post(new PhotoUploadEvent());
        }
    }

    public PaymentVariantData getSearchBanner() {
        return searchBanner;
    }

    /**
     * lastPage keeps the page list as given. The event is posted after the add, so listeners
     * already see the new profiles.
     */
    protected void appendProfiles(List<Profile> profiles) {
        this.profiles.addAll(profiles);
        lastPage = profiles;
        application.getEventBus().post(new MoreProfilesEvent());
    }

    /**
     * True only when no request is in flight and the last matching page was neither empty nor an
     * error.
     */
    public boolean canSearch() {
        return this.currentSearch == null && hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public List<Profile> getProfiles() {
        return profiles;
    }

    public void clearCurrentSearch() {
        this.currentSearch = null;
    }

    /**
     * Without a current user the minimum is 18. Otherwise it is the user's age minus 5 when
     * looking for MALE and minus 20 otherwise, never below 18; users over 70 get 18. Example: age
     * 30 gives 25 for MALE, and for FEMALE max(10, 18), which is 18.
     */
    public int getMinAge() {
        Profile currentUser = application.getUserManager().getCurrentUser();
        int min = 18;

        if (currentUser != null) {
            Gender looking = getLookingForGender();

            int age = currentUser.getAge();
            int startAge = age > 70 ? 18 : (looking.equals(Gender.MALE) ? -5 : -20) + age;
            min = Math.max(startAge, min);
        }

        return min;
    }

    /**
     * Without a current user the maximum is 70. Otherwise it is the user's age plus 15 when
     * looking for MALE and plus 5 otherwise, capped at 70; users over 70 start from 18 instead of
     * their age. Example: age 30 gives 45 or 35, and age 75 gives 33 or 23.
     */
    public int getMaxAge() {
        Profile currentUser = application.getUserManager().getCurrentUser();
        int maxAge = 70;

        if (currentUser != null) {
            Gender looking = getLookingForGender();
            int age = currentUser.getAge();
            int endAge = age > 70 ? 18 : age;
            endAge += looking.equals(Gender.MALE) ? 15 : 5;
            maxAge = Math.min(endAge, maxAge);
        }

        return maxAge;
    }

    /**
     * Needs a current user whose looking-for data is non-null. When that data names no gender, the
     * opposite of the user's gender is used, so any user whose gender is not MALE gets MALE.
     */
    protected Gender getLookingForGender() {
        Profile currentUser = application.getUserManager().getCurrentUser();
        Gender looking = currentUser.getLookingFor().getGender();
        if (looking == null) {
            looking = currentUser.getGender().equals(Gender.MALE) ? Gender.FEMALE : Gender.MALE;
        }
        return looking;
    }

    /**
     * Returns the first entry whose key equals id, or null when the countries are not loaded or
     * none matches.
     */
    public LocationEntry findLocation(String id) {
        for (LocationEntry entry : this.locations) {
            if (entry.key.equals(id)) {
                return entry;
            }
        }

        return null;
    }

    /**
     * The saved criteria; before any are saved, the defaults for the current user: the gender
     * looked for and getMinAge to getMaxAge.
     */
    public SearchData getSearchData() {
        SearchData data = application.getAppPreferences().getSearchData();
        // The defaults are built fresh on each call and are not saved. Without a current user the
        // gender stays unset and the ages come out as 18 and 70.
        if (data == null) {
            data = new SearchData();
            if (application.getUserManager().getCurrentUser() != null) {
                data.setGender(getLookingForGender());
            }
            data.setStartAge(getMinAge());
            data.setEndAge(getMaxAge());
        }
        return data;
    }

    public void saveSearchData(SearchData data) {
        application.getAppPreferences().saveSearchData(data);
    }

    public int getPageSize() {
        return 48;
    }

    public int getProfileCount() {
        return profiles.size();
    }

}
