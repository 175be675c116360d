/*
 * UploadState variant that carries a pair of strings as its payload.
 */
package app.lanlenia.nav2;

import kotlin.Pair;

public final class ResultState extends UploadState {
    public final Pair<String, String> payload;

    public ResultState(Pair<String, String> pair) {
        this.payload = pair;
    }
}
