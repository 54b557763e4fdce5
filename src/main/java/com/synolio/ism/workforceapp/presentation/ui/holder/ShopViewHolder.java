/*
 * Shows one shop as a RecyclerView row and passes taps on its parts to an OnShopClickedListener.
 * The constructor binds the row's views through ButterKnife and attaches a red circular count
 * badge to the red report icon once. bind is then called for each ShopView the row displays: it
 * writes the texts, switches the report, bookmark and release views between two states, and puts
 * fresh click listeners on every tappable view. Because bind replaces the listeners each time, a
 * tap reports the ShopView of the latest bind, not an earlier shop shown in the same recycled row.
 */
package com.synolio.ism.workforceapp.presentation.ui.holder;

import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import berlin.volders.badger.BadgeShape;
import berlin.volders.badger.Badger;
import berlin.volders.badger.CountBadge;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.presentation.model.ShopView;
import com.synolio.ism.workforceapp.presentation.ui.listener.OnShopClickedListener;

public class ShopViewHolder extends RecyclerView.ViewHolder {
    private View itemView;

    @BindView(R.id.shop_direct_assigned_bookmark)
    ImageView shopBookmark;

    @BindView(R.id.shop_name)
    TextView shopName;

    @BindView(R.id.shop_brand)
    TextView shopBrand;

    @BindView(R.id.shop_retailer)
    TextView shopRetailer;


    @BindView(R.id.shop_adress)
    TextView shopAddress;

    @BindView(R.id.shop_details)
    ImageView shopDetails;

    @BindView(R.id.shop_logo)
    ImageView shopLogo;

    @BindView(R.id.shop_report_text_grey)
    TextView shopReportTextGrey;

    @BindView(R.id.shop_report_text_red)
    TextView shopReportTextRed;

    @BindView(R.id.shop_activity_middlelayout)
    LinearLayout shopMiddleLayout;

    @BindView(R.id.shop_report_red)
    ImageView shopReportRed;

    @BindView(R.id.shop_report_grey)
    ImageView shopReportGrey;

    @BindView(R.id.shop_navigator_icon)
    ImageView shopNavigator;

    @BindView(R.id.shop_goto_maps)
    TextView shopNavigatorText;

    @BindView(R.id.shop_liberate_user)
    ImageView shopLiberate;

    @BindView(R.id.shop_release_text)
    TextView shopLiberateText;


    /**
     * Built once per holder in the constructor, taking its red and white colours from resources
     * read through the row's context, and used only there to attach the badge.
     */
    CountBadge.Factory buttonCircleFactory;

    public ShopViewHolder(final View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.itemView = itemView;

        // Red circular count badge in the top-end corner of the report icon
        buttonCircleFactory = new CountBadge.Factory(BadgeShape.circle(.4f, Gravity.TOP | Gravity.END),
                ContextCompat.getColor(itemView.getContext(), R.color.red),
                ContextCompat.getColor(itemView.getContext(), R.color.white));

        // Attaching the badge here, once per holder, leaves bind only the count to update when the
        // row is reused.
        Badger.sett(shopReportRed, buttonCircleFactory);
    }


    /**
     * Each test below sets every affected view in both branches because RecyclerView reuses
     * holders. For example, a row that last showed a shop with issues must be switched back to the
     * grey state when it shows a shop with none. A null listener is allowed and turns every tap
     * into a no-op.
     */
    public void bind(final ShopView shopView, final OnShopClickedListener onShopClickedListener) {

        shopName.setText(shopView.getDescription());
        shopBrand.setText(shopView.getBrand());

        // The retailer line is hidden only when it would repeat the brand, for example when brand
        // and retailer hold the same name. A null retailer, or one that differs from the brand,
        // keeps the line visible with the retailer text.
        if (shopView.getRetailer() != null && shopView.getBrand().equals(shopView.getRetailer())) {
            shopRetailer.setVisibility(View.GONE);
        } else {
            shopRetailer.setVisibility(View.VISIBLE);
            shopRetailer.setText(shopView.getRetailer());
        }


        SpannableString spanString = new SpannableString(shopView.getAddress());
        shopAddress.setText(spanString);

        // A positive count shows the red icon and text, and the badge displays the number: 3
        // issues show 3. Zero or a negative count shows the grey pair instead. INVISIBLE keeps the
        // hidden pair's space in the layout.
        if (shopView.getIssueCount() > 0) {
            shopReportGrey.setVisibility(View.INVISIBLE);
            shopReportTextGrey.setVisibility(View.INVISIBLE);

            shopReportTextRed.setVisibility(View.VISIBLE);
            shopReportRed.setVisibility(View.VISIBLE);

            // Passing no factory relies on the badge the constructor attached. The cast holds only
            // because that badge came from buttonCircleFactory.
            CountBadge badge = (CountBadge) Badger.sett(shopReportRed, null);
            badge.setCount(shopView.getIssueCount());
        } else {
            shopReportTextRed.setVisibility(View.INVISIBLE);
            shopReportRed.setVisibility(View.INVISIBLE);

            shopReportGrey.setVisibility(View.VISIBLE);
            shopReportTextGrey.setVisibility(View.VISIBLE);
        }

        // For shops not directly assigned, the bookmark becomes INVISIBLE and keeps its space,
        // while the release icon and text become GONE and give theirs up.
        if (shopView.isDirectAssigned()) {
            shopBookmark.setVisibility(View.VISIBLE);

            shopLiberate.setVisibility(View.VISIBLE);
            shopLiberateText.setVisibility(View.VISIBLE);
        } else {
            shopBookmark.setVisibility(View.INVISIBLE);

            shopLiberate.setVisibility(View.GONE);
            shopLiberateText.setVisibility(View.GONE);
        }

        // Each closure captures this call's shopView. The map icon and its text share the same
        // navigation callback.
        shopNavigator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onShopClickedListener!=null)
                    onShopClickedListener.onShopNavigationClicked(shopView);
            }
        });


        shopNavigatorText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onShopClickedListener!=null)
                    onShopClickedListener.onShopNavigationClicked(shopView);
            }
        });


        // The grey pair, shown when there are no issues, calls onShopReportClicked. The red pair
        // below calls the separate onShopReportedClicked.
        shopReportTextGrey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onShopClickedListener!=null)
                    onShopClickedListener.onShopReportClicked(shopView);
            }
        });

        shopReportGrey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onShopClickedListener!=null)
                    onShopClickedListener.onShopReportClicked(shopView);
            }
        });


        shopReportTextRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onShopClickedListener!=null)
                    onShopClickedListener.onShopReportedClicked(shopView);
            }
        });

        shopReportRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onShopClickedListener!=null)
                    onShopClickedListener.onShopReportedClicked(shopView);
            }
        });

        // The details icon, the middle layout, address, name, logo, brand and retailer all lead to
        // onShopClicked.
        shopDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onShopClickedListener!=null)
                    onShopClickedListener.onShopClicked(shopView);
            }
        });

        shopMiddleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onShopClickedListener!=null)
                    onShopClickedListener.onShopClicked(shopView);
            }
        });

        shopAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onShopClickedListener!=null)
                    onShopClickedListener.onShopClicked(shopView);
            }
        });

        shopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onShopClickedListener!=null)
                    onShopClickedListener.onShopClicked(shopView);
            }
        });

        shopLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onShopClickedListener!=null)
                    onShopClickedListener.onShopClicked(shopView);
            }
        });


        // Both release views call onLiberateShopClicked. These listeners are set on every bind,
        // even when the views are GONE.
        shopLiberate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShopClickedListener!=null)
                    onShopClickedListener.onLiberateShopClicked(shopView);
            }
        });

        shopLiberateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShopClickedListener!=null)
                    onShopClickedListener.onLiberateShopClicked(shopView);
            }
        });

        shopBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onShopClickedListener!=null)
                    onShopClickedListener.onShopClicked(shopView);
            }
        });


        shopRetailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onShopClickedListener!=null)
                    onShopClickedListener.onShopClicked(shopView);
            }
        });
    }
}
