/*
 * Screen for basic search criteria (gender, age range and online status), with a right-side panel
 * that hosts child fragments for more parameters. All the widgets work on one SearchData object,
 * taken from saved state or from the search manager. buildSearchData copies the widget values back
 * into that object before it is sent to the callback, saved or put into the instance state.
 * readParams runs before super.onActivityCreated and rebuilds every view binding; a
 * ProfileUpdatedEvent received while the fragment is started repeats it. Child panels are found or
 * created by tag, get the same SearchData, and are swapped into the panel frame.
 */
package com.galbeto.sdk.ui.fragment.advancedsearch;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galbeto.sdk.BooleanResIds;
import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.event.ProfileUpdatedEvent;
import com.galbeto.sdk.listener.OnlineStatusSelector;
import com.galbeto.sdk.model.SearchData;
import com.galbeto.sdk.ui.fragment.BaseFragment;
import com.galbeto.sdk.ui.fragment.SearchCriteriaCallback;
import com.galbeto.sdk.ui.widget.AgeRangeSeekBar;
import com.galbeto.sdk.ui.widget.GenderSelector2;
import com.galbeto.sdk.ui.widget.util.PanelSide;
import com.galbeto.sdk.ui.widget.util.ViewPanel;
import com.galbeto.sdk.ui.widget.util.ViewPanelFactory;
import com.galbeto.sdk.util.Logger;

import tn.network.core.models.data.profile.Gender;
import tn.network.core.models.data.profile.Profile;

public class SearchCriteriaFragment extends BaseFragment implements SearchCriteriaCallback {

    protected final String TAG = "SearchFragment";
    private final String advancedTag = "search_advanced_criteria_fragment_tag";
    /**
     * For example, minAge 25 and maxAge 40 render as "25 - 40".
     */
    private final String rangeFormat = "%d - %d";

    /**
     * captureAgeRange and captureAgeRangeValues keep minAge <= maxAge whichever order the seek bar
     * thumbs are in.
     */
    protected int minAge;
    protected int maxAge;
    /**
     * Set by setCallback; onSearch forwards to it only when it is non-null.
     */
    protected SearchCriteriaCallback externalCallback;
    protected GenderSelector2 genderSelector;
    protected AgeRangeSeekBar<Integer> ageSeekBar;
    protected TextView ageRangeText;
    private TextView ageRangeMinText;
    private TextView ageRangeMaxText;

    protected Button searchButton;
    protected SearchData searchData;

    /**
     * Read from resources in readParams. When it is true, gender is neither written to the
     * selector nor read from it, and the looking-for container is hidden.
     */
    private boolean isGayApp;


    /**
     * Receives onSearch from the search button. It is resolved in onAttach and is this fragment
     * itself unless a subclass overrides resolveCallback.
     */
    SearchCriteriaCallback callbackTarget;
    /**
     * The child last put into the panel frame; showChild compares against it to skip a needless
     * replace.
     */
    protected SearchParamsFragment currentFragment;
    protected ViewPanel viewPanel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        callbackTarget = resolveCallback();
    }

    protected SearchCriteriaCallback resolveCallback() {
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ResourceIds.fragment_search_criterias, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Search data is loaded and the views are bound before super.onActivityCreated runs.
        readParams(savedInstanceState);
        super.onActivityCreated(savedInstanceState);
    }

    protected void reloadParams() {
        // With a null bundle, loadParams keeps the current searchData, because it only loads from
        // the search manager when searchData is null. So a reload only reapplies the default
        // gender and rebuilds the views.
        readParams(null);
    }

    protected void readParams(Bundle savedInstanceState) {
        Logger.debug(TAG, "Reading search params");

        isGayApp = getResources().getBoolean(BooleanResIds.IsGayApp);

        loadParams(savedInstanceState);
        Profile profile = getApp().getUserManager().getCurrentUser();
        // The default gender comes from the current user's looking-for preference, and only when
        // no gender is set and isGayApp is false.
        if (profile != null && searchData.getGender() == null && !isGayApp) {
            searchData.setGender(profile.getLookingFor().getGender());
        }
        // setupViews calls getView(), so readParams may only run once the view exists.
        setupViews();
    }

    protected void loadParams(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Saved state takes precedence; a missing key gives null, which falls through to the
            // search manager's copy.
            searchData = savedInstanceState.getParcelable("extra_search_params");
        }

        if (searchData == null) {
            searchData = getApp().getSearchManager().getSearchData();
        }
    }

    /**
     * Delivered only between onStart and onStop, while the fragment is registered on the event
     * bus.
     */
    public void onEvent(ProfileUpdatedEvent event) {
        reloadParams();
    }

    @Override
    public void onStart() {
        super.onStart();
        getEventBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        getEventBus().unregister(this);
    }

    /**
     * Example: thumbs at 40 and 25 give minAge 25 and maxAge 40; thumbs both at 30 give 30 for
     * both.
     */
    protected void captureAgeRange() {
        int left = ageSeekBar.getSelectedMinValue();
        int right = ageSeekBar.getSelectedMaxValue();
        if (left < right) {
            minAge = left;
            maxAge = right;
        } else {
            minAge = right;
            maxAge = left;
        }
    }

    protected void setupAgeSeekBar() {
        ageSeekBar = getView().findViewById(ViewIds.search_menu_age);
        ageSeekBar.setRangeValues(18, 70);
        ageSeekBar.setTickValues(new Integer[]{18, 28, 38, 48, 58, 68, 78});
        ageSeekBar.setOnRangeChangeListener(new AgeRangeChangeListener(this));
        // minAge and maxAge are loaded first because the setters below read those fields.
        loadAgeRange();
        ageSeekBar.setSelectedMinValue(minAge);
        ageSeekBar.setSelectedMaxValue(maxAge);
    }

    protected void loadAgeRange() {
        // both ages unset: fall back to the default range
        if (searchData.getStartAge() == 0 && searchData.getEndAge() == 0) {
            minAge = getApp().getSearchManager().getMinAge();
            maxAge = getApp().getSearchManager().getMaxAge();
        } else {
            // If only one age is set, it is kept as is; e.g. start 25 and end 0 gives minAge 25
            // and maxAge 0.
            minAge = searchData.getStartAge();
            maxAge = searchData.getEndAge();
        }

    }


    protected void setupViews() {
        genderSelector = getView().findViewById(ViewIds.search_gender);
        if (searchData.getGender() != null && !isGayApp) {
            genderSelector.setGender(searchData.getGender());
        }

        // updateAgeText uses this combined label if it is found, and otherwise the separate min
        // and max labels.
        ageRangeText = getView().findViewById(ViewIds.search_criterias_age_range);
        ageRangeMinText = getView().findViewById(ViewIds.age_range_min);
        ageRangeMaxText = getView().findViewById(ViewIds.age_range_max);

        setupAgeSeekBar();

        updateAgeText();

        // An empty hook here, for subclasses; SearchChildCallback also calls it after a child
        // panel applies its parameters.
        onViewsReady();

        setupOnlineStatus();

        searchButton = getView().findViewById(ViewIds.search_user_button);
        // The listener field is set at construction, so it already exists when setupViews attaches
        // it.
        searchButton.setOnClickListener(searchClickListener);

        getView().findViewById(ViewIds.search_params_advanced).setOnClickListener(new AdvancedSearchClickListener(this, advancedTag));
        // Each setupViews call builds a new panel, replacing any earlier one.
        createViewPanel();

        if (isGayApp) {
            View lookingForContainer = getView().findViewById(ViewIds.looking_for_container);
            // Layouts without the looking-for container are allowed.
            if (lookingForContainer != null)
                lookingForContainer.setVisibility(View.GONE);
        }
    }

    private void createViewPanel() {
        View panelView = getView().findViewById(ViewIds.search_params_child_frame);
        viewPanel = ViewPanelFactory.create(PanelSide.RIGHT, panelView, true);
    }

    protected void setupOnlineStatus() {
        OnlineStatusSelector onlineStatusSelector = getView().findViewById(ViewIds.online_status_selector);
        // When neither online nor only-new is set, search-all is switched on before the selector
        // binds to searchData.
        if (!searchData.isOnline() && !searchData.isOnlyNew()) {
            searchData.setSearchAll(true);
        }

        onlineStatusSelector.bind(searchData);
    }

    protected void updateAgeText() {
        if (ageRangeText != null) {
            ageRangeText.setText(String.format(rangeFormat, minAge, maxAge));
        } else {
            ageRangeMinText.setText(String.valueOf(minAge));
            ageRangeMaxText.setText(String.valueOf(maxAge));
        }
    }

    /**
     * Created at construction, before setupViews attaches it to the search button.
     */
    protected View.OnClickListener searchClickListener = new SearchClickListener(this);

    /**
     * Reads the thumbs at call time and orders them the same way as captureAgeRange.
     */
    protected void captureAgeRangeValues(){
        int left = ageSeekBar.getSelectedMinValue();
        int right = ageSeekBar.getSelectedMaxValue();
        if (left < right) {
            minAge = left;
            maxAge = right;
        } else {
            minAge = right;
            maxAge = left;
        }
    }

    protected void saveParams() {
        getApp().getSearchManager().saveSearchData(searchData);
    }

    @Override
    public void onSearch(SearchData data) {
        // Ignored until setCallback provides a target.
        if (externalCallback != null) externalCallback.onSearch(data);
    }

    protected SearchData buildSearchData() {

        if (!isGayApp) {
            Gender gender = genderSelector.getGender();

            searchData.setGender(gender);
        }

        // The thumbs are read again so the search uses their current positions even if no range
        // change was reported.
        captureAgeRangeValues();

        searchData.setStartAge(minAge);
        searchData.setEndAge(maxAge);

        // Returns the shared searchData object, now updated, and not a copy.
        return searchData;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Skipped when there is no view, because buildSearchData reads the gender selector and the
        // seek bar.
        if (getView() != null) {
            outState.putParcelable("extra_search_params", buildSearchData());
        }
        super.onSaveInstanceState(outState);
    }

    public void setCallback(SearchCriteriaCallback callback) {
        externalCallback = callback;
    }

    final void showChild(SearchParamsFragment fragment, String fragmentTag) {
        // Equality is checked with equals, so showing the current child again only reopens the
        // panel and starts no new transaction.
        if (!fragment.equals(currentFragment)) {
            getChildFragmentManager().beginTransaction().replace(ViewIds.search_params_child_frame,
                    fragment, fragmentTag).commit();
            currentFragment = fragment;
        }

        refreshViewPanel();
    }

    SearchParamsFragment findOrCreateChild(String tag){
        // The child fragment manager is searched first, so a child already registered under the
        // tag is reused and not created twice.
        SearchParamsFragment fragment = (SearchParamsFragment) getChildFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = createFragment(tag);
        }

        return fragment;
    }

    protected SearchParamsFragment createFragment(String tag){
        // Only the advanced tag is supported and any other tag throws. The child gets the same
        // searchData instance and the shared child callback.
        if (advancedTag.equals(tag)) {
            AdvancedCriteriaFragment fragment = createAdvancedCriteriaFragment();
            fragment.setSearchData(searchData);
            fragment.setListener(childCallback);
            return fragment;
        }

        throw new RuntimeException("Cant create fragment. Unknown tag: " + tag);
    }

    protected AdvancedCriteriaFragment createAdvancedCriteriaFragment(){
        return new AdvancedCriteriaFragment();
    }

    protected void onViewsReady(){
    }

    public void refreshViewPanel(){
        if (viewPanel == null) {
            createViewPanel();
        }
        // Opens the panel on every call, and builds it first if setupViews has not done so.
        viewPanel.open();
    }

    /**
     * One callback instance shared by every child that createFragment builds.
     */
    private final SearchParamsListener childCallback = new SearchChildCallback(this);

}
