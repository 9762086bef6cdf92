package com.example.android_oa;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
