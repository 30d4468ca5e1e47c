package reactive;

import io.reactivex.ObservableSource;

/** RxJava's ObservableSource under the name the callers use. */
public interface Source extends ObservableSource<Object> {
}
