/*
 * Immutable snapshot of one stored notification built by NotificationStore; marking it read goes
 * through NotificationStore.setRead, and the change shows only in items loaded afterwards.
 */
package notification;

public class NotificationItem {

    private final long id;
    private final String title, message, url;
    private final boolean read;

    public NotificationItem(long id, String title, String message, String url, boolean read) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.url = url;
        this.read = read;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }

    public boolean isRead() {
        return read;
    }
}
