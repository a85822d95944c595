/*
 * Feeds a ViewPager two pages from two lists of drawable ids, smileys at index 0 and stickers at
 * index 1. Each page is a GridView built fresh in instantiateItem and removed in destroyItem, and
 * the grid itself is the page key. All grids share one click listener, which tells the pages apart
 * by the grid's Integer tag.
 */
package com.galbeto.sdk.ui.widget.emojismile;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.galbeto.sdk.R;
import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The pages of the chat's picker, each a grid of images: the smileys, then the stickers. A tap on
 * a cell goes to the listener, and the grid's tag is its page.
 */
public class SmilesStickersPagerAdapter extends PagerAdapter {

    public static final int PAGE_SMILES = 0;

    private final Context context;
    private final List<List<Integer>> images;
    private final AdapterView.OnItemClickListener listener;

    public SmilesStickersPagerAdapter(Context context, List<Integer> smiles, List<Integer> stickers,
            AdapterView.OnItemClickListener listener) {
        this.context = context;
        this.images = new ArrayList<>();
        images.add(smiles);
        images.add(stickers);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Any position other than PAGE_SMILES gets the stickers title.
        return context.getString(position == PAGE_SMILES ? R.string.smiles_button : R.string.stickers);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GridView grid = (GridView) LayoutInflater.from(context).inflate(ResourceIds.section_stickers_grid, container, false);
        List<Map<String, Integer>> cells = new ArrayList<>();
        // Each id becomes a one-entry map under the key "image", the form SimpleAdapter binds
        // from; a null id in a list fails here on unboxing.
        for (int image : images.get(position)) {
            cells.add(Collections.singletonMap("image", image));
        }
        // SimpleAdapter puts an Integer into an ImageView as an image resource, so the cell's
        // sticker view gets the drawable.
        grid.setAdapter(new SimpleAdapter(context, cells, ResourceIds.view_stickers_grid, new String[]{"image"},
                new int[]{ViewIds.sticker}));
        grid.setTag(position);
        grid.setOnItemClickListener(listener);
        container.addView(grid);
        return grid;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
