/*
 * Filled field by field through setters, and every field is null until it is set. Only type2 has a
 * getter, so it is the one value this class gives back; the other five can be set but not read
 * back through it.
 */
package com.car.refuel.model;

/**
 * One row of table dongtai in comic.db.
 */
public class ImageModel {

    private String type1;
    private String type2;
    private String smallUrl;
    private String gifUrl;
    private String moveUrl;
    private String tags;

    public void setType1(String type1) {
        this.type1 = type1;
    }

    public String getType2() {
        return type2;
    }

    public void setType2(String type2) {
        this.type2 = type2;
    }

    public void setSmallUrl(String smallUrl) {
        this.smallUrl = smallUrl;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public void setMoveUrl(String moveUrl) {
        this.moveUrl = moveUrl;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
