/*
 * Kotlin one-argument function reference to Member.isSynthetic, shared through INSTANCE. invoke
 * casts its argument to Member, so any other type throws ClassCastException, and it boxes the
 * boolean result.
 */
package unnamed;

import java.lang.reflect.Member;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class IsSyntheticFunction extends FunctionReferenceImpl implements Function1 {
    public static final IsSyntheticFunction INSTANCE = new IsSyntheticFunction(1, Member.class, "isSynthetic", "isSynthetic()Z", 0);

    public IsSyntheticFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p1) {
        return Boolean.valueOf(((Member) p1).isSynthetic());
    }
}
