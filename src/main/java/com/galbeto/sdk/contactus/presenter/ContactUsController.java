/*
 * Lets the view drive its presenter: lifecycle calls, message submission and the category index.
 */
package com.galbeto.sdk.contactus.presenter;

/**
 * What the contact-us screen asks of its presenter.
 */
public interface ContactUsController {

    void onStart();

    void onStop();

    void submitMessage(String categoryTitle, String subjectTitle, String message);

    int getSelectedCategoryIndex();
}
