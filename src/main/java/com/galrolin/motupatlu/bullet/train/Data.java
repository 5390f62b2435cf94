/*
 * Holds two static store page URL strings, one for a developer page and one for an app details
 * page.
 */
package com.galrolin.motupatlu.bullet.train;

public class Data {

    public static String defaultUrl = "https://play.google.com/store/apps/developer?id=Sample+Studio";

    public static String RateUrl = "https://play.google.com/store/apps/details?id=com.example.railgame";
}
