/*
 * Success case of Result holding a BootstrapConfig. Two successes are equal when their configs are
 * equal, and hash and text come from the config; identical references short-circuit.
 */
package app.catalog;

import com.synolix.nnland.domain.model.BootstrapConfig;

public final class SuccessResult extends Result {
    public final BootstrapConfig value;

    public SuccessResult(BootstrapConfig config) {
        this.value = config;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SuccessResult && this.value.equals(((SuccessResult)obj).value)) return true;
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return "Success(value=" + this.value + ")";
    }
}
