/*
 * Immutable record of one messaging event, with twelve public final fields assigned straight from
 * the constructor in parameter order. Kind, platform and event type are NumberedEnum constants
 * whose getCode gives their numeric code. The constructor checks nothing, so any reference field
 * may be null and priority accepts any int.
 */
package app.messaging2;

/** Data of a single message event. */
public final class MessageEvent {
  public final long timestampMillis;

  public final String messageId;

  public final String senderId;

  public final MessageKind kind;

  public final PlatformType platform;

  public final String topic;

  public final String title;

  public final int priority;

  public final String body;

  public final MessageEventType event;

  public final String campaignId;

  public final String analyticsLabel;

  public MessageEvent(
      long timestampMillis,
      String messageId,
      String senderId,
      MessageKind kind,
      PlatformType platform,
      String topic,
      String title,
      int priority,
      String body,
      MessageEventType event,
      String campaignId,
      String analyticsLabel) {
    super();
    this.timestampMillis = timestampMillis;
    this.messageId = messageId;
    this.senderId = senderId;
    this.kind = kind;
    this.platform = platform;
    this.topic = topic;
    this.title = title;
    this.priority = priority;
    this.body = body;
    this.event = event;
    this.campaignId = campaignId;
    this.analyticsLabel = analyticsLabel;
  }
}
