/*
 * Keeps a list of private chats, one per partner profile, shown in a RecyclerView with
 * swipe-to-delete, paging and an empty view. Chats come from three paths: user ids stored in the
 * database (UserInfoCallback), messenger pages from the server (onServerAction with
 * MessengerAction) and incoming mail (MailLoadCallback calling handleIncomingMails). All three go
 * through getOrCreateChat, which keeps chats and chatsByProfile in step. Partners without a loaded
 * profile get placeholders whose ids wait in pendingUserIds until requestUserInfo asks for them.
 * Network and event-bus registration lasts from onStart to onStop, and a progress indicator keyed
 * by tag is shown for requests and hidden when replies arrive.
 */
package com.galbeto.sdk.ui.communications;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.event.ErrorEvent;
import com.galbeto.sdk.event.ProfileUpdatedEvent;
import com.galbeto.sdk.listener.LoadMoreListener;
import com.galbeto.sdk.manager.UserManager;
import com.galbeto.sdk.model.MailMessage;
import com.galbeto.sdk.ui.adapter.rv.swipetodelete.PrivateChatListAdapter;
import com.galbeto.sdk.ui.adapter.rv.swipetodelete.SwipeDeleteListener;
import com.galbeto.sdk.ui.fragment.BaseFragment;
import com.galbeto.sdk.util.DataLoadListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tn.network.core.models.data.ActivitiesData;
import tn.network.core.models.data.ServerResponse;
import tn.network.core.models.data.chatrooms.MailType;
import tn.network.core.models.data.profile.Profile;
import tn.phoenix.api.actions.MessengerAction;
import tn.phoenix.api.actions.ProfileAction;
import tn.phoenix.api.actions.rpc.chatrooms.RoomVCardRequestAction;

public class PrivateChatListFragment extends BaseFragment{

    protected RecyclerView recyclerView;
    protected PrivateChatListAdapter adapter;
    /**
     * Chats in display order; UserInfoCallback hands this same list to the adapter.
     */
    protected List<CommunicationsChat> chats;
    UserManager userManager;
    /**
     * Key of the progress indicator shown and hidden through ErrorEvent, and the log tag.
     */
    public final String tag = "CommunicationsPrivateCh";
    /**
     * One chat per partner, keyed by Profile equality; a partner already here is not given a
     * second chat.
     */
    private Map<Profile, CommunicationsChat> chatsByProfile = new HashMap<>();
    /**
     * Paging state: loadingMore blocks a second request while one is out, hasMore turns false
     * after a failed or short page, and nextPage is the next page number to ask for.
     */
    private boolean loadingMore;
    private boolean hasMore = true;
    private int nextPage;
    /**
     * Ids of placeholder profiles that still need their real profile.
     */
    Set<String> pendingUserIds = new HashSet<>();
    private Profile pendingProfile;
    private PrivateChatListHost host;
    View emptyView;

    private LoadMoreListener pagingListener = new PagingListener(this);
    protected DataLoadListener<List<MailMessage>> mailLoadCallback = new MailLoadCallback(this);

    private SwipeDeleteListener swipeCallback = new SwipeDeleteCallback(this);
    private RecyclerView.AdapterDataObserver emptyObserver = new EmptyViewObserver(this);


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new list on every attach, and a new map, so partners seen before are listed again.
        chats = new ArrayList<CommunicationsChat>();
        chatsByProfile = new HashMap<>();
        userManager = getApp().getUserManager();
        // The host is looked up only once; a parent that does not implement PrivateChatListHost
        // makes the cast throw.
        if (host == null) {
            host = (PrivateChatListHost) getParentFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ResourceIds.fragment_communications_private_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        // Offline, nothing loads until onEvent calls refresh.
        if (getApp().getNetworkManager().isConnected()) {
            refresh();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Everything registered here is undone in onStop.
        getApp().getNetworkManager().registerRPCActions(this);
        getApp().getNetworkManager().registerServerActions(this);
        getEventBus().register(this);
        registerListener();
    }

    @Override
    public void onStop() {
        super.onStop();
        getApp().getNetworkManager().unregisterRPCActions(this);
        getApp().getNetworkManager().unregisterAllServerActions(this);
        getEventBus().unregister(this);
        unregisterListener();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Hides a progress indicator that a pending reply would otherwise have hidden.
        getEventBus().post(ErrorEvent.hideProgress(tag));
    }

    /**
     * The own profile is fetched again by the app's poll: the first page is asked again, and its
     * partners go on top.
     */
    public void onEvent(ProfileUpdatedEvent event) {
        refresh();
        getApp().getNetworkManager().requestConversations();
    }

    /**
     * A vCard reply can bring profiles for pending ids, so the rows are redrawn and the progress
     * from requestUserInfo is hidden.
     */
    private void onRPCAction(RoomVCardRequestAction action) {
        if (isAdded()) {
            refreshList();
            getEventBus().post(ErrorEvent.hideProgress(tag));
        }
    }

    private void onServerAction(ProfileAction action) {
        if (action.isSuccess()) {
            // Replies about the current user's own profile are ignored here.
            if (!userManager.isCurrentUser(action.getUserId())) {
                refreshList();
                getEventBus().post(ErrorEvent.hideProgress(tag));
            }
        }
    }


    public void onServerAction(MessengerAction action) {
        // Cleared first, so loadNextPage works again after any reply, failed or not.
        loadingMore = false;
        getEventBus().post(ErrorEvent.hideProgress(tag));

        ServerResponse<ActivitiesData> response = action.getResponse();
        // A failed reply stops paging from then on and still informs the host.
        if (response == null || response.getStatus() != ServerResponse.Status.SUCCESS || response.getData() == null || response.getData().getUsers() == null) {
            host.onListUpdated();
            hasMore = false;
            return;
        }

        List<Profile> users = response.getData().getUsers();
        int originalSize = chats.size();
        // For page 0 the returned partners move to the top in server order: with chats [X, B] and
        // users [A, B, C], B is taken out, then prepending gives [A, B, C, X]. Later pages append
        // only new partners and leave known ones where they are.
        if (action.getPage() == 0) {
            removeExistingChats(users);
        }

        if (action.getPage() == 0) {
            prependProfiles(users);
        } else {
            appendProfiles(users);
        }
        // a full page means more may follow
        hasMore = users.size() >= 15;

        // The host is told only when an empty list gets its first entries.
        if (originalSize == 0 && !users.isEmpty()) {
            host.onListUpdated();
        }

        // Partners that came with this page need no separate request; the set is cleared only
        // after requestUserInfo has copied or walked it.
        for (Profile profile : users) {
            pendingUserIds.remove(profile.getId());
        }

        if (!pendingUserIds.isEmpty()) {
            requestUserInfo(pendingUserIds);
            pendingUserIds.clear();
        }

        refreshList();
    }

    /**
     * Called by SwipeDeleteCallback when the selected chat is swiped away and no rows remain; the
     * parent must implement EmptyActionHost.
     */
    final void notifyParentAction() {
        ((EmptyActionHost)getParentFragment()).handleEmptyAction();
    }

    private void setupViews() {
        setupRecyclerView();
        emptyView = getView().findViewById(ViewIds.empty_view);
        getView().findViewById(ViewIds.start_search_button).setOnClickListener(new StartSearchClickListener(this));
    }


    protected void refresh() {
        loadMails();
        if (pendingProfile != null) {
            getChat(pendingProfile, true);
        }

        // With no chats yet the first server page is requested; otherwise the host is told the
        // list is ready.
        if (chats.isEmpty()) {
            loadNextPage();
        } else {
            host.onListUpdated();
        }
    }

    protected void loadMails() {
        getApp().getDatabaseManager().getMessengerListDao().getUserIds(new UserInfoCallback(this, this));
    }

    protected void requestUserInfo(Collection<String> ids) {
        // No ids means no request and no progress shown.
        if (ids.isEmpty()) {
            return;
        }
        getEventBus().post(ErrorEvent.showProgress(tag));
        // With RPC connected all ids go in one vCard request, otherwise one profile request goes
        // out per id; onRPCAction or onServerAction(ProfileAction) hides the progress.
        if (getApp().getNetworkManager().isRpcConnected()) {
            getApp().getNetworkManager().requestVCards(new ArrayList<>(ids));
        } else {
            for (String id : ids) {
                getApp().getNetworkManager().requestProfile(id, "PrivateChatListFragment.requestUserInfo");
            }
        }
    }


    /**
     * Removes entries in place and returns the same list: inbox mail is kept, sent mail is kept
     * unless it is a wink, and mail in any other folder is dropped.
     */
    protected List<MailMessage> filterInbox(List<MailMessage> messages) {
        Iterator<MailMessage> iterator = messages.iterator();
        while (iterator.hasNext()) {
            MailMessage mail = iterator.next();
            if (!(mail.getFolder().equals(MailMessage.MailFolder.INBOX) || (mail.getFolder().equals(MailMessage.MailFolder.SENT) && !mail.getType().equals(MailType.WINK)))) {
                iterator.remove();
            }
        }
        return messages;
    }

    protected CommunicationsChat getChat(Profile partner, boolean bringToFront) {
        return getOrCreateChat(partner, bringToFront, true);
    }

    /**
     * A known partner keeps its place unless bringToFront moves it to index 0; a new partner gets
     * a private chat placed at index 0 or at the end. Batch callers pass notify as false and
     * redraw once afterwards; with notify true the adapter must already exist.
     */
    protected CommunicationsChat getOrCreateChat(Profile partner, boolean bringToFront, boolean notify) {
        CommunicationsChat chat;
        if (chatsByProfile.containsKey(partner)) {
            chat = chatsByProfile.get(partner);
            if (bringToFront) {
                chats.remove(chat);
            }
        } else {
            chat = new CommunicationsChat();
            chat.setUserId(partner.getId());
            chat.setType(ChatType.PRIVATE);
            chatsByProfile.put(partner, chat);
            if (!bringToFront) {
                chats.add(chat);
            }
        }
        if (bringToFront) {
            chats.add(0, chat);
        }

        if (notify) {
            adapter.notifyDataSetChanged();
        }

        return chat;
    }

    protected PrivateChatListAdapter createAdapter() {
        adapter = getApp().getAdapterFactory().createPrivateChatListAdapter();

        Bundle args = getArguments();
        // Without arguments the selection is kept; arguments lacking the key give false from
        // getBoolean.
        boolean keepSelection = args == null ? true : args.getBoolean("key_keep_selection");
        adapter.setKeepSelection(keepSelection);

        return adapter;
    }

    protected void setupRecyclerView() {
        // The adapter outlives the view: it is created and wired only once, then attached to each
        // new RecyclerView, so listeners and the observer are not registered twice.
        if (adapter == null) {
            adapter = createAdapter();
            adapter.setSwipeListener(swipeCallback);
            adapter.registerAdapterDataObserver(emptyObserver);
            adapter.setLoadMoreListener(pagingListener);
        }
        recyclerView = getView().findViewById(android.R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.attachToRecyclerView(recyclerView);
    }

    protected void loadNextPage() {
        // Nothing is sent after the last page, while a page is out, or when logged out.
        if (!hasMore || loadingMore || !getApp().getUserManager().isLoggedIn()) {
            return;
        }

        getEventBus().post(ErrorEvent.showProgress(tag));

        loadingMore = true;
        getApp().getNetworkManager().requestMessengerPage(nextPage);
        // nextPage advances when the request is sent, not when the reply comes.
        nextPage++;
    }

    public void onChatUpdated(CommunicationsChat chat) {
        if (adapter != null) {
            // Marks the chat as selected and redraws; before the adapter exists the call does
            // nothing.
            adapter.setSelectedChat(chat);
            refreshList();
        }
    }

    protected void onChatDeleted(CommunicationsChat chat) {
        // The host removes the chat first, then onChatUpdated selects it and redraws.
        host.removeChat(chat);
        onChatUpdated(chat);
    }

    public void handleIncomingMails(List<ChatMessage> messages) {
        for (ChatMessage message : messages) {
            String id = message.getMessage().getSenderId();
            if (id != null) {
                // The partner is the other side: the recipient when the current user sent the
                // mail.
                if (userManager.isCurrentUser(id)) {
                    id = message.getMessage().getRecipientId();
                }
                Profile partner = userManager.getProfile(id);
                // Mail from a partner without a loaded, inited profile adds no chat.
                if (partner != null && partner.isInited()) {
                    // A new partner goes to the top; a known one keeps its place and the adapter
                    // just redraws.
                    boolean bringToTop = !chatsByProfile.containsKey(partner);
                    getChat(partner, bringToTop);
                }
            }
        }
    }

    public void refreshList() {
        if (getActivity() != null && adapter != null) {
            // runOnUiThread runs the redraw at once on the UI thread and posts it from other
            // threads; without an activity or adapter nothing happens.
            getActivity().runOnUiThread(new AdapterRefreshRunnable(this));
        }
    }

    protected void registerListener() {
        getApp().getMailManager().addListener(mailLoadCallback);
    }

    protected void unregisterListener() {
        getApp().getMailManager().removeListener(mailLoadCallback);
    }

    private void prependProfiles(List<Profile> users) {
        // Walking backwards while inserting at index 0 leaves the users at the top in their given
        // order: C, then B, then A gives [A, B, C].
        for (int i = users.size() - 1 ; i >= 0 ; --i) {
            getOrCreateChat(users.get(i), true, false);
        }
    }

    private void appendProfiles(List<Profile> users) {
        for (Profile user : users) {
            getOrCreateChat(user, false, false);
        }
    }

    private void removeExistingChats(List<Profile> users) {
        List<Profile> listedUsers = new ArrayList<>(users);
        // Only users that already have a chat remain; their chats leave the list but stay in the
        // map.
        listedUsers.retainAll(chatsByProfile.keySet());
        for (Profile listedUser : listedUsers) {
            CommunicationsChat chat = chatsByProfile.get(listedUser);
            if (chat != null) {
                chats.remove(chat);
            }
        }
    }
}
