/*
 * A file source whose getFile hands out the inherited file once and returns null on every later
 * call.
 */
package unnamed;

import java.io.File;

public final class OneShotFileSource extends FileSource {
    public boolean consumed;

    public OneShotFileSource(File imageFile) {
        super(imageFile);
    }

    @Override
    public final File getFile() {
        if (consumed) {
            return null;
        }
        consumed = true;
        return file;
    }
}
