/*
 * Platform constants coded 0 to 3, with 0 as the unknown case. getCode reports the stored value,
 * not the position.
 */
package app.messaging2;

import app.encoding.NumberedEnum;

/** Platform type. */
public enum PlatformType implements NumberedEnum {
  UNKNOWN_OS(0),
  ANDROID(1),
  IOS(2),
  WEB(3),
  ;

  public final int value;

  @Override
  public final int getCode() {
    return value;
  }

  private PlatformType(int value) {
    this.value = value;
  }
}
