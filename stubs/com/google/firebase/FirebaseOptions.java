// Stand-in for Firebase's FirebaseOptions (firebase-common): the project id comes from the app's
// string resource "project_id", and is null when the app has none.
package com.google.firebase;

import android.content.Context;

public final class FirebaseOptions {

    private final String projectId;

    private FirebaseOptions(String projectId) {
        this.projectId = projectId;
    }

    public static FirebaseOptions fromResource(Context context) {
        int id = context.getResources().getIdentifier("project_id", "string", context.getPackageName());
        return new FirebaseOptions(id == 0 ? null : context.getString(id));
    }

    public String getProjectId() {
        return projectId;
    }
}
