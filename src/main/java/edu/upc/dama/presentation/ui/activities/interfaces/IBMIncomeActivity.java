/*
 * Declares the activity operations other code may call: starting intents, back and finish
 * handling, task checks, application and context access, and view lookup by id.
 */
package edu.upc.dama.presentation.ui.activities.interfaces;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

public interface IBMIncomeActivity {
    void startActivity(Intent intent);

    void onBackPressed();

    boolean isFinishing();

    boolean isTaskRoot();

    Application getApplication();

    void finish();

    View findById(int id);

    Context getBaseContext();
}
