package com.talretix.screen.brokenscreen;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
