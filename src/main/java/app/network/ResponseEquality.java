/*
 * Decides whether two HttpPayloads count as the same response. It compares their texts after
 * MerchantCache.canonicalizeJson and their refreshFailed flags, and compares the cached flag only
 * when compareDates is set.
 */
package app.network;

import app.callbacks.BinaryFunction;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseEquality implements BinaryFunction {

  public final boolean compareDates;

  public ResponseEquality(boolean compareDates) {
    this.compareDates = compareDates;
  }

  @Override
  public final Object apply2(Object first, Object second) {
    HttpPayload a = (HttpPayload) first;
    HttpPayload b = (HttpPayload) second;
    Intrinsics.checkNotNullParameter(a, "a");
    Intrinsics.checkNotNullParameter(b, "b");
    boolean compare = compareDates;
    // Because the texts are canonicalized first, payloads with different raw text can still be
    // equal; with compareDates false, a cached payload and a fresh one with equal content match.
    return Boolean.valueOf(
            Intrinsics.areEqual(MerchantCache.canonicalizeJson(a.text), 
                     MerchantCache.canonicalizeJson(b.text))
                    && a.refreshFailed == b.refreshFailed
                    && (!compare || a.cached == b.cached));
  }
}
