/*
 * Joins a list of predicates with logical AND. apply tests them in list order and stops at the
 * first false, so later predicates are not evaluated, and an empty list accepts everything.
 * Equality and hashing follow the list, and toString prints the members comma-separated inside
 * Predicates.and(...).
 */
package app.text;

import com.google.common.base.Predicate;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public final class AndPredicate implements Predicate, Serializable {

    public final List predicates;

    public AndPredicate(List predicates) {
        this.predicates = predicates;
    }

    @Override
    public final boolean apply(Object object) {
        for (int i = 0; i < this.predicates.size(); i++) {
            // Each element is cast to Predicate, so a list holding anything else fails with
            // ClassCastException once it is reached.
            if (!((Predicate)this.predicates.get(i)).apply(object)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AndPredicate) {
            return this.predicates.equals(((AndPredicate) obj).predicates);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Depends only on the list, matching equals.
        return this.predicates.hashCode() + 306654252;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Predicates.and(");
        boolean first = true;

        Iterator comp = this.predicates.iterator();
        while (comp.hasNext()) {
            Object next = comp.next();
            // The flag puts commas only between members; two members a and b print as
            // Predicates.and(a,b).
            if (!first) {
                builder.append(',');
            }

            builder.append(next);
            first = false;
        }

        builder.append(')');
        return builder.toString();
    }
}
