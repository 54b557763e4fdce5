/*
 * Connects a LoginActivity to its layout by looking up three input views and the submit button in
 * a root view, writing them into the activity's fields, and loading seven message strings from
 * resources. The constructor must run after the activity's content view is set, because each
 * required lookup fails when its id is absent from the root. unbind undoes only the view fields
 * and the click listener, and it may run just once.
 */
package com.synolio.ism.workforceapp.presentation.ui.activities;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolio.ism.workforceapp.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View submitView;

  /**
   * Uses the window's decor view as the lookup root, so the layout must already be inflated when
   * this runs.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.mLoginUsernameText = Utils.findRequiredViewAsType(source, R.id.login_edit_text_user, "field 'mLoginUsernameText'", EditText.class);
    target.mLoginPasswordText = Utils.findRequiredViewAsType(source, R.id.login_edit_text_password, "field 'mLoginPasswordText'", EditText.class);
    target.mLoginCheckbox = Utils.findRequiredViewAsType(source, R.id.login_checkbox, "field 'mLoginCheckbox'", CheckBox.class);
    View view = Utils.findRequiredView(source, R.id.login_submit_user, "method 'submit'");
    submitView = view;
    // The debouncing listener drops further clicks until it resets on the main thread, so a quick
    // double tap calls submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    // The strings are read once from the root view's context; unbind leaves them set because they
    // hold no view references.
    Context context = source.getContext();
    target.progressText = context.getResources().getString(R.string.login_progress_text);
    target.errorLoginText = context.getResources().getString(R.string.login_submit_incorrect_text);
    target.invalidUsernameText = context.getResources().getString(R.string.login_username_invalid_text);
    target.invalidPasswordText = context.getResources().getString(R.string.login_password_invalid_text);
    target.errorCode404 = context.getResources().getString(R.string.login_error_code404);
    target.loginAPIError = context.getResources().getString(R.string.login_api_error_message);
    target.loginRepoError = context.getResources().getString(R.string.login_repository_error_message);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginUsernameText = null;
    target.mLoginPasswordText = null;
    target.mLoginCheckbox = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
