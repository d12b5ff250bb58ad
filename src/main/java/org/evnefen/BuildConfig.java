package org.evnefen;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
