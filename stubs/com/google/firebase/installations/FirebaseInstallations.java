// Stand-in for Firebase's FirebaseInstallations component, made from the container's Context.
package com.google.firebase.installations;

import android.content.Context;

public class FirebaseInstallations {
    public final Context context;

    public FirebaseInstallations(Context context) {
        this.context = context;
    }
}
