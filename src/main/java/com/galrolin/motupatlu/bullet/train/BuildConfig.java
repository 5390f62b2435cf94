package com.galrolin.motupatlu.bullet.train;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
