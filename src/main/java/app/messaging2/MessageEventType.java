/*
 * Event types with fixed numeric codes, 0 meaning unknown. getCode returns the stored value, not
 * the ordinal, so reordering constants keeps the codes.
 */
package app.messaging2;

import app.encoding.NumberedEnum;

/** Message event type. */
public enum MessageEventType implements NumberedEnum {
  UNKNOWN_EVENT(0),
  MESSAGE_DELIVERED(1),
  MESSAGE_OPEN(2),
  ;

  public final int value;

  @Override
  public final int getCode() {
    return value;
  }

  private MessageEventType(int value) {
    this.value = value;
  }
}
