package com.syleno.enduser.persistency.database;

import app.feed.CampaignQueryParams;
import app.feed.CounterDao;
import app.feed.MarketingControllerStore;
import app.feed.MarketingDao;

import b5.b_2;
import b5.d_2;
import b5.f_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import schema.DefaultCompleteHandler;
import schema.LoadingState;

import x4.g0_2;
import x4.i_2;
import x4.r_2;

import y4.a_2;

/**
 * Room-style implementation of SylenoDatabase. It creates each DAO lazily, at most once, and
 * clears the three tables in d().
 */
public final class SylenoDatabase_Impl extends SylenoDatabase {
    public volatile CampaignQueryParams archiveDao;
    public volatile MarketingDao marketingCampaignsDao;
    public volatile MarketingControllerStore marketingControllerDao;

    @Override
    public final f_2 f(i_2 configuration) {
        return configuration.c.j(new d_2(configuration.a, configuration.b, new g0_2(configuration, new LoadingState(this, 8, 1), "1efec45c077a42c7777be7835a78ebeb", "d2db09aa2f4ab01404eb0c3643f0da71"), false, false));
    }

    @Override
    public final List g(LinkedHashMap map) {
        return Arrays.asList(new a_2[]{new DefaultCompleteHandler(1)});
    }

    @Override
    public final Set i() {
        return new HashSet();
    }

    @Override
    public final Map j() {
        // Each listed class maps to an empty list. CounterDao is listed here, but MarketingDao is
        // not.
        HashMap hashMap = new HashMap();
        hashMap.put(CampaignQueryParams.class, Collections.emptyList());
        hashMap.put(MarketingControllerStore.class, Collections.emptyList());
        hashMap.put(CounterDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final void d() {
        a();
        b_2 database = h().E0();
        try {
            c();
            database.x("DELETE FROM `archive`");
            database.x("DELETE FROM `marketing_controller`");
            database.x("DELETE FROM `marketing_campaigns`");
            q();
        } finally {
            l();
            // A FULL checkpoint writes the WAL back into the main file. The returned cursor is
            // closed at once.
            database.G0("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside an open transaction. Here it runs only when X() is
            // false.
            if (!database.X()) {
                database.x("VACUUM");
            }
        }
    }

    @Override
    public final r_2 e() {
        // These three names must match the tables cleared in d().
        return new r_2(this, new HashMap(0), new HashMap(0), new String[]{"archive", "marketing_controller", "marketing_campaigns"});
    }

    @Override
    public final CampaignQueryParams campaignDao() {
        if (this.archiveDao != null) {
            return this.archiveDao;
        }
        CampaignQueryParams campaignQueryParams;
        synchronized (this) {
            if (this.archiveDao == null) {
                this.archiveDao = new CampaignQueryParams(this);
            }
            campaignQueryParams = this.archiveDao;
        }
        return campaignQueryParams;
    }

    @Override
    public final CounterDao controllerDao() {
        if (this.marketingCampaignsDao != null) {
            return this.marketingCampaignsDao;
        }
        CounterDao counterDao;
        synchronized (this) {
            if (this.marketingCampaignsDao == null) {
                this.marketingCampaignsDao = new MarketingDao(this);
            }
            counterDao = this.marketingCampaignsDao;
        }
        return counterDao;
    }

    @Override
    public final MarketingControllerStore notificationDao() {
        if (this.marketingControllerDao != null) {
            return this.marketingControllerDao;
        }
        MarketingControllerStore marketingControllerStore;
        synchronized (this) {
            if (this.marketingControllerDao == null) {
                this.marketingControllerDao = new MarketingControllerStore(this);
            }
            marketingControllerStore = this.marketingControllerDao;
        }
        return marketingControllerStore;
    }
}
