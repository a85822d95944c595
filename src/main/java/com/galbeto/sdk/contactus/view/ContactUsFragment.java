/*
 * Builds the contact form from the layout once the activity exists, then hands lifecycle calls and
 * clicks to a presenter it creates itself. Through showCategories, the presenter supplies category
 * titles and, for each category, a list of subject titles. Choosing a category refills the subject
 * spinner from the list at the same position. Pressing send passes the selected titles and the
 * typed text to the presenter, and showSendSuccess empties only the text box.
 */
package com.galbeto.sdk.contactus.view;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.galbeto.sdk.IntegerResIds;
import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.StringIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.contactus.presenter.ContactUsController;
import com.galbeto.sdk.contactus.presenter.ContactUsPresenter;
import com.galbeto.sdk.ui.fragment.ContentFragment;

import java.util.List;

/**
 * The contact-us screen: a category, one of its subjects and a message, which ContactUsPresenter
 * loads and sends.
 */
public class ContactUsFragment extends ContentFragment implements ContactUsView, View.OnClickListener,
        AdapterView.OnItemSelectedListener {

    private ContactUsController presenter;
    private Spinner categories;
    private Spinner subjects;
    private EditText message;
    private List<List<String>> subjectTitles;

    @Override
    protected int getLayoutId() {
        return ResourceIds.fragment_contact_us;
    }

    @Override
    public String getTitle() {
        return getString(StringIds.settings_contact_us);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        categories = getView().findViewById(ViewIds.contact_us_section);
        subjects = getView().findViewById(ViewIds.contact_us_subject);
        message = getView().findViewById(ViewIds.contact_us_edit_block);
        message.setMinLines(getResources().getInteger(IntegerResIds.ContactUs_Input_Lines_Min));
        categories.setOnItemSelectedListener(this);
        getView().findViewById(ViewIds.send).setOnClickListener(this);
        // Built last, after the views and listeners exist. onStart and onStop call it, so it must
        // stay here, in a callback that runs before onStart.
        presenter = new ContactUsPresenter(getApp(), this);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void showCategories(List<String> categoryTitles, List<List<String>> subjectTitles) {
        // Stored before the adapter is set, because setting the adapter can lead to a selection
        // callback that indexes this list by category position.
        this.subjectTitles = subjectTitles;
        categories.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, categoryTitles));
    }

    @Override
    public void selectCurrentCategory() {
        categories.setSelection(presenter.getSelectedCategoryIndex());
    }

    @Override
    public void showSendSuccess() {
        message.setText(null);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Category position i shows subjectTitles.get(i); for example, choosing the second
        // category shows list 1. There must be a subject list for every category.
        subjects.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, subjectTitles.get(position)));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onClick(View v) {
        // getSelectedItem returns null when a spinner has no items, so the presenter may receive
        // null titles.
        presenter.submitMessage((String) categories.getSelectedItem(), (String) subjects.getSelectedItem(),
                message.getText().toString());
    }
}
