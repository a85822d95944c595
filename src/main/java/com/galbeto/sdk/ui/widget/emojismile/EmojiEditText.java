/*
 * An EditText for emoji entry that sends emoji insertion through the application's
 * ResourceManager, swallows every text context-menu action, and tells an optional listener about
 * the Back key before the input method sees it.
 */
package com.galbeto.sdk.ui.widget.emojismile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.manager.ResourceManager;

public class EmojiEditText extends EditText {

    private ResourceManager resourceManager;

    private EmojiBackListener backListener;

    public EmojiEditText(Context context) {
        super(context);
        initResources(context);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initResources(context);
    }

    public EmojiEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initResources(context);
    }

    /**
     * Runs from each constructor so resourceManager is set before insertEmoji can be called; the
     * application context must be a DatingApplication or the cast fails.
     */
    private void initResources(Context context) {
        resourceManager = ((DatingApplication) getContext().getApplicationContext()).getResourceManager();
    }

    public void insertEmoji(Emoji item) {

        resourceManager.insertEmoji(getContext(), item, this);
    }


    public String getPlainText() {
        return getText().toString();
    }

    /**
     * Returning true without calling super consumes every context-menu action, so cut, copy, paste
     * and select-all do nothing here.
     */
    @Override
    public boolean onTextContextMenuItem(int id) {
        // don't allow any kind of formatted text here
        return true;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // The listener is notified without consuming the event; super still receives it, so
        // default Back handling is unchanged.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (backListener != null) {
                backListener.onBackPressed();
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public void setBackListener(EmojiBackListener backListener) {
        this.backListener = backListener;
    }
}
