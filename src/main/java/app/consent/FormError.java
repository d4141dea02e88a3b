/*
 * Immutable error value pairing an integer code with a message, passed to the error listeners of
 * the consent and form flows.
 */
package app.consent;

import androidx.annotation.RecentlyNonNull;

public class FormError {

    private final int code;
    private final String message;

    public FormError(int code,
                   @RecentlyNonNull String message) {
        this.code = code;
        this.message = message;
    }

    @RecentlyNonNull
    public String getMessage() {
        return message;
    }

}
