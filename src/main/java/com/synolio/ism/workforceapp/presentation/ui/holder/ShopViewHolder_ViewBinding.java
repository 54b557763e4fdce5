/*
 * Fills and clears the view fields of a ShopViewHolder. ButterKnife.bind, called in the holder's
 * constructor, creates this object. It looks up each field's view by id in the row and assigns it.
 * unbind later detaches itself from the holder and nulls those same fields, and it can run
 * successfully only once.
 */
package com.synolio.ism.workforceapp.presentation.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolio.ism.workforceapp.R;

public class ShopViewHolder_ViewBinding implements Unbinder {
  private ShopViewHolder target;

  /**
   * Every lookup is required. A missing id, or a view that is not of the named class, throws an
   * exception whose message carries the quoted field name. The row layout must therefore contain
   * all sixteen ids.
   */
  public ShopViewHolder_ViewBinding(ShopViewHolder target, View source) {
    this.target = target;

    target.shopBookmark = Utils.findRequiredViewAsType(source, R.id.shop_direct_assigned_bookmark, "field 'shopBookmark'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.shopBrand = Utils.findRequiredViewAsType(source, R.id.shop_brand, "field 'shopBrand'", TextView.class);
    target.shopRetailer = Utils.findRequiredViewAsType(source, R.id.shop_retailer, "field 'shopRetailer'", TextView.class);
    target.shopAddress = Utils.findRequiredViewAsType(source, R.id.shop_adress, "field 'shopAddress'", TextView.class);
    target.shopDetails = Utils.findRequiredViewAsType(source, R.id.shop_details, "field 'shopDetails'", ImageView.class);
    target.shopLogo = Utils.findRequiredViewAsType(source, R.id.shop_logo, "field 'shopLogo'", ImageView.class);
    target.shopReportTextGrey = Utils.findRequiredViewAsType(source, R.id.shop_report_text_grey, "field 'shopReportTextGrey'", TextView.class);
    target.shopReportTextRed = Utils.findRequiredViewAsType(source, R.id.shop_report_text_red, "field 'shopReportTextRed'", TextView.class);
    target.shopMiddleLayout = Utils.findRequiredViewAsType(source, R.id.shop_activity_middlelayout, "field 'shopMiddleLayout'", LinearLayout.class);
    target.shopReportRed = Utils.findRequiredViewAsType(source, R.id.shop_report_red, "field 'shopReportRed'", ImageView.class);
    target.shopReportGrey = Utils.findRequiredViewAsType(source, R.id.shop_report_grey, "field 'shopReportGrey'", ImageView.class);
    target.shopNavigator = Utils.findRequiredViewAsType(source, R.id.shop_navigator_icon, "field 'shopNavigator'", ImageView.class);
    target.shopNavigatorText = Utils.findRequiredViewAsType(source, R.id.shop_goto_maps, "field 'shopNavigatorText'", TextView.class);
    target.shopLiberate = Utils.findRequiredViewAsType(source, R.id.shop_liberate_user, "field 'shopLiberate'", ImageView.class);
    target.shopLiberateText = Utils.findRequiredViewAsType(source, R.id.shop_release_text, "field 'shopLiberateText'", TextView.class);
  }

  @Override
  public void unbind() {
    // this.target is cleared before the fields, so a second call finds null and throws. After
    // unbind the holder's view fields are null, so calling bind again would fail with a
    // NullPointerException.
    ShopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopBookmark = null;
    target.shopName = null;
    target.shopBrand = null;
    target.shopRetailer = null;
    target.shopAddress = null;
    target.shopDetails = null;
    target.shopLogo = null;
    target.shopReportTextGrey = null;
    target.shopReportTextRed = null;
    target.shopMiddleLayout = null;
    target.shopReportRed = null;
    target.shopReportGrey = null;
    target.shopNavigator = null;
    target.shopNavigatorText = null;
    target.shopLiberate = null;
    target.shopLiberateText = null;
  }
}
