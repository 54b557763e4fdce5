/*
 * Static string helpers used by the notification model: blank checks and extraction of web URLs
 * from message text. extractLinks feeds containsLinks, so a message holds links exactly when
 * extraction returns a non-empty list.
 */
package edu.upc.dama.push.common.utils;

import android.util.Patterns;

import edu.upc.dama.push.common.logging.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 *
 * String utilities
 *
 */
public abstract class StringUtils {

    private static final String TAG = StringUtils.class.getSimpleName();

    /**
     * True for any non-null string with at least one non-whitespace character, so "   " gives
     * false.
     */
    public static boolean isValidAndNotEmpty(String s){
        return s != null && s.trim().length() > 0;
    }

    public static boolean containsLinks(List<String> links) {
        return links != null && links.size() > 0;
    }

    public static List<String> extractLinks(String msg) {

        List<String> links = new ArrayList<>();

        try {
            // Null or blank input skips matching and returns the empty list.
            if (isValidAndNotEmpty(msg)) {
                final Matcher matcher = Patterns.WEB_URL.matcher(msg);
                while (matcher.find()) {
                    String match = matcher.group();
                    links.add(match);
                    Logger.logMsg(TAG, "Extracted: " + match);
                }
            }
        }
        catch (Exception e) {
            Logger.logError(TAG, "extractLinks()", e);
            // Any exception drops partial matches, so the result holds either every match or none.
            links = new ArrayList<>();
        }

        return links;
    }
}
