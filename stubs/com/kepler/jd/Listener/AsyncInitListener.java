// Stand-in for JD Kepler's init listener type (the JD app is not rebuilt).
package com.kepler.jd.Listener;

public interface AsyncInitListener {
    void onSuccess();

    void onFailure();
}
