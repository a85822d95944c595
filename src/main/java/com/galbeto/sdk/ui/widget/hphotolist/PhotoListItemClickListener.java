/*
 * Handles a tap on any photo by opening the photo viewer for the list's current profile; the
 * tapped position is not used.
 */
package com.galbeto.sdk.ui.widget.hphotolist;

import android.view.View;

import it.sephiroth.android.library.widget.AdapterView;

class PhotoListItemClickListener implements AdapterView.OnItemClickListener {

    final HorizontalPhotoList list;

    PhotoListItemClickListener(HorizontalPhotoList list) {
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        list.app.getFragmentMediator().showUserPhotos(list.profile);

    }
}
