/*
 * A single shared function-reference object whose two-argument d casts its arguments to r_2 and
 * y_2 and rejects nulls via Intrinsics. It then returns r_2.e applied to the y_2. getName, k and y
 * describe the referenced function as loadFunction, owned by r_2, with a signature from a Kotlin
 * metadata function proto to a function descriptor.
 */
package app.util.reflect;

import F3.f_2;

import h4.y_2;

import y3.c_2;

import z3.Intrinsics;
import z3.g_2;
import z3.u_2;

import z4.r_2;

public final class LoadFunctionReference extends g_2 implements c_2 {
    
    public static final LoadFunctionReference INSTANCE = new LoadFunctionReference(2);

    @Override 
    public final Object d(Object deserializer, Object functionProto) {
        r_2 deserializerObj = (r_2) deserializer;
        y_2 protoObj = (y_2) functionProto;
        
        Intrinsics.checkNotNullParameter(deserializerObj, "p0");
        Intrinsics.checkNotNullParameter(protoObj, "p1");
        
        return deserializerObj.e(protoObj);
    }
    
    @Override 
    public final String getName() {
        return "loadFunction";
    }
    
    @Override 
    public final f_2 k() {
        return u_2.a.b(r_2.class);
    }
    
    @Override 
    public final String y() {
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;";
    }

    public LoadFunctionReference(int i) {
        super(i);
    }
}
