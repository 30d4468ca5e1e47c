package app.network;

import java.util.LinkedHashMap;
import java.util.Map;

/** Traces of finished calls by id; only the newest 64 are kept. */
public final class TraceMap extends LinkedHashMap {

  public final int kind;

  public TraceMap(int kind) {
    this.kind = kind;
  }

  @Override
  protected final boolean removeEldestEntry(Map.Entry eldest) {
    return size() > 64;
  }
}
