/*
 * Keeps one PageEntry, built with argument 0 when the class initializes, shared by every reader of
 * defaultMapper.
 */
package app.databinding2;

public abstract class DataBinderHolder {

    public static final PageEntry defaultMapper = new PageEntry(0);
}
