package com.galbeto.sdk.ui.activity;

class ContentResetTask implements Runnable {
    final MainActivity activity;

    ContentResetTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.drawerManager.close();
    }
}
