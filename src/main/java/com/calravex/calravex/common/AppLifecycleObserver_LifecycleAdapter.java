/*
 * Forwards lifecycle events to an AppLifecycleObserver: ON_START calls onForeground and ON_STOP
 * calls onBackground. The onAny pass and every other event do nothing. When a MethodCallsLogger is
 * supplied, a call goes through only if the logger approves it, which keeps a method from running
 * twice for the same event.
 */
package com.calravex.calravex.common;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppLifecycleObserver_LifecycleAdapter implements GeneratedAdapter {
    final AppLifecycleObserver mReceiver;

    AppLifecycleObserver_LifecycleAdapter(AppLifecycleObserver receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onForeground", 1)) {
                mReceiver.onForeground();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onBackground", 1)) {
                mReceiver.onBackground();
            }
        }
    }
}
