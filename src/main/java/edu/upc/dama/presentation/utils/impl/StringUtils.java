package edu.upc.dama.presentation.utils.impl;

public abstract class StringUtils {

    //Constants
    private static final int NO_TEXT = 0;

    //Is valid and not empty 
    public static boolean isValidAndNotEmpty(String text) {
        // Whitespace-only text counts as empty, and null gives false.
        return text != null && text.trim().length() > NO_TEXT;
    }
    
    //Is valid
    public static boolean isValid(String text) {
        return text != null;
    }
}
