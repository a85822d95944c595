/*
 * The three buttons act as one radio group: checking any of them unchecks the others and sets the
 * matching flags on the bound data. Both bind and the change handler clear searchData while they
 * set buttons themselves. As a result, the callbacks that those programmatic checks trigger return
 * early instead of looping or writing back into the data.
 */
package com.galbeto.sdk.listener;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.model.SearchData;

/**
 * Chooses which users a search looks for: online ones, new ones or all. One of the three buttons
 * is checked at a time, and the choice is written into the bound SearchData.
 */
public class OnlineStatusSelector extends FrameLayout implements CompoundButton.OnCheckedChangeListener {

    private final CompoundButton online;
    private final CompoundButton onlyNew;
    private final CompoundButton all;
    private SearchData searchData;

    public OnlineStatusSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, ResourceIds.search_online_mode_selector_layout, this);
        online = findViewById(ViewIds.search_user_is_online);
        onlyNew = findViewById(ViewIds.search_user_is_new);
        all = findViewById(ViewIds.search_all);
        online.setOnCheckedChangeListener(this);
        onlyNew.setOnCheckedChangeListener(this);
        all.setOnCheckedChangeListener(this);
    }

    /** Shows the data's choice; online wins over new, and all is checked when neither is set. */
    public void bind(SearchData data) {
        // Cleared first so the setChecked calls below don't write into the data.
        searchData = null;
        online.setChecked(data.isOnline());
        // Example: online and only-new both true checks only online; both false checks all.
        onlyNew.setChecked(!data.isOnline() && data.isOnlyNew());
        all.setChecked(!data.isOnline() && !data.isOnlyNew());
        searchData = data;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Unchecks are ignored; only the newly checked button drives the state.
        if (!checked || searchData == null) {
            return;
        }
        SearchData data = searchData;
        // Nulled so the setChecked calls below, which fire this method again, return at once.
        searchData = null;
        online.setChecked(button == online);
        onlyNew.setChecked(button == onlyNew);
        all.setChecked(button == all);
        data.setOnline(button == online);
        data.setOnlyNew(button == onlyNew);
        data.setSearchAll(button == all);
        // Restored last, which re-arms the handler for the user's next tap.
        searchData = data;
    }
}
