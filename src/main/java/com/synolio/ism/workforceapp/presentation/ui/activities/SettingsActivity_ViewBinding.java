/*
 * Connects a SettingsActivity to its layout by looking up its toolbar and navigation view under a
 * root view, then loads one color and four strings from resources into its fields. unbind later
 * nulls the two view fields, and it works only once per binding.
 */
package com.synolio.ism.workforceapp.presentation.ui.activities;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.synolio.ism.workforceapp.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // With no root given, the window's decor view is searched, so the content view has to be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.settings_toolbar, "field 'toolbar'", Toolbar.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.settings_navigation_view, "field 'navigationView'", NavigationView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.colorWhite = ContextCompat.getColor(context, R.color.white);
    target.activityTitle = res.getString(R.string.settings_title);
    target.progressText = res.getString(R.string.settings_progress_text);
    target.logoutSuccessfully = res.getString(R.string.logout_successfully_message);
    target.tokenExpired = res.getString(R.string.login_token_session_expired);
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the views are released; the color and string fields keep their loaded values.
    target.toolbar = null;
    target.navigationView = null;
  }
}
