// Stand-in for Expo sharing's ShareType (Expo is not rebuilt): the kinds of content that can be shared.
package expo.modules.sharing;

public enum ShareType {
    Image,
    Video,
    Audio,
    File
}
