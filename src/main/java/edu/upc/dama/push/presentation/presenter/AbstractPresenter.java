/*
 * Keeps the executor and main-thread handles shared by the presenters and manages this instance's
 * registration with the default EventBus. start registers only when a subclass returns true from
 * isEventSubscriber, and stop unregisters under the same test. Calls are expected in
 * start-then-stop pairs around the period the presenter should receive events.
 */
package edu.upc.dama.push.presentation.presenter;

import edu.upc.dama.threading.executor.Executor;
import edu.upc.dama.threading.threading.MainThread;

import org.greenrobot.eventbus.EventBus;

public abstract class AbstractPresenter {

    protected Executor mExecutor;
    protected MainThread mMainThread;

    public AbstractPresenter(Executor executor, MainThread mainThread) {
        mExecutor = executor;
        mMainThread = mainThread;
    }

    public void start() {
        boolean shouldBeRegisteredInBus = isEventSubscriber();
        if (shouldBeRegisteredInBus) {
            boolean isAlreadyRegistered = isAlreadyRegistered();
            // The isRegistered check lets start be called again without registering the same
            // instance a second time.
            if (!isAlreadyRegistered) {
                subscribeInBus();
            }
        }
    }

    public void stop() {
        boolean shouldBeRegisteredInBus = isEventSubscriber();
        if (shouldBeRegisteredInBus) {
            unsubscribeFromBus();
        }
    }

    protected void subscribeInBus() {
        EventBus.getDefault().register(this);
    }

    protected void unsubscribeFromBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * To be overriden. It should encapsulate whether IT EXPECTS TO RECEIVE EVENTS
     */
    public boolean isEventSubscriber() {
        // With this default, start and stop leave the bus untouched.
        return false;
    }

    private boolean isAlreadyRegistered() {
        return EventBus.getDefault().isRegistered(this);
    }

}
