/*
 * Adapter whose x maps a type to an erased upper bound: it asks the context for the type's upper
 * bound, passes that with 1 to the Z instance's g, and returns the context's erased upper bound of
 * the result.
 */
package typesystem;

import D4.D_2;
import D4.N_2;
import D4.Z;

import kotlin.jvm.internal.Intrinsics;

public final class TypeCheckerAdapter extends D4.c_2 {

    public final TypeSystemContext context;
    public final Z typeSystem;

    public TypeCheckerAdapter(TypeSystemContext typeSystemContext, Z typeSystem) {
        this.context = typeSystemContext;
        this.typeSystem = typeSystem;
    }

    @Override
    public final G4.d_2 x(N_2 state, G4.c_2 type) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(type, "type");
        TypeSystemContext typeSystemContext = this.context;
        D_2 upperBoundOf = typeSystemContext.getUpperBoundOf(type);
        G4.c_2 transformed = this.typeSystem.g(1, upperBoundOf);
        D_2 erasedUpperBound = typeSystemContext.getErasedUpperBound(transformed);
        // A null here throws instead of being returned.
        Intrinsics.checkNotNull(erasedUpperBound);
        return erasedUpperBound;
    }
}
