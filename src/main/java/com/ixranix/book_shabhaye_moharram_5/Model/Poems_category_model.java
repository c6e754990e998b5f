/*
 * Holds a poem category's title, id and total as plain strings, unchanged after construction and
 * read only through getters.
 */
package com.ixranix.book_shabhaye_moharram_5.Model;

public class Poems_category_model {
    private String title, catid, total;

    public Poems_category_model(String title, String catid, String total) {
        this.title = title;
        this.catid = catid;
        this.total = total;
    }

    public String getTitle() {
        return title;
    }

    public String getCatid() {
        return catid;
    }

    public String getTotal() {
        return total;
    }
}
