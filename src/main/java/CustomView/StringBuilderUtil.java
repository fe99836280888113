/*
 * Small helpers that start a StringBuilder from one or two strings, or join any number of strings
 * into one String.
 */
package CustomView;

public class StringBuilderUtil {

    public static StringBuilder builderOf(String first) {
        return new StringBuilder(first);
    }

    public static StringBuilder startBuilder(String first) {
        return new StringBuilder(first);
    }

    public static StringBuilder joinToBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    /**
     * Appends parts in order, so no parts gives an empty string; StringBuilder appends a null part
     * as the text null.
     */
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
