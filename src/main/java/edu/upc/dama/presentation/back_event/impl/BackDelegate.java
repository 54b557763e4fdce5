package edu.upc.dama.presentation.back_event.impl;

/**
 * Handles back for a screen that installs it in createBackDelegate().
 */
public abstract class BackDelegate {
    public abstract void onCustomBackPressed();
}
