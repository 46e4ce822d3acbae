// Stand-in for Firebase's FirebaseCommonRegistrar: safeValue(installer) gives the version value for an installer name.
package com.google.firebase;

public class FirebaseCommonRegistrar {
    /** The name with each character other than a letter, digit, '.', '-' or '_' made '_'. */
    public static String safeValue(String installer) {
        // Replaces far more than Firebase's private safeValue, which changes only spaces and
        // slashes.
        return installer.replaceAll("[^\\w.-]", "_");
    }
}
