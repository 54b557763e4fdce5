/*
 * Adapts the base issue-report screen to a shop. The shop arrives as the "shop" parcelable, either
 * in the launch extras or in the saved state. The screen shows the shop description and a retailer
 * label, and submitting inserts the issue through a presenter built with the logged user's token.
 * On success it broadcasts a pending sync, stores the returned id and inserts the attached media;
 * on failure it shows a toast.
 */
package com.synolio.ism.workforceapp.presentation.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;

import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.domain.executor.impl.ThreadExecutor;
import com.synolio.ism.workforceapp.presentation.model.ShopView;
import com.synolio.ism.workforceapp.presentation.presenter.GetRetailerDescriptionPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.InsertIssueShopPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetRetailerDescriptionPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.InsertIssueShopPresenterImpl;
import com.synolio.ism.workforceapp.presentation.ui.Navigator;
import com.synolio.ism.workforceapp.presentation.ui.events.IssueShopInsertionEvent;
import com.synolio.ism.workforceapp.storage.repository.IssueRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.IssueShopRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.MediaRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.RetailerRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.ShopExecutionRepositoryImpl;
import com.synolio.ism.workforceapp.threading.MainThreadImpl;

import org.greenrobot.eventbus.EventBus;

public class ShopIssueActivity extends BaseIssueReportActivity implements InsertIssueShopPresenter.View{

    @BindView(R.id.issue_report_add_substract)
    Button  minusBtn;
    @BindView(R.id.issue_report_add_add)
    Button addBtn;
    private InsertIssueShopPresenter insertIssueShopExecutionPresenter;
    private ShopView shopView;
    private GetRetailerDescriptionPresenter getRetailerDescriptionPresenter;


    @Override
    protected void initSpecificPresenters() {


        getRetailerDescriptionPresenter = new GetRetailerDescriptionPresenterImpl(
                ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(),
                new RetailerRepositoryImpl()
        );


        // Three repositories take the logged user's token, so loggedUserView has to be populated
        // before this hook is called.
        insertIssueShopExecutionPresenter = new InsertIssueShopPresenterImpl(
                ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(),
                this,
                new IssueShopRepositoryImpl(),
                new IssueRepositoryImpl(loggedUserView.getToken()),
                new MediaRepositoryImpl(loggedUserView.getToken()),
                new ShopExecutionRepositoryImpl(loggedUserView.getToken())
        );

    }

    @Override
    protected void createView() {
        populateView();
        // After the texts are filled, the counter and its add and subtract buttons are made
        // invisible, which keeps their layout space.
        count.setVisibility(View.INVISIBLE);
        addBtn.setVisibility(View.INVISIBLE);
        minusBtn.setVisibility(View.INVISIBLE);
    }

    protected void populateView() {

        // A missing description shows the literal text "null" instead of leaving the field blank.
        if (shopView.getDescription() != null) {
            name.setText(shopView.getDescription());
        } else {
            name.setText("null");
        }

        // The retailer description comes back directly as the return value for the shop id, not
        // through a callback.
        String adv = getRetailerDescriptionPresenter.loadRetailerDescription(shopView.getId());

        // The brand is appended only when present and different from the retailer text. For
        // example, retailer "Acme" with brand "Acme" shows "Acme", and with brand "Beta" it shows
        // "Acme · Beta".
        if (shopView.getBrand() != null && !shopView.getBrand().equals(adv))
            adv = adv + " · " + shopView.getBrand();
        advertiser.setText(adv);

        getIssueTypes(issueType, "-1");
    }

    @Override
    protected void extractExtras(Bundle extras) {
        // The same "shop" key is used for extras, restore and save, so a recreated activity finds
        // the shop where a fresh launch does.
        shopView = extras.getParcelable("shop");
    }

    @Override
    protected void restoreInstances(Bundle savedInstanceState) {
        shopView = savedInstanceState.getParcelable("shop");
    }

    @Override
    protected void saveInstances(Bundle savedInstanceState) {
        savedInstanceState.putParcelable("shop", shopView);
    }

    @Override
    protected String getCodeExt() {
        return null;
    }

    @Override
    protected String getDestinationFolder() {
        // The folder name is the shop id plus a fixed suffix; for example, id 42 gives "42-Issue".
        return shopView.getId() + "-" + "Issue";
    }

    @Override
    protected void insertIssue() {
        insertIssueShopExecutionPresenter.insertIssueShopExecution(issueView, shopView.getId());
    }

    @Override
    protected void pushEvent() {
        EventBus.getDefault().post(new IssueShopInsertionEvent(shopView.getId()));

    }


    @Override
    public void onIssueShopInsertSuccessful(long id) {
        Navigator.broadcastPendingSync(getApplicationContext(), true, false);
        // The stored issue's id is written back into issueView and also passed to the media
        // insertion with the "shop" kind, which ties the attachments to this issue.
        issueView.setId(id);
        insertMediaIssue(mediaList, id, "shop");
    }

    @Override
    public void onErrorIssueShopInsert(int error) {
        // The same issueError message is shown whatever error code is reported.
        Toast toast = Toast.makeText(this, issueError, Toast.LENGTH_LONG);
        toast.show();
    }
}
