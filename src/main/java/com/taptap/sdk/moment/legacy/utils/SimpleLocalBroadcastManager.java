package com.taptap.sdk.moment.legacy.utils;

import java.util.Map;

/**
 * In-process broadcast of the moment actions (Constant.TAP_MOMENT_*_ACTION) to one receiver. A
 * broadcast reaches the receiver at once, on the sender's thread; with no receiver it is dropped.
 */
public class SimpleLocalBroadcastManager {

    private static final SimpleLocalBroadcastManager INSTANCE = new SimpleLocalBroadcastManager();

    private volatile Receiver mReceiver;

    private SimpleLocalBroadcastManager() {
    }

    public static SimpleLocalBroadcastManager getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces any receiver registered before.
     */
    public void registerReceiver(Receiver receiver) {
        mReceiver = receiver;
    }

    public void unRegisterReceiver() {
        mReceiver = null;
    }

    public void sendBroadcast(String action, Map<String, Object> extras) {
        Receiver receiver = mReceiver;
        if (receiver != null) {
            receiver.onReceive(action, extras);
        }
    }

    public interface Receiver {
        void onReceive(String action, Map<String, Object> extras);
    }
}
