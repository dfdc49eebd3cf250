// Stand-in for JD Kepler's attach parameters (the JD app is not rebuilt).
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
