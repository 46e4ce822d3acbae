package unnamed;

import expo.modules.sharing.ShareType;

/**
 * Maps a MIME type to the matching {@link ShareType}.
 */
public final class MimeShareTypes {
  /**
   * Prefixes are tested in order; any other MIME type falls back to File.
   */
  public static ShareType shareTypeFor(String mime) {
    if (Strings.startsWith(mime, "image/", false)) return ShareType.Image;
    if (Strings.startsWith(mime, "video/", false)) return ShareType.Video;
    if (Strings.startsWith(mime, "audio/", false)) return ShareType.Audio;

    return ShareType.File;
  }
}
