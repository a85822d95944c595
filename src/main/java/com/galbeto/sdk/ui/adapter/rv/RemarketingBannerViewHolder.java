/*
 * A profile holder for a remarketing banner row that also keeps the RemarketingProfileAdapter that
 * owns it.
 */
package com.galbeto.sdk.ui.adapter.rv;

import android.view.View;

class RemarketingBannerViewHolder extends ProfileItemViewHolder {
    final RemarketingProfileAdapter owner;

    public RemarketingBannerViewHolder(RemarketingProfileAdapter owner, View itemView) {
        super(itemView);

        this.owner = owner;
    }
}
