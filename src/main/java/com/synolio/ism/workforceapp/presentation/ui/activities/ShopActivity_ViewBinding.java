/*
 * Connects a ShopActivity to its layout. Required lookups fill the list, empty text, error
 * container, toolbar, two date rows and navigation view, and an optional lookup fills the search
 * box. Clicks on the date picker view are forwarded to onShopDatepickerClick, and progress, title
 * and error strings are read from resources. unbind reverses this by nulling the views and
 * detaching the click listener, and it may run only once.
 */
package com.synolio.ism.workforceapp.presentation.ui.activities;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.synolio.ism.workforceapp.R;

public class ShopActivity_ViewBinding implements Unbinder {
  private ShopActivity target;

  /**
   * Kept only so that unbind can remove the click listener installed on this view.
   */
  private View shopDatepickerView;

  public ShopActivity_ViewBinding(ShopActivity target) {
    // The decor view is the search root, so the activity's content view must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    target.mainContent = Utils.findRequiredViewAsType(source, R.id.frameLayoutShopList, "field 'mainContent'", FrameLayout.class);
    target.shopListView = Utils.findRequiredViewAsType(source, R.id.shop_item_list, "field 'shopListView'", RecyclerView.class);
    target.showEmptyTxt = Utils.findRequiredViewAsType(source, R.id.shop_empty_text, "field 'showEmptyTxt'", TextView.class);
    target.shopErrorView = Utils.findRequiredViewAsType(source, R.id.shop_error_container, "field 'shopErrorView'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.shop_toolbar, "field 'toolbar'", Toolbar.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.shop_date1, "field 'startDate'", RelativeLayout.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.shop_date2, "field 'endDate'", RelativeLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.shop_navigation_view, "field 'navigationView'", NavigationView.class);
    // The optional lookup leaves the field null when the layout has no such id, so code using it
    // has to allow for null.
    target.shopActiviyEditSearch = Utils.findOptionalViewAsType(source, R.id.shopActiviyEditSearch, "field 'shopActiviyEditSearch'", EditText.class);
    // A required lookup fails at bind time with this description if the view is absent, rather
    // than later when a click is expected.
    View view = Utils.findRequiredView(source, R.id.shop_datepicker, "method 'onShopDatepickerClick'");
    shopDatepickerView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not open
    // the date picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShopDatepickerClick();
      }
    });
    // Strings are resolved through the root view's context, so they follow that context's
    // configuration and locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.progressText = res.getString(R.string.shop_progress_text);
    target.activityTitle = res.getString(R.string.shop_toolbar_title);
    target.noApplicationText = res.getString(R.string.shop_cant_start_googlemaps);
    target.locationError = res.getString(R.string.location_save_error);
    target.unknownError = res.getString(R.string.unknown_error);
    target.logoutSuccessfully = res.getString(R.string.logout_successfully_message);
    target.tokenExpired = res.getString(R.string.login_token_session_expired);
  }

  @Override
  public void unbind() {
    ShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainContent = null;
    target.shopListView = null;
    target.showEmptyTxt = null;
    target.shopErrorView = null;
    target.toolbar = null;
    target.startDate = null;
    target.endDate = null;
    target.navigationView = null;
    target.shopActiviyEditSearch = null;

    // Removing the listener drops the anonymous class's hold on the activity before the view
    // reference itself is cleared.
    shopDatepickerView.setOnClickListener(null);
    shopDatepickerView = null;
  }
}
