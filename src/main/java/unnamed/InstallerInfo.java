/*
 * An immutable pair of strings; version is kept as text, not parsed.
 */
package unnamed;

/** An installer's name and version value. */
public class InstallerInfo {
    public final String name;
    public final String version;

    public InstallerInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
