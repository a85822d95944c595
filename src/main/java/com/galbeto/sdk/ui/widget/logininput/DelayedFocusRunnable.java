/*
 * Holds one switcher and calls its focusCurrentInput when run, so the call can be handed to
 * anything that runs a Runnable.
 */
package com.galbeto.sdk.ui.widget.logininput;

/**
 * Wraps focusCurrentInput so the focus change can run later.
 */
class DelayedFocusRunnable implements Runnable {
    final SpinnerLoginInputSwitcher switcher;

    DelayedFocusRunnable(SpinnerLoginInputSwitcher switcher) {
        this.switcher = switcher;
    }

    @Override
    public void run() {
        switcher.focusCurrentInput();
    }
}
