package alert;

import com.syleno.enduser.network.apimodel.Alerts;

/**
 * Row for one alert, with key stored alongside it.
 */
public final class AlertItem extends AlertListItem
{
    public final Alerts alert;
    public final String key;
    
    public AlertItem(final Alerts alert, final String key) {
        this.alert = alert;
        this.key = key;
    }
}
