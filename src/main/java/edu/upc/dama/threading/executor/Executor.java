/*
 * Extends the JDK Executor with an overload that accepts AbstractInteractor tasks alongside plain
 * Runnables.
 */
package edu.upc.dama.threading.executor;

import edu.upc.dama.threading.interactor.impl.AbstractInteractor;

public interface Executor extends java.util.concurrent.Executor {

    void execute(AbstractInteractor interactor);

    @Override
    void execute(Runnable command);

}
