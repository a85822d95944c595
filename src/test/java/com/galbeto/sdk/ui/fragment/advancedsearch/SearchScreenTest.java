/*
 * Tests of the home search screen. TestAccounts.register with a gender and an age seeds members to
 * find. openHome starts MainActivity and takes its home fragment and results fragment, and
 * openCriteria and search drive the criteria panel. Results are read from the results fragment's
 * items, and shownTexts reads the rows laid out on screen. Because searches finish asynchronously,
 * every check waits with TestServer.await. The tests cover criteria filters and the saved search
 * data, new members only, paging until an empty page, overlapping searches, the empty view, a
 * reused row, and the list layout on phones against the grid under the sw720dp qualifier.
 */
package com.galbeto.sdk.ui.fragment.advancedsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.TestAccounts;
import com.galbeto.sdk.TestMembers;
import com.galbeto.sdk.TestServer;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.manager.SearchManager;
import com.galbeto.sdk.model.SearchData;
import com.galbeto.sdk.module.search.grid.SearchGridFragment;
import com.galbeto.sdk.module.search.list.SearchListItemSinglePhoto;
import com.galbeto.sdk.tmpl.bn.ui.activity.MainActivity;
import com.galbeto.sdk.ui.fragment.home.HomeFragment;
import com.galbeto.sdk.ui.widget.AgeRangeSeekBar;
import com.galbeto.sdk.ui.widget.LoadingView;
import com.galbeto.sdk.ui.widget.UserGridItem;
import com.galbeto.sdk.util.JsonUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import tn.network.core.models.data.profile.Gender;
import tn.network.core.models.data.profile.Profile;

/** Search: criteria and results, paging, the empty result, list on phones and grid on tablets. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {

    private final DatingApplication app = (DatingApplication) RuntimeEnvironment.getApplication();
    /**
     * home and results are only set by openHome, so every test calls it before touching them.
     */
    private HomeFragment home;
    private BaseGridFragment results;

    @Test
    public void criteriaSearchShowsTheMatchingUsersAndNoOthers() {
        // Only first and second fit all the criteria. offline has lastSeen set to 0 on the server,
        // older is 64 and so outside 60 to 63, and man has the wrong gender.
        String first = TestAccounts.register(Gender.FEMALE, 61);
        String second = TestAccounts.register(Gender.FEMALE, 62);
        String offline = TestAccounts.register(Gender.FEMALE, 62);
        TestMembers.setServerRecord(offline, "lastSeen", 0);
        String older = TestAccounts.register(Gender.FEMALE, 64);
        String man = TestAccounts.register(Gender.MALE, 61);
        TestAccounts.register(TestAccounts.newEmail(), Gender.MALE);
        openHome();

        // Women aged 60 to 63; the online switch is then turned on and the search button pressed.
        SearchCriteriaFragment criteria = openCriteria(Gender.FEMALE, 60, 63);
        criteria.getView().findViewById(ViewIds.search_user_is_online).performClick();
        criteria.getView().findViewById(ViewIds.search_user_button).performClick();
        // The previous search's rows may hold them too: the new rows are those without the others.
        TestServer.await("the results", () -> ids().containsAll(Arrays.asList(first, second))
                && !(ids().contains(offline) || ids().contains(older) || ids().contains(man)));

        Set<String> rows = new HashSet<>();
        // Every result must satisfy all three criteria; the rows set collects each result's text
        // as login, comma, age, to match against the screen.
        for (Profile profile : results.items) {
            assertEquals(Gender.FEMALE, profile.getGender());
            assertTrue(profile.getAge() >= 60 && profile.getAge() <= 63 && profile.getStatus().isOnline());
            rows.add(profile.getLogin() + ", " + profile.getAge());
        }
        // Rows on screen must show texts from these results and no others, and at least one row
        // must be laid out.
        Set<String> shown = shownTexts(ViewIds.user_basics);
        assertTrue(shown.toString(), !shown.isEmpty() && rows.containsAll(shown));
        assertNull("the criteria close", home.getChildFragmentManager().findFragmentById(ViewIds.search_chriterias_container));
        // The search manager keeps the criteria used, so they are checked on its saved data and
        // not on the panel.
        SearchData saved = app.getSearchManager().getSearchData();
        assertEquals(Gender.FEMALE, saved.getGender());
        assertTrue(saved.getStartAge() == 60 && saved.getEndAge() == 63 && saved.isOnline());
    }

    @Test
    public void theAdvancedCriteriaAskForNewMembersOnly() {
        // Both women are 57, but old has registered set to 0 on the server, so only recent counts
        // as new.
        String recent = TestAccounts.register(Gender.FEMALE, 57);
        String old = TestAccounts.register(Gender.FEMALE, 57);
        TestMembers.setServerRecord(old, "registered", 0);
        TestAccounts.register(TestAccounts.newEmail(), Gender.MALE);
        openHome();

        SearchCriteriaFragment criteria = openCriteria(Gender.FEMALE, 57, 57);
        criteria.getView().findViewById(ViewIds.search_params_advanced).performClick();
        ShadowLooper.idleMainLooper();
        // The advanced criteria open as a child fragment inside the criteria panel, and idling the
        // looper first lets that fragment be attached.
        AdvancedCriteriaFragment advanced = (AdvancedCriteriaFragment) criteria.getChildFragmentManager()
                .findFragmentById(ViewIds.search_params_child_frame);
        ListView list = (ListView) advanced.getView().findViewById(ViewIds.search_params_advances_list);
        // The list fills asynchronously; the wait ends once its three rows are laid out.
        TestServer.await("the advanced criteria", () -> list.getChildCount() == 3);
        ((CompoundButton) list.getChildAt(2).findViewById(ViewIds.advanced_criterias_item_checkbox)).setChecked(true);
        // Checking it closes the panel after a delay, so the looper runs for a second before the
        // panel is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse("the panel closes", criteria.viewPanel.isOpen());
        assertTrue(app.getSearchManager().getSearchData().isOnlyNew());

        criteria.getView().findViewById(ViewIds.search_user_button).performClick();
        TestServer.await("the results", () -> ids().contains(recent));
        assertFalse(ids().contains(old));
    }

    @Test
    public void theNextPageLoadsNearTheEndAndPagingStopsAtAnEmptyPage() {
        // 49 matching women: the first page holds 48, the second the one left, and a third request
        // returns nothing.
        for (int i = 0; i < 49; i++) {
            TestAccounts.register(Gender.FEMALE, 53);
        }
        TestAccounts.register(TestAccounts.newEmail(), Gender.MALE);
        openHome();
        search(Gender.FEMALE, 53, 53);
        TestServer.await("the first page", () -> results.items.size() == 48);

        // Scrolling far past the end brings the list near its last row, which starts the next
        // page's load.
        results.recyclerView.scrollBy(0, 1000000);
        TestServer.await("the second page", () -> results.items.size() == 49);
        assertEquals(49, results.adapter.getItemCount());
        // 49 distinct ids show that the second page adds the one remaining member without
        // repeating any from the first page.
        assertEquals(49, new HashSet<>(ids()).size());

        results.recyclerView.scrollBy(0, 1000000);
        // After an empty page the manager reports that it cannot search further, and the item
        // count stays at 49 with the loading view hidden.
        TestServer.await("the empty page", () -> !app.getSearchManager().canSearch());
        assertEquals(49, results.items.size());
        assertFalse(((LoadingView) results.getView().findViewById(ViewIds.loading_view)).isShowing());
    }

    @Test
    public void aSearchStartedWhileTheLastIsInFlightShowsItsOwnResults() {
        String her = TestAccounts.register(Gender.FEMALE, 46);
        TestAccounts.register(TestAccounts.newEmail(), Gender.MALE);
        openHome();
        SearchManager manager = app.getSearchManager();
        SearchData data = manager.getSearchData();
        data.setStartAge(46);
        data.setEndAge(46);

        // Two searches start back to back without waiting for the first. Once the manager can
        // search again, the results must be exactly the woman aged 46, from the later search, with
        // no rows from the earlier one.
        manager.startSearch(manager.getSearchData());
        manager.startSearch(data);
        TestServer.await("the results", () -> manager.canSearch());
        assertEquals(Arrays.asList(her), ids());
    }

    @Test
    public void aSearchThatFindsNobodyShowsTheEmptyView() {
        TestAccounts.register(TestAccounts.newEmail(), Gender.FEMALE);
        TestAccounts.register(TestAccounts.newEmail(), Gender.MALE);
        openHome();
        // Opening home runs a search of its own, which finds the woman; the wait makes sure those
        // rows exist before the new search.
        TestServer.await("the first results", () -> !results.items.isEmpty());

        // No man aged 70 exists, so this search finds nobody.
        search(Gender.MALE, 70, 70);
        View empty = results.getView().findViewById(ViewIds.empty_view);
        TestServer.await("the empty view", () -> empty.getVisibility() == View.VISIBLE);
        assertTrue(results.items.isEmpty());
        // The rows from the first search are gone from both the items and the laid-out views.
        assertEquals(0, results.recyclerView.getChildCount());
    }

    @Test
    public void phonesShowTheResultsAsAList() {
        TestAccounts.register(Gender.FEMALE, 33);
        TestAccounts.register(TestAccounts.newEmail(), Gender.MALE);
        openHome();
        TestServer.await("the results", () -> results.recyclerView.getChildCount() > 0);

        // With the default phone configuration the results use the list fragment with one span and
        // single-photo rows.
        assertFalse(results instanceof SearchGridFragment);
        assertEquals(1, results.layoutManager.getSpanCount());
        assertTrue(results.recyclerView.getChildAt(0) instanceof SearchListItemSinglePhoto);
        assertFalse(shownTexts(ViewIds.user_basics).isEmpty());
    }

    @Test
    public void aRecycledRowShowsEachProfileBoundToIt() {
        String withPhoto = TestMembers.registerWithPhotos(Gender.FEMALE, 48, 1);
        String withoutPhoto = TestAccounts.register(Gender.FEMALE, 48);
        TestAccounts.register(TestAccounts.newEmail(), Gender.MALE);
        openHome();
        search(Gender.FEMALE, 48, 48);
        TestServer.await("the results", () -> ids().containsAll(Arrays.asList(withPhoto, withoutPhoto)));
        // Rows are matched to profiles through the index of their id in the items.
        Profile photo = results.items.get(ids().indexOf(withPhoto));
        // A member without a stated gender, as the server sends one.
        JsonObject json = JsonUtils.getGson().toJsonTree(results.items.get(ids().indexOf(withoutPhoto))).getAsJsonObject();
        json.remove("gender");
        SearchListItemSinglePhoto row = (SearchListItemSinglePhoto) results.recyclerView.getChildAt(0);

        // The same row is bound three times: with a photo, without gender, then with the photo
        // again. A visible progress view shows the photo is loading again and not left in the
        // state of the second bind.
        row.setProfile(photo);
        row.setProfile(JsonUtils.getGson().fromJson(json, Profile.class));
        row.setProfile(photo);
        assertEquals("the photo loads again", View.VISIBLE, row.getPhotoSection().getProgressView().getVisibility());
    }

    @Test
    @Config(qualifiers = "sw720dp")
    public void tabletsShowTheResultsAsAGrid() {
        TestAccounts.register(Gender.FEMALE, 33);
        TestAccounts.register(TestAccounts.newEmail(), Gender.MALE);
        openHome();
        TestServer.await("the results", () -> results.recyclerView.getChildCount() > 0);

        assertTrue(results instanceof SearchGridFragment);
        assertEquals(2, results.layoutManager.getSpanCount());
        assertTrue(results.recyclerView.getChildAt(0) instanceof UserGridItem);
        assertFalse(shownTexts(ViewIds.user_name).isEmpty());
    }

    private void openHome() {
        // startMain returns a controller; the home and results fragments are taken from the
        // activity it started.
        MainActivity activity = TestMembers.startMain().get();
        home = TestMembers.home(activity);
        results = TestMembers.results(activity);
    }

    /**
     * Opens the criteria panel from home, idles so the panel's fragment is attached, selects the
     * gender, and sets the age range's minimum and maximum. It does not press search; search, or
     * the test itself, does that.
     */
    private SearchCriteriaFragment openCriteria(Gender gender, int from, int to) {
        home.getView().findViewById(ViewIds.show_search_params).performClick();
        ShadowLooper.idleMainLooper();
        SearchCriteriaFragment criteria = (SearchCriteriaFragment) home.getChildFragmentManager()
                .findFragmentById(ViewIds.search_chriterias_container);
        View view = criteria.getView();
        view.findViewById(gender == Gender.FEMALE ? ViewIds.gender_selector_female : ViewIds.gender_selector_male).performClick();
        AgeRangeSeekBar<Integer> ages = (AgeRangeSeekBar<Integer>) view.findViewById(ViewIds.search_menu_age);
        ages.setSelectedMinValue(from);
        ages.setSelectedMaxValue(to);
        return criteria;
    }

    private void search(Gender gender, int from, int to) {
        openCriteria(gender, from, to).getView().findViewById(ViewIds.search_user_button).performClick();
    }

    /**
     * Ids keep the order of results.items, so indexOf here gives a profile's position in the
     * items.
     */
    private List<String> ids() {
        List<String> ids = new ArrayList<>();
        for (Profile profile : results.items) {
            ids.add(profile.getId());
        }
        return ids;
    }

    /** The texts of that view in the result rows on screen. */
    private Set<String> shownTexts(int viewId) {
        // Only rows currently laid out are read, so rows scrolled away are missing, and duplicate
        // texts collapse into one entry; a row lacking the view throws.
        Set<String> texts = new HashSet<>();
        for (int i = 0; i < results.recyclerView.getChildCount(); i++) {
            texts.add(((TextView) results.recyclerView.getChildAt(i).findViewById(viewId)).getText().toString());
        }
        return texts;
    }
}
