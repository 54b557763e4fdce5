package edu.upc.dama.presentation.ui.fragments.impl;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import edu.upc.dama.presentation.R;
import edu.upc.dama.presentation.exceptions.LayoutException;
import edu.upc.dama.presentation.logger.impl.LoggerUtils;
import edu.upc.dama.presentation.ui.fragments.interfaces.IBMIncomeFragment;

/**
 * Base fragment. Subclasses set layout to a non-zero resource id before onCreateView runs, and
 * implement bindViews and unbindViews.
 */
public abstract class BMIncomeBaseFragment extends Fragment implements IBMIncomeFragment {

    //Constants
    private static final String TAG = BMIncomeBaseFragment.class.getSimpleName();

    //Layout
    protected int layout;

    //Constructor
    public BMIncomeBaseFragment() {
        super();
    }

    //Lifecycle

    //On create()
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are extracted before initProperties so presenters and factories can use them.
        // Both run before super.onCreate.
        LoggerUtils.logMsg(getClass().getSimpleName(), "onCreate()");
        //Extract extras
        extractExtras();

        //Init properties
        initProperties();
        super.onCreate(savedInstanceState);
    }

    //Init properties
    protected void initProperties() {
        //Presenters
        createPresenters();
        //Factories
        createFactories();
    }

    //On create view()
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LoggerUtils.logMsg(getClass().getSimpleName(), "onCreateView()");
        View view;
        try {
            //Inflate layout
            view = inflateLayout(inflater, container, savedInstanceState);
        } catch (LayoutException e) {
            LoggerUtils.logError(TAG, "onCreateView()", e);
            // This fragment uses the no-argument constructor, so the base implementation gives a
            // null view here and bindViews must accept null.
            view = super.onCreateView(inflater, container, savedInstanceState);
        }
        //Bind views
        bindViews(view);
        return view;
    }

    //Create presenters
    protected void createPresenters() {
        //Create presenters
    }

    //Create factories
    protected void createFactories() {
        //Create factories
    }

    //Extract extras
    protected void extractExtras() {
        //Get extras
    }

    //Inflate layout
    protected View inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) throws LayoutException {
        // A missing layout is reported as LayoutException, which onCreateView catches and logs.
        if (!hasValidLayout()) {
            throw new LayoutException(getString(R.string.error_layout));
        }
        // Uses the container's context when there is a container, else the supplied inflater.
        LayoutInflater lf = container != null ? LayoutInflater.from(container.getContext()) : inflater;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return lf.inflate(layout, container, false);
    }

    //Has valid layout
    protected boolean hasValidLayout() {
        // A resource id is never 0, so 0 means no layout has been set.
        return layout != 0;
    }

    //On destroy()
    @Override
    public void onDestroy() {
        // Only factories are reset, after super.onDestroy. Presenters are left as they are.
        super.onDestroy();

        //Reset properties
        resetProperties();
        LoggerUtils.logMsg(getClass().getSimpleName(), "onDestroy()");
    }

    //Reset properties
    protected void resetProperties() {
        //Factories
        resetFactories();
    }

    //Reset factories
    protected void resetFactories() {
        //Reset factories
    }

    //On destroy view()
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        //Unbind views
        LoggerUtils.logMsg(getClass().getSimpleName(), "onDestroyView()");
        // Views are unbound only after super.onDestroyView has returned.
        unbindViews();
    }

    //Bind views
    protected abstract void bindViews(View view);

    //Unbind views
    protected abstract void unbindViews();

    //On start()
    @Override
    public void onStart() {
        super.onStart();
        LoggerUtils.logMsg(getClass().getSimpleName(), "onStart()");
    }

    //On stop()
    @Override
    public void onStop() {
        super.onStop();
        LoggerUtils.logMsg(getClass().getSimpleName(), "onStop()");
    }

    //On resume()
    @Override
    public void onResume() {
        super.onResume();
        LoggerUtils.logMsg(getClass().getSimpleName(), "onResume()");
    }

    //On pause()
    @Override
    public void onPause() {
        super.onPause();
        LoggerUtils.logMsg(getClass().getSimpleName(), "onPause()");
    }

    //On attach()
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LoggerUtils.logMsg(getClass().getSimpleName(), "onAttach()");
    }

    //On detach()
    @Override
    public void onDetach() {
        super.onDetach();
        LoggerUtils.logMsg(getClass().getSimpleName(), "onDetach()");
    }

    //On activity created()
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the host activity's onCreate has completed, so the activity is available
        // here.
        saveParentActivity();
        LoggerUtils.logMsg(getClass().getSimpleName(), "onActivityCreated()");
    }

    //Save parent activity
    protected void saveParentActivity() {
        //Save parent activity
    }
}
