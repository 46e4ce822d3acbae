/*
 * Interface of queries and transformations over type, constructor, argument and parameter nodes.
 * It holds no code, so every result and side effect is defined by implementations. Callers pass
 * node objects in and get back other node kinds, booleans, counts or collections. Several methods
 * chain through their types: for example, unwrapType and toUnwrappedType produce the RawTypeNode
 * that toSimpleType, isFlexible, getMemberScope and getContainedTypes accept.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public interface ValueOps {
    ArgumentNode toTypeProjection(ArgumentSource argument);

    boolean isDenotable(ConstructorNode constructor);

    boolean areEqualConstructors(ConstructorNode constructor1, ConstructorNode constructor2);

    boolean isNothing(TypeNode type);

    boolean isNullable(TypeNode type);

    boolean isDefinitelyNotNull(TypeNode type);

    boolean isPrimitive(ConcreteType type);

    /**
     * index picks one of the type's arguments; the valid range and out-of-range behavior belong to the
     * implementation.
     */
    ArgumentNode getArgument(TypeNode type, int index);

    boolean isInlineClass(SimpleTypeNode type);

    DerivedType asSimpleType(FlexibleTypeNode type);

    /**
     * markDirty, clearCache, checkFrozen and bindConstructor return nothing, so their effect shows
     * only through later calls on the same implementation.
     */
    void markDirty(TypeNode type);

    boolean isStarArgument(ArgumentNode projection);

    DerivedType asFlexibleType(FlexibleTypeNode type);

    FlexibleTypeNode getOwnerType(SimpleTypeNode simpleType);

    DerivedType getLowerBound(SimpleTypeNode flexibleType);

    ConcreteType toSimpleType(RawTypeNode typeMarker);

    TypeConstructorNode getTypeConstructor(SimpleTypeNode simpleType);

    /**
     * The raw Collection fixes no element type, so callers must cast each supertype they read.
     */
    Collection getSupertypes(ConstructorNode constructorMarker);

    boolean isFinal(ConstructorNode constructorMarker);

    DerivedType getFlexibleBound(FlexibleTypeNode type);

    TypeConstructorNode getDeclarationTypeConstructor(TypeNode type);

    ScopeNode getMemberScope(RawTypeNode constructor);

    boolean isMarkedNullable(SimpleTypeNode simpleType);

    boolean isOpen(ConstructorNode constructorMarker);

    DerivedType makeNullable(TypeNode type);

    ConcreteType makeDefinitelyNotNull(SimpleTypeNode type);

    DerivedType makeNotNullable(SimpleTypeNode type);

    RawTypeNode unwrapType(TypeNode type);

    ConcreteType getProjectedType(ArgumentNode typeProjection);

    boolean isInterface(ConstructorNode constructorMarker);

    void clearCache(TypeNode type);

    DerivedType getExpandedType(AliasTypeNode type);

    int getParameterCount(ConstructorNode constructorMarker);

    boolean isUnitType(RawTypeNode constructor);

    boolean isSubtypeOf(TypeParameterNode type1, ConstructorNode type2);

    boolean isAbstract(ConstructorNode constructorMarker);

    int getDepth(SimpleTypeNode type);

    boolean isCaptured(TypeNode type);

    boolean isFlexible(RawTypeNode type);

    /**
     * As with getArgument, the valid index range belongs to the implementation. countParameters
     * takes the same ParameterListNode.
     */
    ArgumentNode getParameterProjection(ParameterListNode parameters, int index);

    DerivedType getBoundedType(SimpleTypeNode type);

    boolean isCompanion(ConstructorNode constructorMarker);

    boolean isError(TypeNode type);

    VarianceNode getVarianceOf(ArgumentNode typeProjection);

    /**
     * Same index contract as getArgument: the implementation decides which indices are valid and
     * what happens outside them.
     */
    ArgumentNode getArgumentProjection(SimpleTypeNode type, int index);

    int countParameters(ParameterListNode parameters);

    DerivedType approximateType(TypeNode type);

    boolean isReified(TypeNode type);

    DerivedType approximateCapturedType(TypeNode capturedType);

    boolean isSuspendFunction(SimpleTypeNode type);

    RawTypeNode toUnwrappedType(DerivedType type);

    void checkFrozen(SimpleTypeNode type);

    boolean isEnumClass(ConstructorNode constructorMarker);

    boolean isAnnotated(SimpleTypeNode type);

    void bindConstructor(TypeNode type, ConstructorNode constructor);

    ContainedTypes getContainedTypes(RawTypeNode type);

    ParameterListNode getParameters(TypeNode type);

    /**
     * Takes a concrete ArrayList rather than a List, and its raw element type goes unchecked, so
     * callers must supply the nodes the implementation expects.
     */
    ConcreteType intersectTypes(ArrayList types);

    TypeInfo getTypeInfo(TypeNode type);

    SubtypeScope getSubtypeScope(SimpleTypeNode type);

    ConcreteType commonSupertype(SupertypeCandidate superType1, SupertypeCandidate superType2);

    DerivedType withNullability(FlexibleTypeNode type);

    SimpleTypeNode replaceDefaultTypes(SimpleTypeNode type);

    VarianceNode getTypeParameterVariance(TypeParameterNode typeParameter);

    boolean areEquivalent(TypeNode possibleType1, TypeNode possibleType2);

    /**
     * A raw Set, like getSupertypes, so element types are left to casts by the caller.
     */
    Set getAllSupertypes(TypeNode type);

    /**
     * Index behavior is left to the implementation.
     */
    TypeParameterNode getTypeParameter(ConstructorNode constructor, int index);
}
