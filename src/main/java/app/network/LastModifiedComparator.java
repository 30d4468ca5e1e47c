package app.network;

import app.entity.EntityFactory;

import java.io.File;
import java.util.Comparator;

public final class LastModifiedComparator implements Comparator {

  /** Comparison kind; every kind compares files by last-modified time in the same order. */
  public final int order;

  public LastModifiedComparator(int order) {
    this.order = order;
  }

  @Override
  public final int compare(Object o1, Object o2) {
    // A missing or unreadable file reports lastModified 0, so it compares as the earliest possible
    // time.
    long a = ((File) o1).lastModified();
    long b = ((File) o2).lastModified();
    switch (order) {
      case 0:
        return EntityFactory.compareLongs(a, b);
      default:
        return EntityFactory.compareLongs(a, b);
    }
  }
}
