/*
 * A posted task that starts the container's logo transition.
 */
package com.galbeto.sdk.module.auth.login;

class LogoMoveRunnable implements Runnable {
    final AuthContainerFragment owner;

    LogoMoveRunnable(AuthContainerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.runLogoTransition();
    }
}
