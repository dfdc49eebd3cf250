// Stand-in for JD Kepler's open-app status callback type (the JD app is not rebuilt).
package com.kepler.jd.Listener;

public interface OpenAppAction {
    void onStatus(int status, String url);
}
