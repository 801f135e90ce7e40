/*
 * Contract of queries and factories over marker types from the G4, D4, O3 and q4 packages, with no
 * default behaviour. TypeCheckerAdapter holds one instance and, of the members here, calls only
 * getUpperBoundOf and then getErasedUpperBound, so those two decide what its x returns.
 */
package typesystem;

import D4.D_2;
import D4.O_2;
import D4.S_2;
import D4.T_2;
import D4.d0_2;
import D4.o_2;
import D4.s_2;

import O3.P_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public interface TypeSystemContext {

    boolean isNothing(G4.d_2 type);

    D_2 upperBound(s_2 flexibleType);

    S_2 getArgument(G4.d_2 type, int index);

    int argumentsCount(S_2 argument);

    D_2 lowerBoundIfFlexible(G4.c_2 type);

    boolean isStubType(G4.d_2 type);

    D_2 createFlexibleType(o_2 constructor);

    void setTypeArgument(G4.d_2 type, G4.f_2 marker);

    boolean isIntersection(G4.f_2 marker);

    int getParameterCount(G4.c_2 type);

    boolean isMarkedNullable(G4.d_2 type);

    /**
     * Declared to return the concrete TypeCheckerAdapter rather than its D4.c_2 base, so callers
     * can read its public context and typeSystem fields.
     */
    TypeCheckerAdapter getTypeCheckerState(G4.d_2 type);

    boolean isCapturedTypeArgument(G4.f_2 marker);

    d0_2 getTypeConstructorOf(G4.b_2 type);

    S_2 getParameterProjection(G4.c_2 type, int index);

    G4.d_2 withNullability(G4.d_2 type);

    D_2 getLowerBound(G4.d_2 type);

    d0_2 getClassOf(G4.c_2 type);

    O_2 getArgumentsOf(G4.d_2 type);

    void clearCaptureCache(G4.c_2 type);

    boolean isSameArgument(G4.f_2 marker, G4.f_2 other);

    boolean isDynamic(G4.d_2 type);

    G4.e_2 asFlexibleType(G4.d_2 type);

    boolean isStarProjection(G4.f_2 marker);

    boolean isClassType(G4.b_2 type);

    boolean isInvariant(G4.f_2 marker);

    /**
     * TypeCheckerAdapter.x calls this first and sends the D_2 result through the Z instance's g
     * before calling getErasedUpperBound.
     */
    D_2 getUpperBoundOf(G4.c_2 type);

    boolean isContravariant(G4.f_2 marker);

    /**
     * Returns a raw Set, so element types are not checked at compile time.
     */
    Set getSupertypes(G4.d_2 type);

    /**
     * TypeCheckerAdapter.x throws if this returns null for the value it passes, so implementations
     * reached from there must return non-null.
     */
    D_2 getErasedUpperBound(G4.c_2 type);

    O_2 getTypeArgumentsOf(G4.c_2 type);

    int getArgumentCount(G4.b_2 type);

    boolean isIntegerType(G4.c_2 type);

    TypeClassifier getTypeParameterClassifier(G4.b_2 type);

    boolean isError(G4.d_2 type);

    G4.b_2 getOriginal(G4.d_2 type);

    d0_2 createCapturedType(S_2 argument);

    boolean isPrimitiveType(G4.c_2 type);

    boolean isTypeVariable(d0_2 type);

    T_2 getTypeArgumentsArray(G4.c_2 type);

    boolean isProjection(S_2 argument);

    int getVariance(P_2 parameter);

    boolean isNotNullTypeArgument(G4.f_2 marker);

    d0_2 commonSupertype(G4.d_2 type, G4.d_2 other);

    void recordSubtype(G4.d_2 type);

    G4.c_2 getDefinitelyNotNull(G4.c_2 type);

    o_2 getTypeConstructor(G4.d_2 type);

    boolean isSubtype(G4.d_2 type, G4.d_2 other);

    D_2 withNullabilityFlag(G4.d_2 type, boolean nullable);

    void checkDepth(G4.d_2 type);

    int getTypeArgumentIndex(G4.f_2 marker);

    /**
     * Raw Collection; element types are unchecked, as with getSupertypes.
     */
    Collection getUpperBounds(G4.f_2 marker);

    P_2 getArgumentAt(G4.f_2 marker, int index);

    D_2 lowerType(s_2 flexibleType);

    boolean hasVarianceMatch(P_2 parameter, G4.f_2 marker);

    S_2 getParameterAt(G4.e_2 type, int index);

    boolean isAnyType(G4.b_2 type);

    int getParameterIndex(G4.e_2 type);

    s_2 getStarProjection(G4.c_2 type);

    /**
     * The raw ArrayList parameter accepts any element type without a compile-time check.
     */
    d0_2 intersectTypes(ArrayList types);

    boolean isNothingType(G4.d_2 type);

    boolean isDefinitelyTypeArgument(G4.f_2 marker);

    S_2 getCaptureStatus(q4.b_2 type);
}
