package com.galbeto.sdk.ui.widget.logininput;

/**
 * Wraps focusCurrentInput so the focus change can run later.
 */
class SwitcherFlipRunnable implements Runnable {
    final SpinnerLoginInputSwitcher switcher;

    SwitcherFlipRunnable(SpinnerLoginInputSwitcher switcher) {
        this.switcher = switcher;
    }

    @Override
    public void run() {
        switcher.focusCurrentInput();
    }
}
