/*
 * Implements a non-denotable type constructor for a captured TypeProjection, with no parameters or
 * classifier descriptor and with built-ins taken from the projected type. Supertypes come from an
 * optional computation that runs only when getSupertypes is first called. Equality and hash codes
 * are keyed on the original instance when one is given, so copies compare equal to their source.
 */
package typesystem

import org.jetbrains.kotlin.builtins.KotlinBuiltIns
import org.jetbrains.kotlin.descriptors.ClassifierDescriptor
import org.jetbrains.kotlin.descriptors.TypeParameterDescriptor
import org.jetbrains.kotlin.resolve.calls.inference.CapturedTypeConstructor
import org.jetbrains.kotlin.types.KotlinType
import org.jetbrains.kotlin.types.TypeConstructor
import org.jetbrains.kotlin.types.TypeProjection

class CapturedType(
    projection: TypeProjection,
    private var supertypesComputation: (() -> List<KotlinType>)? = null,
    private val original: CapturedType? = null,
    typeParameter: TypeParameterDescriptor? = null
) : TypeConstructor, CapturedTypeConstructor {
    override val projection: TypeProjection
    /**
     * PUBLICATION mode lets concurrent first calls each run the computation, keeping the first
     * result stored.
     */
    private val supertypes: Lazy<List<KotlinType>?>
    val typeParameter: TypeParameterDescriptor? = typeParameter

    init {
        this.projection = projection
        // Reads the current computation when the supertypes are first requested
        this.supertypes = lazy(LazyThreadSafetyMode.PUBLICATION) { this.supertypesComputation?.invoke() }
    }

    override fun getBuiltIns(): KotlinBuiltIns {
        val projectionType = projection.type
        return projectionType.builtIns
    }

    override fun getParameters(): List<TypeParameterDescriptor> {
        return emptyList()
    }

    override fun isDenotable(): Boolean {
        return false
    }

    override fun getDeclarationDescriptor(): ClassifierDescriptor? {
        return null
    }

    override fun getSupertypes(): Collection<KotlinType> {
        // With no computation an empty list is returned.
        return this.supertypes.value ?: emptyList()
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) {
            return false
        }
        val other2: CapturedType? = other as CapturedType
        // Each side reduces to its original, or to itself if it has none, and the two are compared
        // by identity; a copy of x equals x and any other copy of x.
        if ((this.original ?: this) !== (other2?.original ?: other2)) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        val original = this.original
        return original?.hashCode() ?: super.hashCode()
    }

    override fun toString(): String {
        return "CapturedType(" + this.projection + ")"
    }
}
