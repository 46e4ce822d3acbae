package unnamed;

import android.content.Context;

public interface VersionSource { String extractVersion(Context context); }
