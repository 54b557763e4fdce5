package edu.upc.dama.presentation.exceptions;

/**
 * Thrown when a screen has no layout to inflate.
 */
public class LayoutException extends Exception {
    public LayoutException(String message) {
        super(message);
    }
}
