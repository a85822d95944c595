package com.galbeto.sdk.ui.widget.hphotolist;

import android.view.View;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.x;

/**
 * Any tap calls showUserPhotos with the list's current profile. The position and id are ignored.
 */
class PhotoListItemClickListener implements x {

    final HorizontalPhotoList list;

    PhotoListItemClickListener(HorizontalPhotoList list) {
        this.list = list;
    }

    @Override
    public void a(AdapterView<?> parent, View view, int position, long id) {
        list.app.getFragmentMediator().showUserPhotos(list.profile);

    }
}
