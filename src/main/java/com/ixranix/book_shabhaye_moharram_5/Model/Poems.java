/*
 * Holds one poem row as five strings (title, sabk, poet, article id and state), set once by the
 * constructor and then only read through one getter per field, with no setters.
 */
package com.ixranix.book_shabhaye_moharram_5.Model;

public class Poems {
    private String title, sabk, poet, article_id, state;

    public Poems(String title, String sabk, String poet, String article_id, String state) {
        this.title = title;
        this.sabk = sabk;
        this.poet = poet;
        this.article_id = article_id;
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public String getSabk() {
        return sabk;
    }

    public String getPoet() {
        return poet;
    }

    public String getArticle_id() {
        return article_id;
    }

    public String getState() {
        return state;
    }
}
