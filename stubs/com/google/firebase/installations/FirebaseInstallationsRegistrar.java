// Stand-in for Firebase's FirebaseInstallationsRegistrar: createInstallations(container) builds the installations component.
package com.google.firebase.installations;

import android.content.Context;

import unnamed.ServiceLocator;

public class FirebaseInstallationsRegistrar {
    public static FirebaseInstallations createInstallations(ServiceLocator container) {
        return new FirebaseInstallations((Context) container.getService(Context.class));
    }
}
