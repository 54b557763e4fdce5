package edu.upc.dama.threading.threading;

/**
 * This simple interface should represent a wrapper of the main thread.
 */
public interface MainThread {
    /**
     * Hands the runnable over to run on the wrapped main thread.
     */
    void post(Runnable runnable);
}
