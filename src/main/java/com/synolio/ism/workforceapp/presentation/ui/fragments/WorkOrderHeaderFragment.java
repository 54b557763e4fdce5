/*
 * Shows a shop's header (description, retailer, brand) and a check-in/check-out toggle for the
 * work order screen. The toggle reflects state "001" or "002", which is held by WorkOrderActivity
 * and refreshed on each resume through statePresenter. A tap on the icon branches on that state.
 * From "001" it either checks with shouldWarnCheckOutPresenter before checking out or posts a
 * check-out event directly. From "002" it asks through the EventBus whether check-in is possible.
 * When check-in is not possible, an outer shop is fetched and kept in outerShop while dialogs
 * decide whether to check out there first. The callbacks that follow then post the "002" check-out
 * for that shop before the "001" check-in. The fragment is registered on the EventBus only between
 * onStart and onStop.
 */
package com.synolio.ism.workforceapp.presentation.ui.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.domain.executor.impl.ThreadExecutor;
import com.synolio.ism.workforceapp.presentation.model.ShopView;
import com.synolio.ism.workforceapp.presentation.presenter.CanPerformCheckInPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.GetRetailerDescriptionPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.GetShopByIdPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.GetShopExecutionStatePresenter;
import com.synolio.ism.workforceapp.presentation.presenter.RetrieveFromSharedPreferencesPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.SaveShopExecutionPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.ShouldWarnCheckOutPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetRetailerDescriptionPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetShopExecutionStatePresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.RetrieveFromSharedPreferencesPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.ShouldWarnCheckOutPresenterImpl;
import com.synolio.ism.workforceapp.presentation.ui.Navigator;
import com.synolio.ism.workforceapp.presentation.ui.activities.WorkOrderActivity;
import com.synolio.ism.workforceapp.presentation.ui.events.RequestCanPerformCheckInEvent;
import com.synolio.ism.workforceapp.presentation.ui.events.RequestOuterShopEvent;
import com.synolio.ism.workforceapp.presentation.ui.events.RequestShopExecutionInsertEvent;
import com.synolio.ism.workforceapp.presentation.ui.listener.OnCheckInDialogListener;
import com.synolio.ism.workforceapp.presentation.ui.listener.OnCheckOutWarnDialogListener;
import com.synolio.ism.workforceapp.storage.repository.IssueWorkOrderRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.RetailerRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.SharedPreferencesHelper;
import com.synolio.ism.workforceapp.storage.repository.ShopExecutionRepositoryImpl;
import com.synolio.ism.workforceapp.threading.MainThreadImpl;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkOrderHeaderFragment extends BaseFragment
        implements GetShopExecutionStatePresenter.View,
                   SaveShopExecutionPresenter.View,
                   CanPerformCheckInPresenter.View,
                   GetShopByIdPresenter.View,
                   OnCheckInDialogListener,
                   ShouldWarnCheckOutPresenter.View,
                   OnCheckOutWarnDialogListener {

    @BindView(R.id.workorder_header_title)
    TextView title;

    @BindView(R.id.workorder_header_retailer)
    TextView retailer;

    @BindView(R.id.workorder_header_brand)
    TextView brand;

    @BindView(R.id.workorder_check_icon)
    ImageView checkIcon;

    @BindView(R.id.workorder_check_text)
    TextView checkText;

    /**
     * Read from the "period" argument and sent as a one-element list with each checkout-warning
     * request.
     */
    private long periodId;

    /**
     * Parcelable from the "shop" argument; onCreateView, onResume and onClick read it without a
     * null check, so that argument is required.
     */
    private ShopView shop;
    /**
     * Set by onShopByIdRetrieved and cleared by the negative dialog button, by onCheckOutNotWanted
     * and after the outer check-out plus local check-in pair is posted.
     */
    private ShopView outerShop;

    public static final String TAG = "WOHeaderFragment";

    private GetShopExecutionStatePresenter statePresenter;
    private RetrieveFromSharedPreferencesPresenter retrieveFromSharedPreferencesPresenter;
    private ShouldWarnCheckOutPresenter shouldWarnCheckOutPresenter;

    private GetRetailerDescriptionPresenter getRetailerDescriptionPresenter;
    /**
     * Records that the progress dialog was hidden by onPause, so onResume shows it again.
     */
    private boolean wasDialogShowing = false;
    /**
     * Created on the first showProgress call and reused after that.
     */
    private ProgressDialog mProgressDialog;

    @BindString(R.string.workorder_check_in_text)
    String checkInText;

    @BindString(R.string.workorder_check_out_text)
    String checkOutText;

    @BindString(R.string.check_in_dialog_text)
    String progressText;

    @BindString(R.string.check_state_error)
    String checkError;

    @OnClick(R.id.workorder_check_icon)
    public void onClick() {
        // The activity's state is null until a state has been stored; that case, a missing
        // activity and any state other than "001" or "002" all show checkError.
        if (getActivity() != null && (((WorkOrderActivity)getActivity()).getWorkOrderState() != null)) {
            switch (((WorkOrderActivity)getActivity()).getWorkOrderState()) {
                case "001":
                    // With no issues, the presenter decides whether a warning is needed and
                    // answers in showAction; with issues, check-out "002" is posted at once with
                    // no outer shop id.
                    if (shop.getIssueCount() == 0) {
                        shouldWarnCheckOutPresenter.shouldWarnCheckOutAction((long) retrieveFromSharedPreferencesPresenter.retrieveField(SharedPreferencesHelper.USER_KEY_ID, long.class),
                                Collections.singletonList(periodId),
                                Collections.singletonList(shop.getId()));
                    } else {
                        EventBus.getDefault().post(new RequestShopExecutionInsertEvent(this, "002", null));
                    }
                    break;
                case "002":
                    // The check-in decision is made by the event's receiver; the answer comes back
                    // through onCanCheckInResult.
                    EventBus.getDefault().post(new RequestCanPerformCheckInEvent(this));
                    break;
                default:
                    showNoStateMsg();
                    break;
            }
        } else {
            showNoStateMsg();
        }
    }

    private void showNoStateMsg() {
        Toast.makeText(getActivity(), checkError, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        Bundle args;
        if ((args = getArguments()) != null) {
            shop = args.getParcelable("shop");
            periodId = args.getLong("period");
        }
        // Runs even without arguments; init needs an attached activity for the application context
        // and reads loggedUser's token.
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
        // While registered, every String posted on the default bus reaches onEventState.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows again the dialog that onPause dismissed.
        if (wasDialogShowing) {
            showProgress();
            wasDialogShowing = false;
        }
        // The state is fetched on every resume, and the answer arrives in onStateRetrieved, which
        // updates the toggle and the activity.
        statePresenter.getShopExecutionState(shop.getId(), (long) retrieveFromSharedPreferencesPresenter.retrieveField("user_id", long.class));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses the dialog before pausing, and the flag makes onResume show it again.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            wasDialogShowing = true;
            hideProgress();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_workorder_header, container, false);
        ButterKnife.bind(this, view);
        title.setText(shop.getDescription());

        //Fill retailer TextView with header
        String retailerDescription = getRetailerDescriptionPresenter.loadRetailerDescription(shop.getId());
        if (retailerDescription != null) {
            retailer.setText(retailerDescription);

            //Fill brand TextView with header
            if (!retailerDescription.equals(shop.getBrand())) {
                brand.setText(shop.getBrand());
            } else {
                ((ViewManager)brand.getParent()).removeView(brand);   //Remove brand TextView from layout
            }
        }

        return view;
    }

    private void init() {
        // All four presenters share the ThreadExecutor and MainThreadImpl singletons; only the
        // state repository gets the logged user's token.
        statePresenter = new GetShopExecutionStatePresenterImpl(ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(), new ShopExecutionRepositoryImpl(loggedUser.getToken()), this);
        retrieveFromSharedPreferencesPresenter = new RetrieveFromSharedPreferencesPresenterImpl(ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(), new SharedPreferencesHelper(getActivity().getApplicationContext()));
        getRetailerDescriptionPresenter = new GetRetailerDescriptionPresenterImpl(ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(), new RetailerRepositoryImpl());
        shouldWarnCheckOutPresenter = new ShouldWarnCheckOutPresenterImpl(ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(), this, new IssueWorkOrderRepositoryImpl());
    }

    @Override
    public void onDialogPositiveButtonClick() {
        // Three cases apply. An outer shop with 0 issues goes through the checkout-warning check.
        // An outer shop with more than 0 issues gets check-out posted for it, then check-in here.
        // With an unknown count, only the outer check-out is posted and outerShop is kept.
        if (outerShop != null && (outerShop.getIssueCount() != null)) {
            if (outerShop.getIssueCount() == 0) {
                shouldWarnCheckOutPresenter.shouldWarnCheckOutAction((long) retrieveFromSharedPreferencesPresenter.retrieveField(SharedPreferencesHelper.USER_KEY_ID, long.class),
                        Collections.singletonList(periodId),
                        Collections.singletonList(outerShop.getId()));
            } else {
                // Order matters: check-out "002" for the outer shop is posted before check-in
                // "001" for this shop, and outerShop is then cleared.
                EventBus.getDefault().post(new RequestShopExecutionInsertEvent(this, "002", outerShop.getId()));
                EventBus.getDefault().post(new RequestShopExecutionInsertEvent(this, "001", null));
                outerShop = null;
            }
        } else if (outerShop != null) {
            EventBus.getDefault().post(new RequestShopExecutionInsertEvent(this, "002", outerShop.getId()));
        }
    }

    @Override
    public void onDialogNegativeButtonClick() {
        outerShop = null;
        Log.d(TAG, "Negative button clicked");
    }

    @Override
    public void onStateRetrieved(String shopExecutionState) {
        // Values other than "001" and "002" change neither the views nor the activity; for
        // example, "001" switches the toggle to offer check-out and stores "001" in the activity.
        switch (shopExecutionState) {
            case "001":
                Log.d(TAG, "Actual state is CASE_IN");
                if (getActivity() != null && (getActivity() instanceof WorkOrderActivity)) {
                    setViewsToOut();
                    ((WorkOrderActivity)getActivity()).setWorkOrderState(shopExecutionState);
                }
                break;
            case "002":
                Log.d(TAG, "Actual state is CASE_OUT");
                if (getActivity() != null && (getActivity() instanceof WorkOrderActivity)) {
                    setViewsToIn();
                    ((WorkOrderActivity)getActivity()).setWorkOrderState(shopExecutionState);
                }
                break;
        }
    }

    @Override
    public void onCanCheckInResult(boolean result, long shopId) {
        // If check-in is allowed, "001" is posted for this shop; otherwise shopId is passed on
        // unchanged in a RequestOuterShopEvent.
        if (result) {
            EventBus.getDefault().post(new RequestShopExecutionInsertEvent(this, "001", null));
        } else {
            EventBus.getDefault().post(new RequestOuterShopEvent(this, shopId));
        }
    }

    @Override
    public void onError(int errResId) {
    }

    @Override
    public void onError(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onShopByIdRetrieved(ShopView shop) {
        // Kept for the dialog callbacks that follow, which read its id and issue count.
        outerShop = shop;
        PerformCheckInDialogFragment dialogFragment = new PerformCheckInDialogFragment();
        dialogFragment.setListener(this);
        dialogFragment.setShop(outerShop);
        dialogFragment.setRetailer(getRetailerDescriptionPresenter.loadRetailerDescription(outerShop.getId()));
        // The dialog uses the activity's platform FragmentManager, so this needs an attached
        // activity.
        dialogFragment.show(getActivity().getFragmentManager(), PerformCheckInDialogFragment.TAG);
    }

    /**
     * The toggle follows the activity's stored state; the id argument is not read.
     */
    @Override
    public void onSaveShopExecutionSuccess(long shopExecutionId) {
        // The pending-sync broadcast is sent before the toggle is updated; any state other than
        // "001" or "002" leaves the views unchanged.
        if (getActivity() != null) {
            Navigator.broadcastPendingSync(getActivity().getApplicationContext(), true, false);
            switch (((WorkOrderActivity)getActivity()).getWorkOrderState()) {
                case "001":
                    setViewsToOut();
                    break;
                case "002":
                    setViewsToIn();
                    break;
            }
        }
    }

    @Override
    public void onSaveShopExecutionError(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showAction(Boolean checkOutCanBePerformed) {
        // This is the answer to shouldWarnCheckOutAction. When the activity or its fragment
        // manager is missing, a true answer also goes to the else branch and the check-out is
        // posted without a warning.
        if (checkOutCanBePerformed && getActivity() != null && getActivity().getFragmentManager() != null) {   //There are issues that need to be at least warned to user. Thrown a warning.
            CheckOutWarningDialogFragment dialogFragment = new CheckOutWarningDialogFragment();
            dialogFragment.setOnCheckOutWarnDialogListener(this);
            dialogFragment.show(getActivity().getFragmentManager(), "CheckOutWarnDialog");
        } else {
            // With an outer shop, that shop is checked out and this one checked in, in that order;
            // without one, only this shop's check-out is posted.
            if (outerShop != null) {
                EventBus.getDefault().post(new RequestShopExecutionInsertEvent(this, "002", outerShop.getId()));
                EventBus.getDefault().post(new RequestShopExecutionInsertEvent(this, "001", null));
                outerShop = null;
            } else {
                EventBus.getDefault().post(new RequestShopExecutionInsertEvent(this, "002", null));
            }
        }
    }

    @Override
    public void showError(String errMsg) {
        Toast.makeText(getActivity(), errMsg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showError(Integer errorCode) {
    }

    @Override
    public void onCheckOutWanted() {
        // Does the same as the no-warning branch of showAction, once the user confirms the warning
        // dialog.
        if (outerShop != null) {
            EventBus.getDefault().post(new RequestShopExecutionInsertEvent(this, "002", outerShop.getId()));
            EventBus.getDefault().post(new RequestShopExecutionInsertEvent(this, "001", null));
            outerShop = null;
        } else {
            EventBus.getDefault().post(new RequestShopExecutionInsertEvent(this, "002", null));
        }
    }

    @Override
    public void onCheckOutNotWanted() {
        // Declining posts nothing; the user is left in the current state and only the pending
        // outer shop is dropped.
        outerShop = null;
    }

    private void setViewsToIn() {
        // The views are null after unbind and the activity is null once the fragment is detached,
        // while presenter or bus callbacks can still arrive, so the update is skipped then.
        if (this.checkText != null && this.checkIcon != null && getActivity() != null) {
            checkText.setText(checkInText);
            checkIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.check_in_icon));
            ((WorkOrderActivity)getActivity()).changeListAlpha("out");
        }
    }

    private void setViewsToOut() {
        if (this.checkText != null && this.checkIcon != null && getActivity() != null) {
            checkText.setText(checkOutText);
            checkIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.check_out_icon));
            ((WorkOrderActivity)getActivity()).changeListAlpha("in");
        }
    }

    @Override
    public void showProgress() {
        // One non-cancelable dialog is built here and reused, and its title is the check-in dialog
        // text.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setTitle(progressText);
            mProgressDialog.setCancelable(false);
        }

        mProgressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventState(String shopExecutionState) {
        onStateRetrieved(shopExecutionState);
    }
}
