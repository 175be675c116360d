/*
 * Describes one notification channel: a display name, a list of items and an enabled flag.
 */
package app.messaging;

import androidx.annotation.NonNull;

import ct.utils.strings.StringRef;

import java.util.List;

/**
 * Configuration for a notification channel.
 */
public final class NotificationChannelConfig {

    @NonNull
    public final String channelId;

    @NonNull
    public final StringRef name;

    public final List items;

    public final boolean enabled;

    public NotificationChannelConfig(StringRef name, List items, boolean enabled) {
        // The id is a constant, so every instance has the same channel id whatever the arguments.
        channelId = "fleet_za_news_android";
        this.name = name;
        this.items = items;
        this.enabled = enabled;
    }
}
