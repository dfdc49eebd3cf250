/*
 * Holds a path and a vercode as strings, exposed only through getters.
 */
package com.dralero.wdg.upversion;

public class VersionBean {
    private String path;
    private String vercode;

    public String getPath() {
        return path;
    }

    public String getVercode() {
        return vercode;
    }
}
