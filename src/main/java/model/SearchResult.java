/*
 * Serializable value of title, category and details, which lets lists of it travel as intent
 * extras to DetailsActivity; the flag has no getter.
 */
package model;

import java.io.Serializable;

public class SearchResult implements Serializable {

    private final String title, category, details;
    private final boolean flag;

    public SearchResult(String title, String category, String details, boolean flag) {
        this.title = title;
        this.category = category;
        this.details = details;
        this.flag = flag;
    }

    public String getTitle() {
        return title;
    }

    public String getCategory() {
        return category;
    }

    public String getDetails() {
        return details;
    }
}
