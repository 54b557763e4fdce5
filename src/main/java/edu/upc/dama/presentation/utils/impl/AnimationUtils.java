package edu.upc.dama.presentation.utils.impl;

import android.animation.ObjectAnimator;
import android.view.ViewGroup;

public abstract class AnimationUtils {

    // Floats property
    public static final String ALPHA = "alpha";

    // Duration
    public static final int DURATION_1X = 750;
    /**
     * Twice DURATION_1X, in milliseconds, as passed to setDuration.
     */
    public static final int DURATION_2X = 1500;

    // Sets alpha animation on ViewGroup
    public static void animateAlpha(ViewGroup viewGroup, float initialValue, float finalValue, int duration) {
        animateFloatProp(viewGroup, ALPHA, initialValue, finalValue, duration);
    }

    // Sets float animation on ViewGroup
    private static void animateFloatProp(ViewGroup viewGroup, String floatProp, float initialValue, float finalValue, int duration) {
        // Create ObjectAnimator
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(viewGroup, floatProp, initialValue, finalValue);
        // Set duration
        objectAnimator.setDuration(duration);
        // Launch animation
        objectAnimator.start();
    }
}
