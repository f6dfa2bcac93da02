/*
 * Callback with one no-argument method, used to signal that some work has completed.
 */
package com.dalnotra.lcbo.common.views;

public interface DoneCallback {
    void onDone();
}
