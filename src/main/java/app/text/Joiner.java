package app.text;

import java.util.Objects;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public final class Joiner {

    public final String separator;

    public Joiner(String separator) { this.separator = Objects.requireNonNull(separator); }

    /** Appends the string representation of each element of {@code it} to {@code builder},
     * with the configured separator between elements.
     *
     * @param builder the text builder to which to append
     * @param it the objects to be appended
     * @throws NullPointerException if {@code it} yields {@code null}
     */
    public final void appendTo(StringBuilder builder, Iterator it) {
        // Appending to a StringBuilder never throws IOException; the catch exists only because
        // Appendable declares it.
        try {
            // An empty iterator appends nothing. The separator goes only between elements, never
            // before the first or after the last.
            if (it.hasNext()) {
                Object val = it.next();
                // A null element throws before it is appended, but elements appended before it
                // remain in the builder.
                Objects.requireNonNull(val);
                ((Appendable) builder).append(val instanceof CharSequence ? ((CharSequence) val) : val.toString());

                while (it.hasNext()) {
                    ((Appendable) builder).append(this.separator);
                    val = it.next();
                    Objects.requireNonNull(val);
                    ((Appendable) builder).append(val instanceof CharSequence ? ((CharSequence) val) : val.toString());
                }
            }

        } catch (IOException e) { throw new AssertionError(e); }
    }

    /** Returns a string containing the string representation of each of {@code parts}, using the previously configured separator
     * between each.
     *
     * @param parts the objects to be joined
     * @return the joined string
     * @throws NullPointerException if any given part is null
     */
    public final String join(List parts) {
        Iterator iterator = parts.iterator();
        StringBuilder builder = new StringBuilder();
        appendTo(builder, iterator);
        return builder.toString();
    }
}
