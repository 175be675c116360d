package app.feed;

import com.syleno.enduser.network.apimodel.ActivityFeedResponse;

import java.util.concurrent.Callable;

import b5.i_2;
import ch.e_2;
import x4.c0_2;
import yi.m_2;

/**
 * variant picks the write path. Both paths run between c() and l() on primary and rethrow any
 * failure.
 */
public final class InsertFeedTask implements Callable {
    public final int variant;
    public final CampaignQueryParams context;
    public final ActivityFeedResponse response;

    public InsertFeedTask(CampaignQueryParams campaignQueryParams, ActivityFeedResponse activityFeedResponse, int variant) {
        this.variant = variant;
        this.context = campaignQueryParams;
        this.response = activityFeedResponse;
    }

    public final m_2 insertActivityFeed() {
        m_2 unit = m_2.a;
        int i = this.variant;
        ActivityFeedResponse activityFeedResponse = this.response;
        CampaignQueryParams campaignQueryParams = this.context;
        switch (i) {
            case 0:
                ((c0_2) campaignQueryParams.primary).c();
                // q() is reached only if the write does not throw. l() runs in finally either way.
                try {
                    ((e_2) campaignQueryParams.secondary).y(activityFeedResponse);
                    ((c0_2) campaignQueryParams.primary).q();
                    return unit;
                } finally {
                    ((c0_2) campaignQueryParams.primary).l();
                }
            default:
                ((c0_2) campaignQueryParams.primary).c();
                try {
                    e_2 activityFeedDao = (e_2) campaignQueryParams.tertiary;
                    i_2 statement = activityFeedDao.c();
                    // The statement from c() goes back through t() in finally, even when x() or
                    // F() throws.
                    try {
                        activityFeedDao.x(statement, activityFeedResponse);
                        statement.F();
                    } finally {
                        activityFeedDao.t(statement);
                    }
                    ((c0_2) campaignQueryParams.primary).q();
                    return unit;
                } finally {
                    ((c0_2) campaignQueryParams.primary).l();
                }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.variant;
        m_2 unit = m_2.a;
        switch (i) {
            case 0:
                insertActivityFeed();
                return unit;
            default:
                insertActivityFeed();
                return unit;
        }
    }
}
