/*
 * Returns the File it was built with, unchanged, on every call.
 */
package unnamed;

import java.io.File;

/** Gives a file. */
public class FileSource {
    public final File file;

    public FileSource(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
