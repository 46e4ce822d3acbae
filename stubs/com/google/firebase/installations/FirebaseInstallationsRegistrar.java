// Stand-in for Firebase's FirebaseInstallationsRegistrar: a(container) builds the installations component.
package com.google.firebase.installations;

import android.content.Context;

import unnamed.ServiceLocator;

public class FirebaseInstallationsRegistrar {
    public static FirebaseInstallations a(ServiceLocator container) {
        return new FirebaseInstallations((Context) container.getService(Context.class));
    }
}
