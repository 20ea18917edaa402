package com.telroza.shoppingguide;

import com.telroza.shoppingguide.network.ApiClient;

import org.junit.rules.ExternalResource;

import example.shop.ShopApiServer;

/**
 * Starts the shop API stand-in on a test's own catalogue and points the app at it.
 */
public class ShopApiRule extends ExternalResource {
    private final String catalogue;
    private ShopApiServer server;

    public ShopApiRule(String catalogue) {
        this.catalogue = catalogue.replace('\'', '"');
    }

    @Override
    protected void before() throws Throwable {
        server = new ShopApiServer(catalogue);
        System.setProperty(ApiClient.API_URL_PROPERTY, server.start());
    }

    @Override
    protected void after() {
        System.clearProperty(ApiClient.API_URL_PROPERTY);
        server.stop();
    }
}
