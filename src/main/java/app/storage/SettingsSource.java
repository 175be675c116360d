/*
 * Groups a settings store, a settings repository, a content resolver and a list of items. The
 * constructor sets each of them once, and they are final, so none is reassigned.
 */
package app.storage;

import android.content.ContentResolver;

import androidx.datastore.preferences.protobuf.h_2;

import app.data.SettingsRepository;

import java.util.List;

public final class SettingsSource {
   public final SettingsStore store;
   public final SettingsRepository repository;
   public final ContentResolver resolver;
   public final List items;

   static {
      new h_2(9);
   }

   public SettingsSource(List items, SettingsStore store, SettingsRepository repository, ContentResolver resolver) {
      this.store = store;
      this.repository = repository;
      this.resolver = resolver;
      this.items = items;
   }
}
