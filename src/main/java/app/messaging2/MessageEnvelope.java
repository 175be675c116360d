/*
 * Immutable holder for one MessageEvent reference, stored exactly as given, null included.
 */
package app.messaging2;

import androidx.appcompat.app.z_2;

/** Wraps a single {@link MessageEvent}. */
public final class MessageEnvelope {
  public static final int DEFAULT_FLAGS = 0;

  public final MessageEvent event;

  static {
    new z_2(29);
  }

  public MessageEnvelope(MessageEvent event) {
    super();
    this.event = event;
  }
}
