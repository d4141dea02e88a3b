package common;

public final class Results {

    private Results() {
    }

    /**
     * Returns the value unchanged, or throws NullPointerException when it is null.
     */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
