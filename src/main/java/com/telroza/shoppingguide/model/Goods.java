/*
 * Read-only goods record filled by Gson from the goods list response, so field names must match
 * its keys; RecGoodsListAdapter shows picture, title, price and sales.
 */
package com.telroza.shoppingguide.model;

/**
 * 商品
 */
public class Goods {
    private String id;
    private String title;
    private String pic;
    private double price;
    private double original_price;
    private int sales;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public double getPrice() {
        return price;
    }

    public double getOriginal_price() {
        return original_price;
    }

    public int getSales() {
        return sales;
    }
}
