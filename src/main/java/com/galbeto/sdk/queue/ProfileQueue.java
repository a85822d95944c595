/*
 * Records which profiles in a scrolling list have been shown and reports them to the network
 * manager in batches, but only while the current user is male and unpaid. onPositionsChanged takes
 * the visible and completely visible positions, maps them to profile indices, appends the profiles
 * lying between the old and new bounds to a pending list, and then stores the new bounds. The
 * pending list is sent when it reaches 100 entries, on each run of a 60-second timer task and on
 * stop. start and stop must be called in pairs so that the event-bus registration and the timer
 * are set up and torn down together.
 */
package com.galbeto.sdk.queue;

import android.os.Handler;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.event.CurrentUserInfoReceivedEvent;
import com.galbeto.sdk.ui.adapter.rv.RemarketingProfileAdapter;
import com.galbeto.sdk.util.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tn.network.core.models.data.profile.Gender;
import tn.network.core.models.data.profile.Profile;

public class ProfileQueue {

    /**
     * Positions are used as indices into this list through subList, so after adjustment they must
     * be valid indices here.
     */
    protected ArrayList<Profile> profiles = new ArrayList<>();
    /**
     * Profiles seen but not yet sent; ranges are appended without any check, so a profile can
     * appear more than once.
     */
    private List<Profile> pendingProfiles = new ArrayList<Profile>();
    /**
     * previousStart and previousEnd hold the visible range from the last call, and currentStart
     * and currentEnd hold the completely visible range; each is -1 until it is set.
     */
    private int previousStart = -1;
    private int previousEnd = -1;
    private int currentStart = -1;
    private int currentEnd = -1;
    /**
     * new Handler() binds to the constructing thread's Looper, so the queue must be created on a
     * thread that has one, such as the main thread.
     */
    private Handler handler = new Handler();
    /**
     * The same instance is both posted and removed, so removeCallbacks can cancel it.
     */
    private Runnable refreshTask = new ProfileQueueTask(this);

    private com.obderen.ui.adapter.HeaderFooterAdapter adapter;

    private DatingApplication application;
    /**
     * True only when a current user exists and is male and unpaid; all tracking and timer work is
     * gated on this flag.
     */
    private boolean isMaleUnpaid;

    /**
     * adapter may be null; then no header adjustment or position conversion is applied.
     */
    public ProfileQueue(DatingApplication application, ArrayList<Profile> profiles, com.obderen.ui.adapter.HeaderFooterAdapter adapter) {
        this.application = application;
        this.profiles = profiles;
        this.adapter = adapter;

        updateGenderState();
    }

    public ProfileQueue(DatingApplication application, ArrayList<Profile> profiles) {
        this(application, profiles, null);
    }

    private void updateGenderState() {
        Profile currentUserProfile = application.getUserManager().getCurrentUser();
        isMaleUnpaid = (currentUserProfile != null
                && currentUserProfile.getGender() == Gender.MALE
                && !currentUserProfile.isPaid());
    }

    /**
     * Sends any pending profiles, then replaces the list instead of clearing it, so the list that
     * was sent is not changed here afterwards. It also restarts the 60-second timer from now.
     */
    final void flushPending() {
        if (!pendingProfiles.isEmpty()) {
            application.getNetworkManager().sendShownProfiles(pendingProfiles);
            pendingProfiles = new ArrayList<Profile>();
        }
        rescheduleRefresh();
    }

    private void rescheduleRefresh() {
        cancelRefresh();
        scheduleRefresh();
    }

    /**
     * Posts refreshTask to run 60 000 ms later; it is package-private so that ProfileQueueTask can
     * call it.
     */
    final void scheduleRefresh() {
        handler.postDelayed(refreshTask, 60 * 1000);
    }

    private void cancelRefresh() {
        handler.removeCallbacks(refreshTask);
    }

    /**
     * The timer starts only if the user qualifies at this moment.
     */
    public void start() {
        application.getEventBus().register(this);
        if (isMaleUnpaid) {
            scheduleRefresh();
        }
    }

    /**
     * flushPending reschedules the timer, so cancelRefresh has to follow it to leave nothing
     * posted.
     */
    public void stop() {
        application.getEventBus().unregister(this);
        if (isMaleUnpaid) {
            flushPending();
            cancelRefresh();
        }
    }

    /**
     * Re-evaluates eligibility only; it does not start or stop the timer.
     */
    public void onEvent(CurrentUserInfoReceivedEvent event) {
        updateGenderState();
    }

    public void onPositionsChanged(int firstVisible, int lastVisible, int firstCompletelyVisible, int lastCompletelyVisible) {
        if (isMaleUnpaid) {
            long startTime = System.nanoTime();

            // Adjust the positions for the header item
            if ( hasHeaderAdapter() ) {
                firstVisible -=1;
                firstCompletelyVisible -= 1;
                lastVisible -= 1;
                lastCompletelyVisible -= 1;
            }

            // For the remarketing adapter, each position is converted by getProfilePosition before
            // it is used as an index into profiles.
            if (isRemarketingAdapter()) {
                final RemarketingProfileAdapter profilesAdapter = (RemarketingProfileAdapter) adapter;
                firstVisible = profilesAdapter.getProfilePosition(firstVisible);
                firstCompletelyVisible = profilesAdapter.getProfilePosition(firstCompletelyVisible);
                lastVisible = profilesAdapter.getProfilePosition(lastVisible);
                lastCompletelyVisible = profilesAdapter.getProfilePosition(lastCompletelyVisible);
            }
            // While both stored starts are -1, as on the first call, the initial visible range is
            // queued instead of a difference.
            if (previousStart == -1 && currentStart == -1) {
                addInitialRange(firstCompletelyVisible, lastCompletelyVisible);
            } else {
                addRangeToPending(firstVisible, lastVisible, firstCompletelyVisible, lastCompletelyVisible);
            }

            // Starts are stored even when they are -1, but ends are stored only when non-negative,
            // so a call with no visible item keeps the last end.
            previousStart = firstVisible;
            if (lastVisible >= 0)
                previousEnd = lastVisible;

            currentStart = firstCompletelyVisible;
            if (lastCompletelyVisible >= 0)
                currentEnd = lastCompletelyVisible;

            // Sending at 100 pending entries caps how large the list can grow between timer runs.
            if (shouldFlush()) {
                flushPending();
            }

            // Elapsed time for this call in nanoseconds, logged under the CTR tag.
            long endTime = System.nanoTime();
            long delta = endTime - startTime;
            Logger.log("CTR", "execution time = " + delta + " nanosec");
        }
    }

    /**
     * Each range appended is half-open. For example, with currentEnd 4 and a new
     * lastCompletelyVisible of 7, profiles 4, 5 and 6 are added. With previousStart 5 and a new
     * firstVisible of 2, profiles 2, 3 and 4 are added. subList throws IndexOutOfBoundsException
     * if a bound exceeds profiles.size().
     */
    private void addRangeToPending(int firstVisible, int lastVisible, int firstCompletelyVisible, int lastCompletelyVisible) {
        // Queue the profiles between the previous and the current visible bounds
        if (firstVisible >= 0 && firstVisible < previousStart) {
            List<Profile> subList = profiles.subList(firstVisible, previousStart);
            pendingProfiles.addAll(subList);
            Logger.log("CTR", "added " + Arrays.toString(subList.toArray()));
        }

        if (lastVisible >= 0 && previousEnd != -1 && lastVisible < previousEnd) {
            List<Profile> subList = profiles.subList(lastVisible, previousEnd);
            pendingProfiles.addAll(subList);
            Logger.log("CTR", "added " + Arrays.toString(subList.toArray()));
        }

        if (currentStart >= 0 && firstCompletelyVisible > currentStart) {
            List<Profile> subList = profiles.subList(currentStart, firstCompletelyVisible);
            pendingProfiles.addAll(subList);
            Logger.log("CTR", "added " + Arrays.toString(subList.toArray()));
        }

        if (lastCompletelyVisible >= 0 && currentEnd != -1 && lastCompletelyVisible > currentEnd) {
            List<Profile> subList = profiles.subList(currentEnd, lastCompletelyVisible);
            pendingProfiles.addAll(subList);
            Logger.log("CTR", "added " + Arrays.toString(subList.toArray()));
        }
    }

    /**
     * Appends profiles 0 through firstCompletelyVisible and then 0 through lastCompletelyVisible,
     * both inclusive, and skips any bound that is not below profiles.size(). For example, bounds 0
     * and 3 with ten profiles give profile 0 and then profiles 0 to 3, five entries in all. A
     * bound of -1 gives an empty range.
     */
    private void addInitialRange(int firstCompletelyVisible, int lastCompletelyVisible) {
        if (firstCompletelyVisible < profiles.size()) {
            List<Profile> subList = profiles.subList(0, firstCompletelyVisible + 1);
            pendingProfiles.addAll(subList);
        }
        if (lastCompletelyVisible < profiles.size()) {
            List<Profile> subList = profiles.subList(0, lastCompletelyVisible + 1);
            pendingProfiles.addAll(subList);
        }
        Logger.log("CTR", "added " + Arrays.toString(pendingProfiles.toArray()));
    }

    private boolean hasHeaderAdapter(){
        return adapter != null && adapter.getHeader() != null;
    }

    private boolean isRemarketingAdapter() {
        return adapter != null && (adapter instanceof RemarketingProfileAdapter);
    }

    /**
     * The threshold of 100 counts entries, including repeated profiles.
     */
    private boolean shouldFlush() {
        return pendingProfiles.size() >= 100;
    }

}
