/*
 * A unit of work started through its single parameterless execute method.
 */
package edu.upc.dama.threading.interactor;

public interface Interactor {
    void execute();
}
