/*
 * Screen contract for contact categories with their subjects and a send confirmation.
 */
package com.galbeto.sdk.contactus.view;

import java.util.List;

public interface ContactUsView {

    void showCategories(List<String> categoryTitles, List<List<String>> subjectTitles);

    void selectCurrentCategory();

    void showSendSuccess();
}
