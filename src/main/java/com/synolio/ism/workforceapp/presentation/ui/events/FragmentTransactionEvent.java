/*
 * Immutable event that describes a fragment transaction. It holds a main fragment with its
 * container id and tag, a second fragment with its own container and tag, and a back-stack flag.
 * The container ids and the flag are boxed, so each may be null and must be checked before
 * unboxing.
 */
package com.synolio.ism.workforceapp.presentation.ui.events;

import androidx.fragment.app.Fragment;

public class FragmentTransactionEvent {

    public final Fragment fragment;
    public final Fragment fragment_aux;
    public final Integer container;
    public final Integer container_aux;
    public final Boolean backstack;
    public final String tag;
    public final String tag_aux;

    public FragmentTransactionEvent(Fragment fragment, Fragment fragment_aux, Integer container, Integer container_aux, Boolean backstack, String tag, String tag_aux) {
        this.fragment = fragment;
        this.fragment_aux = fragment_aux;
        this.container = container;
        this.container_aux = container_aux;
        this.backstack = backstack;
        this.tag = tag;
        this.tag_aux = tag_aux;
    }
}
