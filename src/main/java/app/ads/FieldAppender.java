package app.ads;

/**
 * Appends note fields to a note being rebuilt, each after its separator.
 */
public final class FieldAppender {

    public static void append(StringBuilder builder, String separator, String first, String secondSeparator, String second) {
        builder.append(separator).append(first).append(secondSeparator).append(second);
    }
}
