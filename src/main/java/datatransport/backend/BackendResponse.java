/*
 * Immutable value pairing a status kind with a wait time in milliseconds, compared and hashed by
 * both.
 */
package datatransport.backend;

import compose.ComposeChecks;

import enums.ResultKindValues;

public final class BackendResponse {
  public final int status;
  public final long nextRequestWaitMillis;

  public BackendResponse(int status, long nextRequestWaitMillis) {
    // Status 0 is rejected, so every instance holds a nonzero status.
    if (status == 0) {
      throw new NullPointerException("Null status");
    } else {
      this.status = status;
      this.nextRequestWaitMillis = nextRequestWaitMillis;
    }
  }

  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (obj instanceof BackendResponse) {
      BackendResponse that = (BackendResponse)obj;
      return ResultKindValues.isSameKind(this.status, that.status) && this.nextRequestWaitMillis == that.nextRequestWaitMillis;
    } else {
      return false;
    }
  }

  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= ResultKindValues.hashKind(this.status);
    h$ *= 1000003;
    long value = this.nextRequestWaitMillis;
    // The long is folded by XOR of its two halves: 2^32 + 5 gives (2^32 + 5) ^ 1 = 2^32 + 4, whose
    // low int is 4.
    return (int)(h$ ^ (int)(value ^ value >>> 32));
  }

  public String toString() {
    String statusName = ComposeChecks.statusName(status);
    return "BackendResponse{status=" + statusName + ", nextRequestWaitMillis=" + nextRequestWaitMillis + "}";
  }

}
