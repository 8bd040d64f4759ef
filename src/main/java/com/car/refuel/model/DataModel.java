/*
 * Mutable holder filled field by field through setters; every field is null until it is set. It is
 * Serializable, so ShowDetailActivity can receive a whole row in an intent extra.
 */
package com.car.refuel.model;

import java.io.Serializable;

/**
 * One comic (table manhuamodel) or gem (table baoshi) row of comic.db.
 */
public class DataModel implements Serializable {

    /**
     * The only field that the list items show.
     */
    private String title;
    private String img;
    private String content;
    /**
     * Shown in ShowDetailActivity on its own line, below the author line.
     */
    private String miaoshu;
    private String type;
    private String author;
    /**
     * Kept as a string, so ShowDetailActivity shows it exactly as it was stored.
     */
    private String renqi;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getRenqi() {
        return renqi;
    }

    public void setRenqi(String renqi) {
        this.renqi = renqi;
    }
}
