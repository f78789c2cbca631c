/*
 * Routes process lifecycle events to AppOpenManager. Only an ON_START event, delivered outside the
 * catch-all onAny pass, calls onStart. When a logger is supplied, it must approve the onStart call
 * before it runs.
 */
package com.example.videomaster.utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    final AppOpenManager appOpenManager;

    AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        int hasLogger = logger != null ? 1 : 0;
        if (!onAny) {
            if (event == Lifecycle.Event.ON_START) {
                if (hasLogger == 0 || logger.approveCall("onStart", 1)) {
                    this.appOpenManager.onStart();
                }
            }
        }
    }
}
