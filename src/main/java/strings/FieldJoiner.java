package strings;

/**
 * Ends a note being rebuilt with its last field.
 */
public final class FieldJoiner {

    public static String join(StringBuilder builder, String separator, String last) {
        return builder.append(separator).append(last).toString();
    }
}
