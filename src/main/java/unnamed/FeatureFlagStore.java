/*
 * A replaceable static instance and a flag that stays false until set.
 */
package unnamed;

/** The feature flags in force; callers read current. */
public class FeatureFlagStore {
    public static FeatureFlagStore current = new FeatureFlagStore();
    public boolean nestedScrollViewAndroid;

    public boolean useNestedScrollViewAndroid() {
        return nestedScrollViewAndroid;
    }
}
