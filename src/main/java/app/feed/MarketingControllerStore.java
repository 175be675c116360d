package app.feed;

import app.bridge.Applier;

import com.syleno.enduser.persistency.database.SylenoDatabase;

import x4.c0_2;

/**
 * BackgroundTask kind 0 reads database and controllerQuery straight from these fields, so both
 * must stay public and set.
 */
public final class MarketingControllerStore {
    public final c0_2 database;
    public final Applier helper;
    public final MarketingControllerQuery controllerQuery;

    public MarketingControllerStore(final SylenoDatabase database) {
        this.database = database;
        this.helper = new Applier(this, database, 9);
        this.controllerQuery = new MarketingControllerQuery(database, 0);
        // The delete statement is created but not kept.
        new MarketingControllerQuery(database, 1);
    }
}
