package reactive;

import io.reactivex.Observer;

/** RxJava's Observer under the name the callers use. */
public interface Receiver extends Observer<Object> {
}
