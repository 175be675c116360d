package app.lanlenia.nav2;

import pairs.Pair;

/**
 * Outcome carrying a Pair payload, stored as given, possibly null.
 */
public final class ResultState extends UploadResult {
    public final Pair payload;

    public ResultState(Pair pair) {
        this.payload = pair;
    }
}
