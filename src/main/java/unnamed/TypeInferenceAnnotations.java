/*
 * Holds a fixed set of two qualified names, kotlin.internal.NoInfer and kotlin.internal.Exact.
 */
package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

public abstract class TypeInferenceAnnotations
{
    public static final Set NO_INFER_AND_EXACT;

    static {
        NO_INFER_AND_EXACT = SetsKt.setOf(new FqName[] { new FqName("kotlin.internal.NoInfer"), new FqName("kotlin.internal.Exact") });
    }
}
