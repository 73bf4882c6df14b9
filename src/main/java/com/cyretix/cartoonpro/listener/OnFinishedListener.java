/*
 * Callback with one no-argument method, called when some piece of work has completed.
 */
package com.cyretix.cartoonpro.listener;

public interface OnFinishedListener {
    void onFinished();
}
