/*
 * Holds one shared ProviderFactory, created when the class is first loaded.
 */
package app.injection;

import app.common.ProviderFactory;

public final class Providers {
    public final static ProviderFactory instance = new ProviderFactory();
}
