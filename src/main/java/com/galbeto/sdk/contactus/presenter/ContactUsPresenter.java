/*
 * Drives a contact-us screen. onStart registers for server results and requests the category and
 * subject catalogue. The get result is flattened into title lists for the view, and submitMessage
 * maps the chosen titles back to their map keys before sending. The fetched ContactUsData and the
 * category title list are kept as shared state, so submitMessage and getSelectedCategoryIndex
 * expect a successful get result to have arrived first. Each request turns the loading state on,
 * and each result handler turns it off.
 */
package com.galbeto.sdk.contactus.presenter;

import android.widget.Toast;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.StringIds;
import com.galbeto.sdk.event.ErrorEvent;
import com.galbeto.sdk.contactus.view.ContactUsView;
import com.galbeto.sdk.manager.NetworkManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tn.network.core.models.data.ContactUsCategoryData;
import tn.network.core.models.data.ContactUsData;
import tn.network.core.models.data.ContactUsSendStatus;
import tn.network.core.models.data.ContactUsSubjectData;
import tn.phoenix.api.actions.ContactUsGetAction;
import tn.phoenix.api.actions.ContactUsSendAction;

public class ContactUsPresenter implements ContactUsController {

    /**
     * Identifies the loading events that setLoading posts for this presenter.
     */
    private static final String TAG = ContactUsPresenter.class.getName();

    private DatingApplication application;
    private NetworkManager networkManager;

    private ContactUsView view;

    private ContactUsData contactUsData;
    private List<String> categoryTitles;

    public ContactUsPresenter(DatingApplication application, ContactUsView view) {
        this.application = application;
        this.view = view;

        networkManager = application.getNetworkManager();
    }

    @Override
    public void onStart() {
        // Registration comes before the request, so this presenter is already registered when the
        // get action completes.
        application.getNetworkManager().registerServerActions(this);

        networkManager.executeAsync(new ContactUsGetAction());

        setLoading(true);
    }

    @Override
    public void onStop() {
        application.getNetworkManager().unregisterAllServerActions(this);
    }

    /**
     * Handles the catalogue result. Titles follow the iteration order of the categories map. A
     * category with null or empty subjects adds a title but no subject list: with categories A (2
     * subjects), B (none) and C (1 subject), the view gets three titles and two subject lists.
     */
    private void onServerAction(ContactUsGetAction action) {
        setLoading(false);

        if (action.isSuccess()) {
            contactUsData = action.getResponse().getData();

            categoryTitles = new ArrayList<>();
            List<List<String>> subjectTitles = new ArrayList<>();

            for (ContactUsCategoryData categoryData : contactUsData.getCategories().values()) {
                categoryTitles.add(categoryData.getTitle());

                if (categoryData.getSubjects() != null && categoryData.getSubjects().size() > 0) {
                    List<String> categorySubjectTitles = new ArrayList<>();

                    for (ContactUsSubjectData subjectData : categoryData.getSubjects().values()) {
                        categorySubjectTitles.add(subjectData.getTitle());
                    }

                    subjectTitles.add(categorySubjectTitles);
                }
            }

            view.showCategories(categoryTitles, subjectTitles);
            view.selectCurrentCategory();
        } else {
            // On failure the lists and stored data are left as they were, and only the generic
            // error dialog is shown.
            application.getDialogManager().showGenericError();
        }
    }

    private void onServerAction(ContactUsSendAction action) {
        setLoading(false);

        // Success needs both a successful action and a SEND status; any other status takes the
        // error branch.
        if (action.isSuccess() && action.getResponse().getData().getStatus() == ContactUsSendStatus.Status.SEND) {
            Toast.makeText(application, StringIds.settings_contact_us_send_success, Toast.LENGTH_SHORT).show();

            view.showSendSuccess();

            application.getFragmentMediator().onContactUsMessageSent();
        } else {
            application.getDialogManager().showGenericError();
        }
    }

    /**
     * Resolves titles to ids by linear search on exact title equality. The first matching category
     * wins, and subjects are searched only inside that category. When nothing matches, the ids
     * keep their initial values and the message is still sent.
     */
    @Override
    public void submitMessage(String categoryTitle, String subjectTitle, String message) {
        String categoryId = "";
        String subjectId = "";

        for (Map.Entry<String, ContactUsCategoryData> entryCategory : contactUsData.getCategories().entrySet()) {
            if (entryCategory.getValue().getTitle().equals(categoryTitle)) {
                categoryId = entryCategory.getKey();

                if (entryCategory.getValue().getSubjects() != null) {
                    for (Map.Entry<String, ContactUsSubjectData> entrySubject : entryCategory.getValue().getSubjects().entrySet()) {
                        if (entrySubject.getValue().getTitle().equals(subjectTitle)) {
                            subjectId = entrySubject.getKey();

                            break;
                        }
                    }
                }

                break;
            }
        }

        networkManager.executeAsync(new ContactUsSendAction(categoryId, subjectId, message));

        setLoading(true);
    }

    @Override
    public int getSelectedCategoryIndex() {
        // Maps the server's selected category id to a position in categoryTitles. With no selected
        // id, or an id absent from the map, the result is 0, the first category; indexOf yields -1
        // if the title is not in the list.
        if (contactUsData.getSelectedCategoryId() !=  null) {
            ContactUsCategoryData selectedCategoryData = contactUsData.getCategories().get(contactUsData.getSelectedCategoryId());

            if (selectedCategoryData != null) {
                return categoryTitles.indexOf(selectedCategoryData.getTitle());
            }

        }

        return 0;
    }

    private void setLoading(boolean isLoading) {
        // Loading is signalled on the application event bus rather than through the view, as an
        // ErrorEvent show or hide carrying TAG.
        application.getEventBus().post(isLoading ? ErrorEvent.show(TAG) : ErrorEvent.hide(TAG));
    }

}
