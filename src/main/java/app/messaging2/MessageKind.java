/*
 * Message kinds coded 0 to 3 for NumberedEnum. Each constant keeps its code in value, independent
 * of declaration order.
 */
package app.messaging2;

import app.encoding.NumberedEnum;

/** Message kind type. */
public enum MessageKind implements NumberedEnum {
  UNKNOWN(0),
  DATA_MESSAGE(1),
  TOPIC(2),
  DISPLAY_NOTIFICATION(3),
  ;

  public final int value;

  @Override
  public final int getCode() {
    return value;
  }

  private MessageKind(int value) {
    this.value = value;
  }
}
