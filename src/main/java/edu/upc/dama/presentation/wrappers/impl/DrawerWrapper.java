/*
 * Wraps a DrawerLayout that may be null and drives its start-side drawer. Every query and command
 * checks for a drawer first, so without one the queries return false and open and close do
 * nothing.
 */
package edu.upc.dama.presentation.wrappers.impl;

import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerWrapper {

    //Constants
    protected static final int DEFAULT_GRAVITY = Gravity.START;

    //Drawer
    protected DrawerLayout drawer;

    //Constructor
    public DrawerWrapper(DrawerLayout drawer) {
        super();
        setDrawer(drawer);
    }

    //Is drawer open
    public boolean isOpen() {
        return hasValidDrawer() && drawer.isDrawerOpen(DEFAULT_GRAVITY);
    }

    //Is drawer visible
    public boolean isVisible() {
        // True while the drawer is even partly on screen, such as mid-slide, whereas isOpen needs
        // it fully settled open.
        return hasValidDrawer() && drawer.isDrawerVisible(DEFAULT_GRAVITY);
    }

    //Open drawer
    public void open() {
        if (hasValidDrawer()) {
            drawer.openDrawer(DEFAULT_GRAVITY);
        }
    }

    //Close drawer
    public void close() {
        if (hasValidDrawer()) {
            drawer.closeDrawer(DEFAULT_GRAVITY);
        }
    }

    // Check if valid drawer
    protected boolean hasValidDrawer() {
        return drawer != null;
    }

    //Get drawer
    public DrawerLayout getDrawer() {
        return drawer;
    }

    //Set drawer
    public void setDrawer(DrawerLayout drawer) {
        // Any drawer, null included, may be set at any time; later calls act on whatever is set.
        this.drawer = drawer;
    }
}
