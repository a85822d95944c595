/*
 * Holds the date label of one header row for reuse across recycles.
 */
package com.galbeto.sdk.ui.adapter;

import android.widget.TextView;

public class DateHeaderHolder {
    TextView dateView;
}
