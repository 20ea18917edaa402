package com.telroza.shoppingguide;

import com.telroza.shoppingguide.network.ApiClient;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import example.shop.ShopApiServer;

/**
 * Starts the shop API stand-in on a test's own catalogue and points the app at it.
 */
public class ShopApiRule extends ExternalResource {
    private String catalogue;
    private ShopApiServer server;

    public ShopApiRule(String catalogue) {
        // Single quotes become double quotes so tests can write JSON inline. Any apostrophe inside
        // a text value is turned into a quote as well.
        this.catalogue = catalogue.replace('\'', '"');
    }

    /**
     * Restarts the stand-in on another catalogue.
     */
    public void use(String otherCatalogue) throws Throwable {
        after();
        catalogue = otherCatalogue.replace('\'', '"');
        before();
    }

    /**
     * Stops the stand-in; the app's requests then fail.
     */
    public void down() {
        // The URL property stays set, so the app keeps calling the stopped address and its
        // requests fail.
        server.stop();
    }

    @Override
    protected void before() throws Throwable {
        server = new ShopApiServer(catalogue);
        // start() returns the base URL. It must be set before the activity is built, because the
        // app reads it from this property.
        System.setProperty(ApiClient.API_URL_PROPERTY, server.start());
    }

    /**
     * Runs the main looper until the condition holds (the stand-in answers on other threads).
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // The loop gives up after 250 rounds of 20 ms, about 5 s. Idling the main looper each
        // round runs the callbacks the answers posted.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out waiting for the app");
        }
    }

    @Override
    protected void after() {
        System.clearProperty(ApiClient.API_URL_PROPERTY);
        server.stop();
    }
}
