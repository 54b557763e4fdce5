/*
 * Fills a header with a work order's item, type, product and advertiser, plus the shop's retailer
 * description. It then lets the shop's execution state choose the argument for the hosting
 * activity's changeListAlpha. onCreate reads the shop and work order from the arguments, and
 * onCreateView binds the views, builds the three presenters and fills the text. Each onResume asks
 * for that shop's state for the stored user, and the answer comes back through onStateRetrieved.
 * The progress and error callbacks do nothing.
 */
package com.synolio.ism.workforceapp.presentation.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.domain.executor.impl.ThreadExecutor;
import com.synolio.ism.workforceapp.presentation.model.ShopView;
import com.synolio.ism.workforceapp.presentation.model.WorkOrderView;
import com.synolio.ism.workforceapp.presentation.presenter.GetRetailerDescriptionPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.GetShopExecutionStatePresenter;
import com.synolio.ism.workforceapp.presentation.presenter.RetrieveFromSharedPreferencesPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetRetailerDescriptionPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetShopExecutionStatePresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.RetrieveFromSharedPreferencesPresenterImpl;
import com.synolio.ism.workforceapp.presentation.ui.activities.WorkOrderActivity;
import com.synolio.ism.workforceapp.storage.repository.RetailerRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.SharedPreferencesHelper;
import com.synolio.ism.workforceapp.storage.repository.ShopExecutionRepositoryImpl;
import com.synolio.ism.workforceapp.threading.MainThreadImpl;

/**
 * Shows the header view with work order and shop details
 * Extends {@link BaseFragment}, implements {@link GetShopExecutionStatePresenter.View}
 */

public class WorkOrderCreativityHeaderFragment extends BaseFragment implements GetShopExecutionStatePresenter.View {
    public static final String TAG = "WOCreativityFragment";

    private GetRetailerDescriptionPresenter getRetailerDescriptionPresenter;
    private RetrieveFromSharedPreferencesPresenter retrieveFromSharedPreferencesPresenter;
    private GetShopExecutionStatePresenter statePresenter;

    @BindView(R.id.workorder_creativity_header_name)
    TextView name;
    @BindView(R.id.workorder_creativity_header_type)
    TextView type;
    @BindView(R.id.workorder_creativity_header_product_icon)
    ImageView productIcon;
    @BindView(R.id.workorder_creativity_header_shop_icon)
    ImageView shopIcon;
    @BindView(R.id.workorder_creativity_header_product)
    TextView product;
    @BindView(R.id.workorder_creativity_header_retailer)
    TextView retailer;

    private WorkOrderView workOrderView;
    private ShopView shop;


    public WorkOrderCreativityHeaderFragment() {}


    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        // Without arguments both objects stay null, and fillViews and onResume dereference them.
        // The fragment must therefore be created with a bundle holding "shop" and "workorder"
        // parcelables.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            shop = bundle.getParcelable("shop");
            workOrderView = bundle.getParcelable("workorder");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // statePresenter exists by now, because init runs in onCreateView, which the lifecycle
        // calls before onResume. The query is repeated each time the fragment resumes.
        statePresenter.getShopExecutionState(shop.getId(), (Long) retrieveFromSharedPreferencesPresenter.retrieveField("user_id", long.class));
    }

    private void init() {
        getRetailerDescriptionPresenter = new GetRetailerDescriptionPresenterImpl(
                ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(),
                new RetailerRepositoryImpl()
        );

        // The repository gets loggedUser's token, and this fragment is passed as the view that
        // receives onStateRetrieved.
        statePresenter = new GetShopExecutionStatePresenterImpl(
                ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(),
                new ShopExecutionRepositoryImpl(loggedUser.getToken()), this);

        retrieveFromSharedPreferencesPresenter = new RetrieveFromSharedPreferencesPresenterImpl(
                ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(),
                new SharedPreferencesHelper(getActivity().getApplicationContext()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_workorder_creativity_header, container, false);
        ButterKnife.bind(this, layout);

        // init must come before fillViews, which calls the retailer presenter that init creates.
        init();
        fillViews();

        return layout;
    }

    private void fillViews() {
        name.setText(workOrderView.getItem());
        type.setText(workOrderView.getType());
        // For product "P" and advertiser "A", this shows "P , A".
        product.setText(workOrderView.getProduct() + " , " + workOrderView.getAdvertiser());

        retailer.setText("");

        // The description is taken synchronously from the presenter's return value for the shop's
        // ID.
        String retailerDescription = getRetailerDescriptionPresenter.loadRetailerDescription(shop.getId());
        // The brand is appended only when it differs from the description. Description "R" with
        // brand "B" shows "R , B", while a description equal to the brand, or null, is shown
        // alone.
        if (retailerDescription != null && !retailerDescription.equals(shop.getBrand())) {
            retailer.setText(retailerDescription + " , " + shop.getBrand());
        } else {
            retailer.setText(retailerDescription);
        }
    }

    @Override
    public void showProgress() {}

    @Override
    public void hideProgress() {}

    @Override
    public void onStateRetrieved(String state) {
        // There is no activity once the fragment is detached, and only WorkOrderActivity offers
        // changeListAlpha, so any other host ignores the state.
        if (getActivity() != null && getActivity() instanceof WorkOrderActivity) {

            // State "001" passes "in" and "002" passes "out". Any other state leaves the list as
            // it is.
            switch (state) {
                case "001":
                    ((WorkOrderActivity) getActivity()).changeListAlpha("in");
                    break;
                case "002":
                    ((WorkOrderActivity) getActivity()).changeListAlpha("out");
                    break;
            }
        }
    }

    @Override
    public void onError(String message) {
        //Do nothing
    }

    @Override
    public void showError(Integer msg) {
        //Do nothing
    }
}
