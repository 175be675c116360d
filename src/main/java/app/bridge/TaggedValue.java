/*
 * Immutable pair holding a tag that is checked to be non-null on construction and a value that may
 * be null.
 */
package app.bridge;

public final class TaggedValue {
    public final String tag;
    public final String value;

    public TaggedValue(String tag, String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tag, "tag");
        this.tag = tag;
        this.value = value;
    }
}
