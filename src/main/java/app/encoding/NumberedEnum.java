package app.encoding;

/**
 * An enum constant with the number it is written as (the push-message reporting enums).
 */
public interface NumberedEnum {
    int getCode();
}
