package com.dralero.wdg.util.delayaction;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Runs an Action once every Valid added after it holds. While one does not hold, its doValid()
 * runs and the Action is kept; the next doCall() (e.g. after logging in) tries again.
 */
public class SingleCall {

    private static SingleCall instance;
    private Action mAction;
    private Queue<Valid> mValidQueue = new LinkedList<>();

    public static synchronized SingleCall getInstance() {
        if (instance == null) {
            instance = new SingleCall();
        }
        return instance;
    }

    /**
     * Starts a new chain: a kept earlier action and its valids are dropped.
     */
    public SingleCall addAction(Action action) {
        mValidQueue.clear();
        mAction = action;
        return this;
    }

    public SingleCall addValid(Valid valid) {
        if (!valid.check()) {
            mValidQueue.add(valid);
        }
        return this;
    }

    public void doCall() {
        if (mAction == null) {
            return;
        }
        while (!mValidQueue.isEmpty() && mValidQueue.peek().check()) {
            mValidQueue.poll();
        }
        if (mValidQueue.isEmpty()) {
            Action action = mAction;
            mAction = null;
            action.call();
        } else {
            mValidQueue.peek().doValid();
        }
    }
}
