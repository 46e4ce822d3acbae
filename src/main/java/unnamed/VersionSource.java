package unnamed;

import android.content.Context;

/** Reads a version value from a Context. */
public interface VersionSource { String extractVersion(Context context); }
