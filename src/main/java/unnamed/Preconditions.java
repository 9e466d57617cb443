/*
 * Returns the object unchanged, or throws NullPointerException with the given message when it is
 * null.
 */
package unnamed;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
