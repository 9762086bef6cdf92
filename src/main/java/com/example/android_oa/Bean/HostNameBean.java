/*
 * Carries one URL string; @Keep tells the shrinker to preserve the class and its members.
 */
package com.example.android_oa.Bean;

import android.support.annotation.Keep;

@Keep
public class HostNameBean {
    public String mainUrl;

    public String getMainUrl() {
        return mainUrl;
    }

    public void setMainUrl(String mainUrl) {
        this.mainUrl = mainUrl;
    }
}
